package app.auth.wiring;

import g.b.d_2;
import i.a.a;

/** Provides the fully qualified class name of the authentication view model. */
public final class ViewModelClassNameProvider implements a {
    /**
     * Returns the same literal as ViewModelClassNames, passing it to d_2.d before handing it back.
     */
    public static String getViewModelClassName() {
        String viewModelClassName = ViewModelClassNames.getViewModelClassName();
        d_2.d(viewModelClassName);
        return viewModelClassName;
    }
}
