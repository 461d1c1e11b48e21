/*
 * Checks whether a category with the given name exists, answering Right(true) or Right(false), or
 * Left(GroupFailure) if the lookup throws.
 */
package app.domain.categories

import app.cache.repository.TaskRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure

class GetCategoryByName(
    private val categoryRepository: TaskRepository,
) : BaseUseCase<String, Boolean>() {
    override suspend fun run(name: String): Either<Failure, Boolean> =
        try {
            val category = categoryRepository.getCategoryByName(name)
            // A null lookup result means no match and gives false rather than a failure.
            Either.Right(category != null)
        } catch (e: Exception) {
            Either.Left(Failure.GroupFailure(e))
        }

}
