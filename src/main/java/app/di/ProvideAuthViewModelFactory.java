package app.di;

import e.o.q0;

import app.auth.usecase.SignInUseCase;

public final class ProvideAuthViewModelFactory implements i.a.a {
    /**
     * Each call builds a new AuthViewModel around the given sign-in use case.
     */
    public static q0 get(ViewModelFactory instance, SignInUseCase signInUseCase) {
        q0 createAuthViewModel = instance.createAuthViewModel(signInUseCase);
        g.b.d_2.d(createAuthViewModel);
        return createAuthViewModel;
    }
}
