/*
 * Reads the phone's contacts, sorted by display name, into a list before emitting anything. The
 * first emission therefore comes only after every row and its phone and e-mail lookups have run.
 * Each contact costs two more queries through firstOf. The flow is cold, so each collection runs
 * all the queries again.
 */
package app.cache.repository

import android.annotation.SuppressLint
import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import android.net.Uri
import app.model.Contact
import app.result.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The phone's contacts, read through ContactsContract: one Success(Pair(progress in percent,
 * Contact)) per contact, with its first phone number and e-mail address.
 */
@SuppressLint("MissingPermission")
class ContactPhoneRepositoryImpl(val context: Context) : SettingsRepository {

    override fun observe(): Flow<AsyncResult> = flow {
        val projection = arrayOf(Contacts._ID, Contacts.DISPLAY_NAME, Contacts.LOOKUP_KEY, Contacts.PHOTO_URI,
            Contacts.CONTACT_LAST_UPDATED_TIMESTAMP)
        val contacts = mutableListOf<Contact>()
        context.contentResolver.query(Contacts.CONTENT_URI, projection, null, null, Contacts.DISPLAY_NAME)?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // Cursor positions follow the projection: 0 is _ID, 1 DISPLAY_NAME, 2 LOOKUP_KEY,
                // 3 PHOTO_URI and 4 CONTACT_LAST_UPDATED_TIMESTAMP.
                contacts.add(Contact(0, id, 1, cursor.getString(1), firstOf(Phone.CONTENT_URI, Phone.NUMBER, id),
                    firstOf(Email.CONTENT_URI, Email.ADDRESS, id), cursor.getString(3), cursor.getString(2), 1, 0, 1, 0, 0,
                    cursor.getLong(4), 0, 1))
            }
        }
        // The percent multiplies before the integer division, so 3 contacts give 33, 66 and 100. A
        // null cursor or no rows leaves the list empty, so the loop body never runs, nothing is
        // emitted and size is never used as a divisor.
        contacts.forEachIndexed { index, contact ->
            emit(AsyncResult.Success(Pair((index + 1) * 100 / contacts.size, contact)))
        }
    }

    // The contact's first row of a data kind (phone numbers, e-mail addresses), or null.
    private fun firstOf(uri: Uri, column: String, contactId: Long): String? =
        context.contentResolver.query(uri, arrayOf(column), "${Phone.CONTACT_ID} = ?", arrayOf(contactId.toString()), null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
}
