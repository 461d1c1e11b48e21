/*
 * Builds a DatabaseCleaner through DatabaseModule.provideDatabaseRepository, which wraps the
 * stored DorrafenDB in a new DatabaseCleanerImpl each time get() runs.
 */
package app.di;

import com.dorrafen.application.cache.manager.DorrafenDB;

import app.cache.repository.DatabaseCleaner;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that wraps the injected DorrafenDB in a DatabaseCleaner. The cleaner acts on
 * whichever database instance it receives.
 */
public final class ProvideDatabaseRepository implements Provider<DatabaseCleaner> {
    private final DatabaseModule databaseModule;
    /**
     * The database is captured at construction. Every cleaner this provider returns therefore
     * targets that same DorrafenDB object, even though buildDatabase itself is unscoped.
     */
    private final DorrafenDB db;

    public ProvideDatabaseRepository(DatabaseModule databaseModule, DorrafenDB db) {
        this.databaseModule = databaseModule;
        this.db = db;
    }

    @Override
    public DatabaseCleaner get() {
        return provideDatabaseRepository(databaseModule, db);
    }

    public static DatabaseCleaner provideDatabaseRepository(DatabaseModule databaseModule, DorrafenDB db) {
        DatabaseCleaner cleaner = databaseModule.provideDatabaseRepository(db);
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(cleaner);
        return cleaner;
    }
}
