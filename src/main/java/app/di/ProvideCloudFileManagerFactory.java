/*
 * Static provider helper that gets the CloudFileManager from ProvidersModule, built from the given
 * auth client, and rejects a null result before returning it.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;

import user.auth.repository.CloudFileManager;

import dagger.internal.Preconditions;

public final class ProvideCloudFileManagerFactory {
    public static CloudFileManager get(ProvidersModule instance, FirebaseAuth authentication) {
        CloudFileManager provideCloudFileManager = instance.provideCloudFileManager(authentication);
        Preconditions.checkNotNullFromProvides(provideCloudFileManager);
        return provideCloudFileManager;
    }
}
