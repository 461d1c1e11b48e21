/*
 * Static provider helper that gets the AuthRepository from ProvidersModule. The module builds an
 * AuthRepositoryImpl around the given UserMapper and FirebaseAuth, and a null result is rejected.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;

import user.auth.mapper.UserMapper;
import user.auth.repository.AuthRepository;

import dagger.internal.Preconditions;

public final class ProvideAuthRepositoryFactory {
    public static AuthRepository get(ProvidersModule instance, UserMapper userMapper, FirebaseAuth auth) {
        AuthRepository provideAuthRepository = instance.provideAuthRepository(userMapper, auth);
        Preconditions.checkNotNullFromProvides(provideAuthRepository);
        return provideAuthRepository;
    }
}
