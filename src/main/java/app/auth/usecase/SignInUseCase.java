package app.auth.usecase;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import f.d.c.p.c;

import j.w.d_2;

import user.auth.repository.AuthRepository;

public final class SignInUseCase {

    public final AuthRepository authManager;
    public final FirebaseAnalytics analytics;

    public SignInUseCase(
            AuthRepository authManager,
            FirebaseAnalytics analytics
            ) {
        this.authManager = authManager;
        this.analytics = analytics;
    }

    public final Object signIn(c credential, d_2<? super f.d.c.p.d_2> $completion){

        Bundle bundle = new Bundle();
        bundle.putString("signInGoogle", "Attempting to SignIn");
        // Logged before the repository call, so every attempt is counted, including ones that
        // later fail or throw.
        analytics.logEvent("login", bundle);

        // Returns whatever the repository returns, with $completion passed through unchanged.
        return authManager.signInWithCredential(credential, $completion);
    }
}
