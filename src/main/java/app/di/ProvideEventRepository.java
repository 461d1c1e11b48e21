/*
 * Provider of TaskContactCategoryRepository that combines the DorrafenDB with a ContactRepository;
 * DatabaseModule builds a TaskRepositoryImpl from both. The ContactRepository binding resolves to
 * CalendarPhoneRepositoryImpl in DatabaseModule, so it must be available before this provider is
 * constructed.
 */
package app.di;

import com.dorrafen.application.cache.manager.DorrafenDB;

import app.cache.repository.ContactRepository;
import app.cache.repository.TaskContactCategoryRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideEventRepository implements Provider<TaskContactCategoryRepository> {
    private final DatabaseModule databaseModule;
    private final DorrafenDB db;
    /**
     * Despite its name, this field holds the ContactRepository binding; the type, not the name,
     * decides what is injected.
     */
    private final ContactRepository calendarPhoneDeviceRepository;

    public ProvideEventRepository(
            DatabaseModule databaseModule,
            DorrafenDB db,
            ContactRepository calendarPhoneDeviceRepository) {
        this.databaseModule = databaseModule;
        this.db = db;
        this.calendarPhoneDeviceRepository = calendarPhoneDeviceRepository;
    }

    @Override
    public TaskContactCategoryRepository get() {
        return provideEventRepository(databaseModule, db, calendarPhoneDeviceRepository);
    }

    public static TaskContactCategoryRepository provideEventRepository(
            DatabaseModule databaseModule,
            DorrafenDB db,
            ContactRepository calendarPhoneDeviceRepository) {
        TaskContactCategoryRepository repository = databaseModule.provideEventRepository(db, calendarPhoneDeviceRepository);
        // Throws NullPointerException if the module returns null, before any dependent receives
        // the repository.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
