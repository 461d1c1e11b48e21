/*
 * Declares the one method a component uses to inject a SearchLocationActivity.
 */
package app.presentation.base;

import com.dorrafen.application.presentation.activity.SearchLocationActivity;

public interface SearchLocationInjector {
    void inject(
            SearchLocationActivity instance);
}
