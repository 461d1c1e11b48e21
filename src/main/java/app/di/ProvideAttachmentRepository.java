/*
 * Provider that builds an AttachmentRepository by passing a stored AttachmentDao to
 * DatabaseModule.provideAttachmentRepository. get() and the static method share one path, so a
 * caller holding only the module and the DAO can build the repository without an instance.
 */
package app.di;

import app.cache.dao.AttachmentDao;
import app.cache.repository.AttachmentRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAttachmentRepository implements Provider<AttachmentRepository> {
    private final DatabaseModule databaseModule;
    private final AttachmentDao attachmentsDAO;

    public ProvideAttachmentRepository(DatabaseModule databaseModule, AttachmentDao attachmentsDAO) {
        this.databaseModule = databaseModule;
        this.attachmentsDAO = attachmentsDAO;
    }

    @Override
    public AttachmentRepository get() {
        return provideAttachmentRepository(databaseModule, attachmentsDAO);
    }

    public static AttachmentRepository provideAttachmentRepository(DatabaseModule databaseModule, AttachmentDao attachmentsDAO) {
        AttachmentRepository repository = databaseModule.provideAttachmentRepository(attachmentsDAO);
        // Throws NullPointerException if the module method returns null, so a null never enters
        // the graph.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
