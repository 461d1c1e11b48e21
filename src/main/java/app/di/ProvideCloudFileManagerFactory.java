package app.di;

import com.google.firebase.auth.FirebaseAuth;

import user.auth.repository.CloudFileManager;

public final class ProvideCloudFileManagerFactory implements i.a.a {
    /**
     * Each call yields a new CloudFileManagerImpl bound to the given FirebaseAuth instance.
     */
    public static CloudFileManager get(ProvidersModule instance, FirebaseAuth authentication) {
        CloudFileManager provideCloudFileManager = instance.provideCloudFileManager(authentication);
        g.b.d_2.d(provideCloudFileManager);
        return provideCloudFileManager;
    }
}
