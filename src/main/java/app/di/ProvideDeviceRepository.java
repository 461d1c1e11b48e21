/*
 * Supplies the ContactRepository binding, which DatabaseModule builds as
 * CalendarPhoneRepositoryImpl from the Context alone.
 */
package app.di;

import android.content.Context;

import app.cache.repository.ContactRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDeviceRepository implements Provider<ContactRepository> {
    private final DatabaseModule databaseModule;
    private final Context context;

    public ProvideDeviceRepository(DatabaseModule databaseModule, Context context) {
        this.databaseModule = databaseModule;
        this.context = context;
    }

    @Override
    public ContactRepository get() {
        return provideDeviceRepository(databaseModule, context);
    }

    public static ContactRepository provideDeviceRepository(DatabaseModule databaseModule, Context context) {
        // A new repository is built per call, all from the one Context captured at construction.
        ContactRepository repository = databaseModule.provideDeviceRepository(context);
        // Throws NullPointerException on a null result.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
