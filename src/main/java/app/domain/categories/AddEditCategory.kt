/*
 * Saves a category from a CategoryDTO, choosing update or insert by its uid, and reports
 * Right(true) on success or Left(CacheFailure) on any exception.
 */
package app.domain.categories

import app.cache.repository.TaskRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure
import app.mapping.CategoryMapper
import app.task.dto.CategoryDTO

class AddEditCategory(
    private val categoryRepository: TaskRepository,
    private val categoryMapper: CategoryMapper
) : BaseUseCase<CategoryDTO, Boolean>() {

    override suspend fun run(params: CategoryDTO): Either<Failure, Boolean> =
        try {
            val category = categoryMapper.toEntity(params)
            // A positive uid means the category is updated; for example uid 5 updates, while uid 0
            // or a negative uid inserts instead.
            if (params.uid > 0)
                categoryRepository.updateCategory(category)
            else
                categoryRepository.insertCategory(category)
            Either.Right(true)
        } catch (e: Exception) {
            Either.Left(Failure.CacheFailure(e))
        }
}
