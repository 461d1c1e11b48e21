/*
 * Hands out the ContactStore by calling DatabaseModule.provideContactDataRepository with the DAOs
 * captured at construction. The module wraps those DAOs in a new ContactRepositoryImpl on each
 * call.
 */
package app.di;

import app.cache.dao.AttachmentDao;
import app.cache.dao.ContactDao;
import app.cache.repository.ContactStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for ContactStore from a ContactDao and an AttachmentDao. ProvideContactRepository consumes
 * this same ContactStore type.
 */
public final class ProvideContactDataRepository implements Provider<ContactStore> {
    private final DatabaseModule databaseModule;
    private final ContactDao contactDao;
    private final AttachmentDao attachmentsDAO;

    public ProvideContactDataRepository(
            DatabaseModule databaseModule,
            ContactDao contactDao,
            AttachmentDao attachmentsDAO) {
        this.databaseModule = databaseModule;
        this.contactDao = contactDao;
        this.attachmentsDAO = attachmentsDAO;
    }

    @Override
    public ContactStore get() {
        return provideContactDataRepository(databaseModule, contactDao, attachmentsDAO);
    }

    public static ContactStore provideContactDataRepository(
            DatabaseModule databaseModule,
            ContactDao contactDao,
            AttachmentDao attachmentsDAO) {
        // The same two DAOs are reused for every store this provider builds.
        ContactStore repository = databaseModule.provideContactDataRepository(contactDao, attachmentsDAO);
        // Throws NullPointerException on a null result, so ProvideContactRepository never receives
        // a null store.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
