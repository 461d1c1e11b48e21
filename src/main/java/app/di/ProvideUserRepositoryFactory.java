package app.di;

import com.google.firebase.auth.FirebaseAuth;

import user.auth.repository.UserRepository;

public final class ProvideUserRepositoryFactory implements i.a.a {
    /**
     * Each call yields a new FirebaseDBManagerImpl over the given database reference and auth.
     */
    public static UserRepository get(ProvidersModule instance, f.d.c.s.d_2 firebaseReference, FirebaseAuth auth) {
        UserRepository provideUserRepository = instance.provideUserRepository(firebaseReference, auth);
        g.b.d_2.d(provideUserRepository);
        return provideUserRepository;
    }
}
