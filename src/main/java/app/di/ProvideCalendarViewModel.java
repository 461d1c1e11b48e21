/*
 * Provider of a ViewModel that holds a ViewModelFactory plus a contact search repository, two
 * contact mappers and AddContactsToLabel. On each get() it asks the factory's
 * createTaskContactViewModel for a view model. Nothing is cached here, so each call returns
 * whatever the factory creates at that moment.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.cache.repository.ContactSearchRepository;
import app.contacts.AddContactsToLabel;
import app.mapper.ContactMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCalendarViewModel implements Provider<ViewModel> {
    private final ViewModelFactory viewModelComponent;
    private final ContactSearchRepository contactSearchRepository;
    /**
     * Two distinct ContactMapper types are needed. This one is from app.mapping and the next field
     * from app.mapper, and the fully qualified name keeps them apart.
     */
    private final app.mapping.ContactMapper contactMapping;
    private final ContactMapper contactMapper;
    private final AddContactsToLabel addContactsToLabel;

    public ProvideCalendarViewModel(
            ViewModelFactory viewModelComponent,
            ContactSearchRepository contactSearchRepository,
            app.mapping.ContactMapper contactMapping,
            ContactMapper contactMapper,
            AddContactsToLabel addContactsToLabel) {
        this.viewModelComponent = viewModelComponent;
        this.contactSearchRepository = contactSearchRepository;
        this.contactMapping = contactMapping;
        this.contactMapper = contactMapper;
        this.addContactsToLabel = addContactsToLabel;
    }

    @Override
    public ViewModel get() {
        return createTaskContactViewModel(
            viewModelComponent,
            contactSearchRepository,
            contactMapping,
            contactMapper,
            addContactsToLabel
        );
    }

    public static ViewModel createTaskContactViewModel(
            ViewModelFactory viewModelComponent,
            ContactSearchRepository contactSearchRepository,
            app.mapping.ContactMapper contactMapping,
            ContactMapper contactMapper,
            AddContactsToLabel addContactsToLabel) {
        // The factory receives the four dependencies without itself, in the order its method
        // declares them.
        ViewModel viewModel = viewModelComponent.createTaskContactViewModel(
            contactSearchRepository,
            contactMapping,
            contactMapper,
            addContactsToLabel
        );
        // A null from the factory raises NullPointerException here instead of reaching the
        // ViewModel map.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
