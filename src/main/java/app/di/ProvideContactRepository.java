/*
 * Provider of the ContactSearchRepository, which DatabaseModule builds as
 * ContactSearchRepositoryImpl over a ContactStore. That store must therefore be resolvable before
 * this provider can be constructed.
 */
package app.di;

import app.cache.repository.ContactSearchRepository;
import app.cache.repository.ContactStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideContactRepository implements Provider<ContactSearchRepository> {
    private final DatabaseModule databaseModule;
    private final ContactStore contactRepository;

    public ProvideContactRepository(DatabaseModule databaseModule, ContactStore contactRepository) {
        this.databaseModule = databaseModule;
        this.contactRepository = contactRepository;
    }

    @Override
    public ContactSearchRepository get() {
        return provideContactRepository(databaseModule, contactRepository);
    }

    public static ContactSearchRepository provideContactRepository(DatabaseModule databaseModule, ContactStore contactRepository) {
        // The captured store is wrapped anew on every call. Repositories built by one provider
        // therefore share the underlying ContactStore.
        ContactSearchRepository repository = databaseModule.provideContactRepository(contactRepository);
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
