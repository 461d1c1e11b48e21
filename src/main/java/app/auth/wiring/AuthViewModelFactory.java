/*
 * Creates an AuthViewModel around a SignInUseCase; each call returns a new instance.
 */
package app.auth.wiring;

import com.dorrafen.application.feature_authenticate.activity.AuthViewModel;

import app.auth.usecase.SignInUseCase;

public final class AuthViewModelFactory {
  public static AuthViewModel newInstance(SignInUseCase signInUseCase) {
    return new AuthViewModel(signInUseCase);
  }
}
