/*
 * Provider that takes the Realtime Database reference to "userProfile" from FirebaseModule on each
 * get() and rejects a null result.
 */
package app.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideUserProfileReference implements Provider<DatabaseReference> {
    private final FirebaseModule firebaseModule;

    public ProvideUserProfileReference(FirebaseModule firebaseModule) {
        this.firebaseModule = firebaseModule;
    }

    @Override
    public DatabaseReference get() {
        return provideUserProfileReference(firebaseModule);
    }

    public static DatabaseReference provideUserProfileReference(FirebaseModule firebaseModule) {
        DatabaseReference reference = firebaseModule.provideUserProfileReference();
        // Throws NullPointerException if FirebaseModule returns null.
        Preconditions.checkNotNullFromProvides(reference);
        return reference;
    }
}
