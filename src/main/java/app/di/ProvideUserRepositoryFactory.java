/*
 * Static provider helper that passes a Firebase database reference and the auth client to
 * ProvidersModule. The module builds a FirebaseDBManagerImpl, which is returned as a
 * UserRepository after Dagger's null check.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;

import user.auth.repository.UserRepository;

import dagger.internal.Preconditions;

public final class ProvideUserRepositoryFactory {
    public static UserRepository get(ProvidersModule instance, DatabaseReference firebaseReference, FirebaseAuth auth) {
        UserRepository provideUserRepository = instance.provideUserRepository(firebaseReference, auth);
        Preconditions.checkNotNullFromProvides(provideUserRepository);
        return provideUserRepository;
    }
}
