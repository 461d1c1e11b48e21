/*
 * Declares the one method a component uses to inject a ManageTaskActivity.
 */
package app.presentation.base;

import com.dorrafen.application.presentation.activity.ManageTaskActivity;

public interface ManageTaskInjector {
    void inject(
            ManageTaskActivity instance);
}
