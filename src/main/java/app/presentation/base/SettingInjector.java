/*
 * Declares the one method a component uses to inject a SettingActivity.
 */
package app.presentation.base;

import com.dorrafen.application.presentation.activity.SettingActivity;

public interface SettingInjector {
    void inject(
            SettingActivity instance);
}
