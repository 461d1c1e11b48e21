/*
 * InjectableActivity.inject casts its generatedComponent to this type and calls injectActivity on
 * itself.
 */
package app.auth.wiring;

import com.dorrafen.application.feature_authenticate.activity.AuthenticationActivity;

public interface AuthenticationActivityCallback {
    void injectActivity(AuthenticationActivity authenticationActivity);
}
