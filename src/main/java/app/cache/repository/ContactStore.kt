/*
 * Declares the contact store: flows of contacts and of contacts grouped with their tasks, paging
 * sources for the contacts list, and one-shot reads and writes of single contacts, their flags and
 * their labels.
 */
package app.cache.repository

import app.model.Contact
import app.model.ContactGroupedTasks

import androidx.paging.PagingSource

import kotlinx.coroutines.flow.Flow

/**
 * Flow methods return streams of contacts or groups. Suspend methods deliver one result each;
 * setLabelForContacts delivers an Int and insertContact a Long.
 */
interface ContactStore {
    fun observeContactGroups(): Flow<List<ContactGroupedTasks>>

    suspend fun loadContactGroups(): List<ContactGroupedTasks>
    /**
     * Delivers a Boolean, like updateContactLastModified, rather than Unit.
     */
    suspend fun setContactExpanded(contactId: Long, expanded: Int): Boolean

    fun observeContactGroupsByLabel(labelId: Long): Flow<List<ContactGroupedTasks>>

    fun observeContactHistoryByLabel(labelId: Long): Flow<List<ContactGroupedTasks>>

    fun observeAllContactGroups(): Flow<List<ContactGroupedTasks>>
    fun pagedContactsByCategory(categoryId: Long): PagingSource<Int, Contact>
    suspend fun updateContactsCollapse(state: Int)
    /**
     * Delivers a nullable group, so callers need a null branch.
     */
    suspend fun getContactGroupById(contactId: Long): ContactGroupedTasks?
    fun pagedAllContacts(): PagingSource<Int, Contact>

    /**
     * Overload that takes each field apart, with nullable strings, unlike updateContact(contact)
     * below, which takes a whole Contact.
     */
    suspend fun updateContact(contactId: Long, name: String?, number: String?, email: String?, image: String?, identity: Int, lastModified: Long)
    suspend fun clearPhoneFlags()
    fun pagedContactsByKeyword(keyword: String): PagingSource<Int, Contact>
    fun observeContacts(): Flow<List<Contact>>
    suspend fun getContactById(contactId: Long): Contact?
    suspend fun updateContactLastModified(contactId: Long, lastModified: Long, expanded: Int): Boolean
    suspend fun insertContact(contact: Contact): Long
    suspend fun updateContact(contact: Contact)
    /**
     * Takes one label id for a whole list of contact ids.
     */
    suspend fun setLabelForContacts(labelId: Long, contactIds: List<Long>): Int
    suspend fun deleteContactsNotInPhone()
    suspend fun clearLabelFromContacts(labelId: Long)
}
