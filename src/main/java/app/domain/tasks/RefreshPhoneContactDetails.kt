package app.domain.tasks

import android.util.Log
import app.cache.repository.ContactStore
import app.cache.repository.SettingsRepository
import app.model.Contact
import app.result.AsyncResult
import dagger.hilt.android.scopes.ServiceScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Syncs all contacts from the phone.
 * One pass flow.
 */
@ServiceScoped
class RefreshPhoneContactDetails @Inject constructor(
    private val contactPhoneRepository: SettingsRepository,
    private val contactRepository: ContactStore,
) {

    operator fun invoke(): Flow<AsyncResult> {
        return contactPhoneRepository.observe().onStart {
            // Runs once, before the first contact is read from the phone.
            Log.d("Contacts", "Setting all from phone to 0")
            contactRepository.clearPhoneFlags()
        }.map { asyncResult ->
            if (asyncResult is AsyncResult.Success<*>) {
                // A Success result must hold a Pair of an Int progress and a Contact; any other
                // shape throws and lands in the catch below.
                val result = asyncResult.result as Pair<*, *>
                val contact = result.second as Contact
                val progress = result.first as Int
                // an id of -1 means the insert did not happen, so update the stored contact
                val id = contactRepository.insertContact(contact)
                if (id == -1L) {
                    Log.d("Contacts", "Updating ${contact.name}")
                    contact.apply {
                        // The stored row is updated from the phone contact's fields, keyed by its
                        // id.
                        contactRepository.updateContact(
                            this.id,
                            this.name,
                            this.number,
                            this.email,
                            this.image,
                            this.identity,
                            this.lastModified
                        )
                    }
                }
                // Return on_progress call
                AsyncResult.Progress(progress)
            } else
            // return an idle state to keep the flow going
                AsyncResult.Idle.INSTANCE
        }.onCompletion { cause ->
            // Once every contact on the phone is marked again, the contacts gone from it go.
            if (cause == null) contactRepository.deleteContactsNotInPhone()
        }.catch {
            // Runs only when the source or the mapping throws; nothing is emitted, so collection
            // ends after the reset.
            Log.d("Contacts", "Deleting all contacts not in phone")
            contactRepository.deleteContactsNotInPhone()
        }
    }

}
