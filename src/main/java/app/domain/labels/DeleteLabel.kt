/*
 * Use case that removes a label. It first clears the label's uid from contacts through
 * ContactStore, then deletes the mapped label entity, reporting Right(true) or a
 * Failure.JsonFailure wrapping any Exception.
 */
package app.domain.labels

import app.cache.repository.ContactStore
import app.cache.repository.LabelRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure
import app.mapping.LabelMapper
import app.task.dto.LabelDTO

class DeleteLabel(
    private val labelRepository: LabelRepository,
    private val contactRepository: ContactStore,
    private val labelMapper: LabelMapper
): BaseUseCase<LabelDTO, Boolean>() {
    override suspend fun run(params: LabelDTO): Either<Failure, Boolean> {
        return try {
            // Clearing the label from its contacts runs first. If it throws, the label is not deleted.
            contactRepository.clearLabelFromContacts(params.uid)
            // Deletion goes by the entity mapped from the whole DTO, while clearing used only its
            // uid.
            labelRepository.deleteLabel(labelMapper.toEntity(params))
            Either.Right(true)
        } catch (e: Exception) {
            Either.Left(Failure.JsonFailure(e))
        }
    }


}
