/*
 * Static provider helper that has ViewModelFactory build the auth view model from the sign-in use
 * case, and rejects a null result.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.auth.usecase.SignInUseCase;

import dagger.internal.Preconditions;

public final class ProvideAuthViewModelFactory {
    public static ViewModel get(ViewModelFactory instance, SignInUseCase signInUseCase) {
        ViewModel createAuthViewModel = instance.createAuthViewModel(signInUseCase);
        Preconditions.checkNotNullFromProvides(createAuthViewModel);
        return createAuthViewModel;
    }
}
