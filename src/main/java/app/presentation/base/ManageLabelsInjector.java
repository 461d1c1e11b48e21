package app.presentation.base;

import com.dorrafen.application.presentation.activity.ManageLabelsActivity;

/**
 * ManageLabelsActivityBase casts the result of c() to this type, so the component must implement
 * it.
 */
public interface ManageLabelsInjector {
    void inject(
            ManageLabelsActivity instance);
}
