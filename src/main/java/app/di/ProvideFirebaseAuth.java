/*
 * Provider that fetches FirebaseAuth from FirebaseModule on each get() and rejects a null result.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFirebaseAuth implements Provider<FirebaseAuth> {
    private final FirebaseModule firebaseModule;

    public ProvideFirebaseAuth(FirebaseModule firebaseModule) {
        this.firebaseModule = firebaseModule;
    }

    @Override
    public FirebaseAuth get() {
        return provideFirebaseAuth(firebaseModule);
    }

    public static FirebaseAuth provideFirebaseAuth(FirebaseModule firebaseModule) {
        FirebaseAuth auth = firebaseModule.provideFirebaseAuth();
        // Throws NullPointerException if FirebaseModule returns null.
        Preconditions.checkNotNullFromProvides(auth);
        return auth;
    }
}
