/*
 * Returns a paged Flow of contacts for a keyword and a sourceFolderId.
 */
package app.cache.repository;

import app.model.Contact;

import androidx.paging.PagingData;

import kotlinx.coroutines.flow.Flow;

public interface ContactSearchRepository {
    Flow<PagingData<Contact>> searchContacts(String keyword, long sourceFolderId);
}
