/*
 * Assigns the label in the Pair's first value to the contact ids in its second, and marks the
 * label used only when the returned count is above zero.
 */
package app.contacts

import app.cache.repository.ContactStore
import app.cache.repository.LabelRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure

class AddContactsToLabel(
    private val contactsRepository: ContactStore,
    private val labelRepository: LabelRepository
) :
    BaseUseCase<Pair<Long, List<Long>>, Boolean>() {

    override suspend fun run(params: Pair<Long, List<Long>>): Either<Failure, Boolean> {
        return try {
            val count = contactsRepository.setLabelForContacts(params.first, params.second)
            if (count > 0) {
                labelRepository.markLabelUsed(params.first)
            }
            // The result is true even when the count is zero, so callers cannot see how many
            // contacts changed.
            Either.Right(true)
        } catch (throwable: Exception) {
            Either.Left(Failure.PermissionFailure(throwable))
        }
    }
}
