package app.cache.dao;

import androidx.paging.PagingSource;

import app.model.Contact;
import app.model.ContactGroupedTasks;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Writes inherited from BaseDao take a Contact.
 */
public interface ContactDao extends BaseDao<Contact> {
    Flow<List<Contact>> observeContacts();

    int setExpanded(long id, int expanded);

    Flow<List<ContactGroupedTasks>> observeTaskSummaries();

    void deleteContactsNotInPhone();

    void clearPhoneFlags();

    Flow<List<ContactGroupedTasks>> observeActive();

    Flow<List<ContactGroupedTasks>> observeTaskSummariesByState();

    List<ContactGroupedTasks> getAllTaskSummaries();

    Flow<List<ContactGroupedTasks>> observeTaskSummariesByNote(long labelId);

    Contact getContactById(long id);

    Flow<List<ContactGroupedTasks>> observeTaskSummariesByLabel(long id);

    ContactGroupedTasks getTaskSummaryById(long id);

    void setAllExpanded(int expanded);

    /**
     * Each PagingSource is keyed by Integer. Once invalidated it must be replaced by one from a
     * new call, not reused.
     */
    PagingSource<Integer, Contact> getPagedByName(String query);

    PagingSource<Integer, Contact> getPagedByLabel(long labelId);

    int updateRecentlyUsed(long id, long recentlyUsed, int expanded);

    int updateLastModified(long id, long lastModified, int expanded);

    int setLabel(long id, long labelId);

    PagingSource<Integer, Contact> getPagedAll();

    /**
     * The contacts page's pages: a non-null keyword is a LIKE pattern on the name, label 1 stands
     * for every label, and sort is a ContactSortOrder value (most recently used last or first,
     * name A to Z or Z to A).
     */
    PagingSource<Integer, Contact> getPagedSorted(String keyword, long labelId, int sort);

    void setTaskCount(long id, int taskCount);

    void clearLabel(long labelId);

    void updateDetails(long id,
                       String name,
                       String number,
                       String email,
                       String image,
                       int identity,
                       long lastModified);


}
