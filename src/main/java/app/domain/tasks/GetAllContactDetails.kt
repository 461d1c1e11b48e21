/*
 * Maps each contact list emitted by the store's flow to DTOs and re-emits it.
 */
package app.domain.tasks

import app.cache.repository.ContactStore
import app.mapping.ContactMapper
import app.task.dto.ContactDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAllContactDetails(
    private val contactRepository: ContactStore,
    private val contactMapper: ContactMapper,
) {
    fun observeContactDetails(): Flow<List<ContactDTO>> {
        // The source flow is obtained when this method is called, not when the returned flow is
        // collected.
        val contactList = contactRepository.observeContacts()
        return flow {
            contactList.collect {
                val result = contactMapper.toModels(it)
                emit(result)
            }
        }
    }
}
