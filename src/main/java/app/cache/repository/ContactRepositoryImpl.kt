/*
 * Adapts a contact DAO and an attachment DAO to the ContactStore interface. Each observe method
 * maps every emitted list of grouped contacts, looks up attachments for each task by uid, and
 * writes them into the emitted objects in place rather than copying them. The history variants
 * then drop tasks that have no positive completion time and set historyVisible to 1. Paging
 * methods read the saved sort option each time a source is built. Writes mostly pass through to
 * the DAO, with some row counts turned into booleans.
 */
package app.cache.repository

import app.cache.dao.AttachmentDao
import app.cache.dao.ContactDao
import app.model.Contact
import app.model.ContactGroupedTasks
import app.model3.ContactSortOrder
import app.util2.PreferenceSettings
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ContactRepositoryImpl(
    private val contactDao: ContactDao,
    private val attachmentsDao: AttachmentDao
) : ContactStore {

    /**
     * Completed-history view: a task with completedTime null or 0 is removed, while one with 1700
     * is kept. Every contact in the emission gets historyVisible set to 1.
     */
    override fun observeContactGroups(): Flow<List<ContactGroupedTasks>> =
        contactDao.observeTaskSummaries().map { list ->
            list.map { contact ->
                // First fetch attachments from attachmentsDao
                val enrichedTasks = contact.tasks.map { task ->
                    val attachments = attachmentsDao.getByTaskId(task.uid)
                    // apply returns the same task it changed, so enrichedTasks holds the DAO's own
                    // instances with attachments filled in.
                    task.apply { this.attachments = attachments }
                }

                // Then assign the new list back to the contact
                contact.apply {
                    tasks = enrichedTasks
                    // Filter completed tasks
                    contact.tasks = tasks.filter { (it.completedTime ?: 0) > 0 }
                    contact.contact.historyVisible = 1
                }
            }
        }

    /**
     * Same attachment step as the history view, but every task is kept and historyVisible is not
     * touched.
     */
    override fun observeAllContactGroups(): Flow<List<ContactGroupedTasks>> =
        contactDao.observeTaskSummariesByState().map { list ->
            list.map { contact ->
                // First fetch attachments from attachmentsDao
                val enrichedTasks = contact.tasks.map { task ->
                    val attachments = attachmentsDao.getByTaskId(task.uid)
                    task.apply { this.attachments = attachments }
                }

                // Then assign the new list back to the contact
                contact.apply {
                    tasks = enrichedTasks
                }
            }
        }
    /**
     * A labelId of 1 uses the same unfiltered summary query as observeContactGroups. Any other id
     * uses the note-based query, and the result is filtered the same way.
     */
    override fun observeContactHistoryByLabel(labelId: Long): Flow<List<ContactGroupedTasks>> =
        (if (labelId == 1L) contactDao.observeTaskSummaries()
        else contactDao.observeTaskSummariesByNote(labelId)).map { list ->
            list.map { contact ->
                // First fetch attachments from attachmentsDao
                val enrichedTasks = contact.tasks.map { task ->
                    val attachments = attachmentsDao.getByTaskId(task.uid)
                    task.apply { this.attachments = attachments }
                }

                // Then assign the new list back to the contact
                contact.apply {
                    tasks = enrichedTasks
                    contact.tasks = tasks.filter { (it.completedTime ?: 0) > 0 }
                    contact.contact.historyVisible = 1
                }
            }
        }

    /**
     * A labelId of 1 uses observeActive instead of a label query. Tasks pass through without the
     * completion filter.
     */
    override fun observeContactGroupsByLabel(labelId: Long): Flow<List<ContactGroupedTasks>> =
        (if (labelId == 1L) contactDao.observeActive()
        else contactDao.observeTaskSummariesByLabel(labelId)).map { list ->
            list.map { contact ->
                // First fetch attachments from attachmentsDao
                val enrichedTasks = contact.tasks.map { task ->
                    val attachments = attachmentsDao.getByTaskId(task.uid)
                    task.apply { this.attachments = attachments }
                }

                // Then assign the new list back to the contact
                contact.apply {
                    tasks = enrichedTasks
                }
            }
        }


    override suspend fun getContactById(contactId: Long): Contact? = contactDao.getContactById(contactId)

    override fun observeContacts(): Flow<List<Contact>> {
        return contactDao.observeContacts()
    }

    /**
     * Returns true only when the DAO reports at least one changed row. An unknown id gives 0 and
     * so returns false.
     */
    override suspend fun setContactExpanded(contactId: Long, expanded: Int): Boolean =
        contactDao.setExpanded(contactId, expanded)> 0

    override suspend fun getContactGroupById(contactId: Long): ContactGroupedTasks? =
        contactDao.getTaskSummaryById(contactId)

    override suspend fun loadContactGroups(): List<ContactGroupedTasks> = contactDao.getAllTaskSummaries()

    override suspend fun insertContact(contact: Contact): Long {
        return contactDao.insert(contact)
    }

    /**
     * Any exception is printed and swallowed, so callers cannot tell whether the delete succeeded.
     */
    override suspend fun deleteContactsNotInPhone() {
        try {
            contactDao.deleteContactsNotInPhone()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun updateContact(contact: Contact) {
        contactDao.update(contact)
    }

    override suspend fun updateContact(
        contactId: Long,
        name: String?,
        number: String?,
        email: String?,
        image: String?,
        identity: Int,
        lastModified: Long
    ) {
        return contactDao.updateDetails(contactId, name, number, email,image,identity,lastModified)
    }

    override suspend fun clearLabelFromContacts(labelId: Long){
        return contactDao.clearLabel(labelId)
    }

    override suspend fun updateContactsCollapse(state: Int) {
        return contactDao.setAllExpanded(state)
    }

    override suspend fun clearPhoneFlags() {
        return contactDao.clearPhoneFlags()
    }

    /**
     * Makes one setLabel call per id and adds up the rows. An empty list returns 0, and a
     * duplicate id is counted each time it appears.
     */
    override suspend fun setLabelForContacts(labelId:Long, contactIds: List<Long>): Int {
        var affectedRows = 0
        for (contactId in contactIds) {
            val rows = contactDao.setLabel(contactId,labelId)
            affectedRows += rows
        }
        return affectedRows
    }

    override fun pagedAllContacts(): PagingSource<Int, Contact> {
        // Passes 1 as the category with no keyword, the same category the keyword search uses.
        return contactDao.getPagedSorted(null, 1, contactSort())
    }

    override fun pagedContactsByKeyword(keyword: String): PagingSource<Int, Contact> {
        return contactDao.getPagedSorted(keyword, 1, contactSort())
    }

    override fun pagedContactsByCategory(categoryId: Long): PagingSource<Int, Contact> {
        // The sort preference is read when the source is created, so a later change only applies
        // to newly created sources.
        return contactDao.getPagedSorted(null, categoryId, contactSort())
    }

    // The contacts' order chosen in the sort dialog, A to Z until one is chosen.
    private fun contactSort(): Int = PreferenceSettings.getInstance()
        .getInt("sortingContactsOption", ContactSortOrder.A_Z_CONTACT.value)

    /**
     * Same rule as setContactExpanded: a row count of 0 becomes false.
     */
    override suspend fun updateContactLastModified(contactId: Long, lastModified: Long, expanded: Int): Boolean =
        contactDao.updateLastModified(contactId, lastModified, expanded)> 0
}
