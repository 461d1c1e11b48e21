package app.auth.wiring;

import com.dorrafen.application.feature_authenticate.activity.AuthViewModel;

import app.analytics.ActivityListener;

public final class AuthViewModelInjector {

    public static void injectNavigator(AuthViewModel viewModel, ActivityListener navigator) {

        // Overwrites any earlier value of navigator; the navigator is stored as given,
        // without a null check.
        viewModel.navigator = navigator;
    }
}
