/*
 * Saves the expanded or collapsed state of a contact or a category row. The request is matched by
 * its runtime type and turned into an entity by the matching mapper. The entity's id and expanded
 * flag are then written through the matching repository, and that repository's result becomes the
 * Right value.
 */
package app.categorize

import app.cache.repository.ContactStore
import app.cache.repository.TaskRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure
import app.mapping.CategoryMapper
import app.mapping.ContactMapper
import app.task.dto.CategoryDTO
import app.task.dto.ContactDTO
import app.task.dto.ExpandRequest

class UpdateExpandStatus(
    private val contactMapper: ContactMapper,
    private val categoryMapper: CategoryMapper,
    private val contactRepository: ContactStore,
    private val categoryRepository: TaskRepository
) : BaseUseCase<ExpandRequest, Boolean>() {

    override suspend fun run(params: ExpandRequest): Either<Failure, Boolean> {
        return try {

            when (params) {
                is ContactDTO -> {
                    val contact = contactMapper.toEntity(params)
                    Either.Right(
                        contactRepository.setContactExpanded(contact.id, contact.expanded)
                    )
                }
                is CategoryDTO -> {
                    val category = categoryMapper.toEntity(params)
                    Either.Right(
                        categoryRepository.setCategoryExpanded(category.uid, category.expanded)
                    )
                }
                else -> {
                    // Any other ExpandRequest type writes nothing and reports false, not a
                    // failure.
                    Either.Right(false)
                }
            }

        } catch (throwable: Exception) {
            // Exceptions from mapping or storage are returned as a FeatureFailure instead of
            // propagating.
            Either.Left(Failure.FeatureFailure(throwable))
        }
    }
}
