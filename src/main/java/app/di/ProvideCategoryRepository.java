/*
 * Supplies the TaskRepository binding by forwarding the stored module and DAOs to DatabaseModule,
 * where the binding resolves to CategoryRepositoryImpl. The static method is the single
 * construction path, and get() only supplies the captured arguments.
 */
package app.di;

import app.cache.dao.AttachmentDao;
import app.cache.dao.CategoryDao;
import app.cache.repository.TaskRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for TaskRepository, which provideCategoryRepository builds from CategoryDao and
 * AttachmentDao. The type names differ from the method name, and wiring goes by type only.
 */
public final class ProvideCategoryRepository implements Provider<TaskRepository> {
    /**
     * The module and both DAOs are fixed at construction, so every get() passes the same DAO
     * instances.
     */
    private final DatabaseModule databaseModule;
    private final CategoryDao categoryDao;
    private final AttachmentDao attachmentsDAO;

    public ProvideCategoryRepository(
            DatabaseModule databaseModule,
            CategoryDao categoryDao,
            AttachmentDao attachmentsDAO) {
        this.databaseModule = databaseModule;
        this.categoryDao = categoryDao;
        this.attachmentsDAO = attachmentsDAO;
    }

    @Override
    public TaskRepository get() {
        return provideCategoryRepository(databaseModule, categoryDao, attachmentsDAO);
    }

    public static TaskRepository provideCategoryRepository(
            DatabaseModule databaseModule,
            CategoryDao categoryDao,
            AttachmentDao attachmentsDAO) {
        // Each call builds a fresh repository, because the module method constructs a new
        // CategoryRepositoryImpl every time.
        TaskRepository repository = databaseModule.provideCategoryRepository(categoryDao, attachmentsDAO);
        // A null result throws NullPointerException rather than being handed to dependents.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
