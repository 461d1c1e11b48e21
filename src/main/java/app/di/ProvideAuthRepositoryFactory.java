package app.di;

import com.google.firebase.auth.FirebaseAuth;

import user.auth.mapper.UserMapper;
import user.auth.repository.AuthRepository;

public final class ProvideAuthRepositoryFactory implements i.a.a {
    /**
     * A thin wrapper over provideAuthRepository. Each call yields a new AuthRepositoryImpl with
     * these arguments.
     */
    public static AuthRepository get(ProvidersModule instance, UserMapper userMapper, FirebaseAuth auth) {
        AuthRepository provideAuthRepository = instance.provideAuthRepository(userMapper, auth);
        g.b.d_2.d(provideAuthRepository);
        return provideAuthRepository;
    }
}
