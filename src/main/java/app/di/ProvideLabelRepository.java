/*
 * Provider of LabelRepository that wraps its stored LabelDao in a new LabelRepositoryImpl through
 * DatabaseModule on every get().
 */
package app.di;

import app.cache.dao.LabelDao;
import app.cache.repository.LabelRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLabelRepository implements Provider<LabelRepository> {
    private final DatabaseModule databaseModule;
    private final LabelDao labelDao;

    public ProvideLabelRepository(DatabaseModule databaseModule, LabelDao labelDao) {
        this.databaseModule = databaseModule;
        this.labelDao = labelDao;
    }

    @Override
    public LabelRepository get() {
        return provideLabelRepository(databaseModule, labelDao);
    }

    public static LabelRepository provideLabelRepository(DatabaseModule databaseModule, LabelDao labelDao) {
        // Each repository built here shares the single LabelDao captured at construction.
        LabelRepository repository = databaseModule.provideLabelRepository(labelDao);
        // Throws NullPointerException on a null result.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
