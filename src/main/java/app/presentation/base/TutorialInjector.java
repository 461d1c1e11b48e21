/*
 * Declares the one method a component uses to inject a TutorialActivity.
 */
package app.presentation.base;

import com.dorrafen.application.presentation.activity.TutorialActivity;

public interface TutorialInjector {
    void inject(
            TutorialActivity instance);
}
