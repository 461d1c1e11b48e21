/*
 * Provider of SettingsRepository that needs only the Context.
 * DatabaseModule.providePhoneDeviceRepository turns that Context into a new
 * ContactPhoneRepositoryImpl on each call.
 */
package app.di;

import android.content.Context;

import app.cache.repository.SettingsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideContextRepository implements Provider<SettingsRepository> {
    private final DatabaseModule databaseModule;
    private final Context context;

    public ProvideContextRepository(DatabaseModule databaseModule, Context context) {
        this.databaseModule = databaseModule;
        this.context = context;
    }

    @Override
    public SettingsRepository get() {
        return providePhoneDeviceRepository(databaseModule, context);
    }

    public static SettingsRepository providePhoneDeviceRepository(DatabaseModule databaseModule, Context context) {
        // The Context captured at construction is reused for every repository built here.
        SettingsRepository repository = databaseModule.providePhoneDeviceRepository(context);
        // Throws NullPointerException on a null result.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
