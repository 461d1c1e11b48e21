package app.auth.wiring;

import dagger.internal.Preconditions;

/** Provides the fully qualified class name of the authentication view model. */
public final class ViewModelClassNameProvider {
    /**
     * Returns the same literal as ViewModelClassNames, passing it to checkNotNullFromProvides before handing it back.
     */
    public static String getViewModelClassName() {
        String viewModelClassName = ViewModelClassNames.getViewModelClassName();
        Preconditions.checkNotNullFromProvides(viewModelClassName);
        return viewModelClassName;
    }
}
