/*
 * Signs a user in with an AuthCredential: logs a "login" analytics event, then passes the
 * credential and the caller's Continuation to AuthRepository.signInWithCredential and returns its
 * result.
 */
package app.auth.usecase;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.auth.AuthCredential;

import kotlin.coroutines.Continuation;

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

    public final Object signIn(AuthCredential credential, Continuation<? super com.google.firebase.auth.AuthResult> $completion){

        Bundle bundle = new Bundle();
        bundle.putString("signInGoogle", "Attempting to SignIn");
        // The event is logged before the attempt, so it is recorded even when the sign-in then
        // fails or throws.
        analytics.logEvent("login", bundle);

        return authManager.signInWithCredential(credential, $completion);
    }
}
