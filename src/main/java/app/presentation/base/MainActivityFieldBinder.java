/*
 * Static setters that write a MainActivityRefactored's navigator and authManager fields. Each call
 * overwrites the earlier value, and nothing checks for null.
 */
package app.presentation.base;

import com.dorrafen.application.presentation.activity.MainActivityRefactored;

import app.analytics.ActivityListener;
import user.auth.repository.AuthRepository;

public final class MainActivityFieldBinder {
    public static void setNavigator(MainActivityRefactored instance,
            ActivityListener navigator) {
        instance.navigator = navigator;
    }

    public static void setAuthRepository(MainActivityRefactored instance,
            AuthRepository authRepository) {
        instance.authManager = authRepository;
    }
}
