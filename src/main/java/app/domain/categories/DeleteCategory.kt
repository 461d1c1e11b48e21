/*
 * Deletes a category by mapping its CategoryDTO to an entity and handing that to the repository;
 * toFailure supplies the base class with a DatabaseFailure for any exception.
 */
package app.domain.categories

import app.cache.repository.TaskRepository
import app.domain.core.BaseFlowUseCase
import app.error.Failure
import app.mapping.CategoryMapper
import app.task.dto.CategoryDTO

class DeleteCategory(
    private val categoryRepository: TaskRepository,
    private val categoryMapper: CategoryMapper
) : BaseFlowUseCase<Boolean, CategoryDTO>() {

    override fun toFailure(e: Exception): Failure.DatabaseFailure = Failure.DatabaseFailure(e)

    override suspend fun run(params: CategoryDTO): Boolean {
        val category = categoryMapper.toEntity(params)
        // True is returned only when this call does not throw; otherwise the exception leaves run
        // without a result.
        categoryRepository.deleteCategory(category)
        return true
    }
}
