package app.auth.wiring;

/** Holds the fully qualified class name of the authentication view model. */
public final class ViewModelClassNames {
  /**
   * The compiler does not tie this literal to AuthViewModel, so moving or renaming that class
   * leaves this string stale unless it is edited too.
   */
  public static String getViewModelClassName() {
    return "com.dorrafen.application.feature_authenticate.activity.AuthViewModel";
  }
}
