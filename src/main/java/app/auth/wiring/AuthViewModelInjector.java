package app.auth.wiring;

import com.dorrafen.application.feature_authenticate.activity.AuthViewModel;

import app.analytics.ActivityListener;

public final class AuthViewModelInjector {

    public static void injectCallback(AuthViewModel viewModel, ActivityListener callback) {

        // Overwrites any earlier value of navigator; the callback is stored as given,
        // without a null check.
        viewModel.navigator = callback;
    }
}
