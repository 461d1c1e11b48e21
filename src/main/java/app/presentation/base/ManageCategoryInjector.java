package app.presentation.base;

import com.dorrafen.application.presentation.activity.ManageCategoryActivity;

/**
 * ManageCategoryActivityBase casts the result of c() to this type, so the component must implement
 * it.
 */
public interface ManageCategoryInjector {
    void inject(
            ManageCategoryActivity instance);
}
