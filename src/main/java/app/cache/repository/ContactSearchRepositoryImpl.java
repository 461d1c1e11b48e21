/*
 * Each searchContacts call makes a new Pager whose factory is a ContactPager holding the keyword,
 * this repository and the id, and Paging calls that factory for each new PagingSource it needs.
 */
package app.cache.repository;

import app.model.Contact;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class ContactSearchRepositoryImpl implements ContactSearchRepository {
    public final ContactStore contactStore;

    public ContactSearchRepositoryImpl(ContactStore contactRepository) {
        Intrinsics.checkNotNullParameter(contactRepository, "contactRepository");
        this.contactStore = contactRepository;
    }

    /**
     * Lets ContactPager read contactStore without holding its own reference to the store.
     */
    public static final ContactStore getContactStore(ContactSearchRepositoryImpl repository) {
        return repository.contactStore;
    }

    @NotNull
    public Flow<PagingData<Contact>> searchContacts(String keyword, long sourceFolderId) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        // Pages hold 30 contacts; the null is Pager's initial key argument.
        return (new Pager<Integer, Contact>(new PagingConfig(30), null, new ContactPager(keyword, this, sourceFolderId))).getFlow();
    }
}
