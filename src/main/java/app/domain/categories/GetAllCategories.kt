/*
 * Turns each list of category entities from the repository's observed flow into a list of
 * CategoryDTOs, so subscribers get every update in model form.
 */
package app.domain.categories

import app.cache.repository.TaskRepository
import app.mapping.CategoryMapper
import app.task.dto.CategoryDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class GetAllCategories(
    private val categoryRepository: TaskRepository,
    private val categoryMapper: CategoryMapper
) {
    /**
     * transform emits exactly one mapped list for each upstream list.
     */
    operator fun invoke(): Flow<List<CategoryDTO>> =
        categoryRepository.observeCategories().transform { categories ->
            emit(categoryMapper.toModels(categories))
        }
}
