/*
 * Loads one category by id and maps it to a CategoryDTO, returning Right with the model on success
 * or Left on failure.
 */
package app.categorize

import app.cache.repository.TaskRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure
import app.mapping.CategoryMapper
import app.task.dto.CategoryDTO

class GetCategoryDetails(
    private val categoryRepository: TaskRepository,
    private val categoryMapper: CategoryMapper
) : BaseUseCase<Long, CategoryDTO>() {
    override suspend fun run(id: Long): Either<Failure, CategoryDTO> =
        try {
            val category = categoryRepository.getCategoryById(id)
            Either.Right(categoryMapper.toModel(category))
        } catch (e: Exception) {
            // Any exception from the lookup or the mapping ends up here and is reported as
            // EncryptionFailure.
            Either.Left(Failure.EncryptionFailure(e))
        }

}
