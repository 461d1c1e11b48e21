/*
 * Use case that saves a LabelDTO but refuses any name already stored. A positive uid updates the
 * stored label, and otherwise a new one is inserted at the end of the ordering. Results are true
 * when the repository call returns a number above zero, and exceptions become Failure.AuthFailure.
 */
package app.domain.labels

import app.cache.repository.LabelRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure
import app.mapping.LabelMapper
import app.model.copy
import app.task.dto.LabelDTO

//Insert or update labels
class AddEditLabel(
    private val labelRepository: LabelRepository,
    private val labelMapper: LabelMapper
) : BaseUseCase<LabelDTO, Boolean>() {

    override suspend fun run(params: LabelDTO): Either<Failure, Boolean> {
        return try {
            //Check if label already exists by name
            val existingLabel = labelRepository.getLabelByName(params.name)
            // Any label with this name, including the one being edited, leads to Right(false).
            if (existingLabel == null) {
                if (params.uid > 0) {
                    val isSuccess = labelRepository.updateLabel(labelMapper.toEntity(params))
                    Either.Right(isSuccess > 0)
                } else {
                    //Compute the next order position (end of list)
                    val nextOrder = labelRepository.getMaxOrderPosition() + 1

                    //Map to entity with updated order
                    val labelToInsert = labelMapper.toEntity(params).copy(orderPosition = nextOrder)

                    val isSuccess = labelRepository.insertLabel(labelToInsert)
                    Either.Right(isSuccess > 0)
                }
            } else {
                Either.Right(false)
            }

        } catch (e: Exception) {
            Either.Left(Failure.AuthFailure(e))
        }
    }
}
