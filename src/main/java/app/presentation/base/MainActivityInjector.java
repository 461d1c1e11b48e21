/*
 * Declares the one method a component uses to inject a MainActivityRefactored.
 */
package app.presentation.base;

import com.dorrafen.application.presentation.activity.MainActivityRefactored;

public interface MainActivityInjector {
    void inject(
            MainActivityRefactored instance);
}
