/*
 * Supplies a new contact PagingSource from a stored keyword and category id each time Paging calls
 * invoke; ContactSearchRepositoryImpl builds one per search, and the pager reaches the
 * ContactStore through that class's static getContactStore accessor.
 */
package app.cache.repository;

import app.model.Contact;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactPager extends Lambda<PagingSource<Integer, Contact>> implements Function0<PagingSource<Integer, Contact>> {
    public final String keyword;
    public final ContactSearchRepositoryImpl repository;
    public final long categoryId;

    public ContactPager(String keyword, ContactSearchRepositoryImpl repository, long categoryId) {
        // The 0 passed to Lambda is the arity, matching the no-argument invoke of Function0.
        super(0);
        this.keyword = keyword;
        this.repository = repository;
        this.categoryId = categoryId;
    }

    // A keyword searches all contacts; otherwise category 1 pages every contact, any other id pages that category.
    @NonNull
    public final PagingSource<Integer, Contact> invoke() {
        PagingSource<Integer, Contact> source;
        // An empty keyword falls through to the category branch, so "" with category 5 pages
        // category 5; searchContacts checks the keyword for null before building a pager, since
        // length() needs a non-null string.
        if (this.keyword.length() > 0) {
            source = ContactSearchRepositoryImpl.getContactStore(this.repository).pagedContactsByKeyword(this.keyword);
        } else {
             if (this.categoryId == 1L) {
                 source = ContactSearchRepositoryImpl.getContactStore(this.repository).pagedAllContacts();
            } else {
                 source = ContactSearchRepositoryImpl.getContactStore(this.repository).pagedContactsByCategory(this.categoryId);
            }
         }
        return source;

    }
}
