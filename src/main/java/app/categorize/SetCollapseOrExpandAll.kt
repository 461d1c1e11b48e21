/*
 * Applies one collapse value to contacts and then to categories, returning Right(true) when both
 * updates finish or Left(FeatureFailure) on the first exception.
 */
package app.categorize

import app.cache.repository.ContactStore
import app.cache.repository.TaskRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure

class SetCollapseOrExpandAll(
    private val contactRepository: ContactStore,
    private val categoryRepository: TaskRepository
) : BaseUseCase<Int, Boolean>() {

    override suspend fun run(collapse: Int): Either<Failure, Boolean> =
        try {
            contactRepository.updateContactsCollapse(collapse)
            // Runs only after the contact update succeeds; if this throws, contacts keep the new
            // value but categories do not.
            categoryRepository.updateCategoriesCollapse(collapse)
            Either.Right(true)
        } catch (e: Exception) {
            Either.Left(Failure.FeatureFailure(e))
        }
}
