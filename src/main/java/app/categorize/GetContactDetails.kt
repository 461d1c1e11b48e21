/*
 * Fetches one contact by id and maps it to a ContactDTO, returning Right on success and Left on
 * any failure.
 */
package app.categorize

import app.cache.repository.ContactStore
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure
import app.mapping.ContactMapper
import app.task.dto.ContactDTO

class GetContactDetails(
    private val contactRepository: ContactStore,
    private val contactMapper: ContactMapper
) : BaseUseCase<Long, ContactDTO>() {

    override suspend fun run(contactId: Long): Either<Failure, ContactDTO> =
        try {
            // A null result becomes an exception, so a missing contact takes the same HttpFailure
            // path as a repository error.
            val contact = contactRepository.getContactById(contactId)
                ?: throw Exception("Contact with id $contactId not found")
            Either.Right(contactMapper.toModel(contact))
        } catch (e: Exception) {
            Either.Left(Failure.HttpFailure(e))
        }

}
