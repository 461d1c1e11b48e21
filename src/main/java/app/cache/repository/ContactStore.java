package app.cache.repository;

import app.model.Contact;
import app.model.ContactGroupedTasks;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Flow methods return streams of contacts or groups. Continuation methods deliver one result each;
 * deleteContactsByIds delivers an Integer and insertContact a Long.
 */
public interface ContactStore {
    Flow<List<ContactGroupedTasks>> observeContactGroups();

    Object loadContactGroups(@NonNull Continuation<? super List<ContactGroupedTasks>> continuation);
    Object checkContactState(long taskId, int state, @NonNull Continuation<? super Boolean> continuation);

    Flow<List<ContactGroupedTasks>> observeContactGroupsById(long categoryId);

    Flow<List<ContactGroupedTasks>> observeContactGroupsByTask(long taskId);

    Flow<List<ContactGroupedTasks>> observeAllContactGroups();
    /**
     * ContactPager calls the paged methods from its factory. Each call must return a new
     * PagingSource, because the Pager asks for a fresh one after every invalidation and cannot
     * reuse a source instance.
     */
    PagingSource<Integer, Contact> pagedContactsByCategory(long categoryId);
    Object deleteContactGroups(int type, @NonNull Continuation<? super Unit> continuation);
    Object getContactGroupById(long groupId, @NonNull Continuation<? super ContactGroupedTasks> continuation);
    PagingSource<Integer, Contact> pagedAllContacts();

    Object updateContact(long id,String name, String email, String number, String image,int visibility,long groupId, @NonNull Continuation<? super Unit> continuation);
    Object deleteAllContacts(@NonNull Continuation<? super Unit> continuation);
    PagingSource<Integer, Contact> pagedContactsByKeyword(String keyword);
    Flow<List<Contact>> observeContacts();
    Object getContactById(long contactId, @NonNull Continuation<? super Contact> continuation);
    Object checkContactInCategory(long contactId, long categoryId, int type, @NonNull Continuation<? super Boolean> continuation);
    Object insertContact(@NonNull Contact contact, @NonNull Continuation<? super Long> continuation);
    Object deleteContact(@NonNull Contact contact, @NonNull Continuation<? super Unit> continuation);
    Object deleteContactsByIds(long categoryId, List<Long> contactIds, @NonNull Continuation<? super Integer> continuation);
    Object resetContacts(@NonNull Continuation<? super Unit> continuation);
    Object deleteContactById(long id, @NonNull Continuation<? super Unit> continuation);
}
