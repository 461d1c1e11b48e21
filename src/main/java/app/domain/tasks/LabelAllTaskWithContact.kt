package app.domain.tasks

import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.domain.core.Either.Left
import app.domain.core.Either.Right
import app.error.Failure
import javax.inject.Inject

/**
 * Mark all with a contact.
 */
@Suppress("UNCHECKED_CAST")
class LabelAllTaskWithContact @Inject constructor(
    private val taskRepository: app.cache.repository.TaskContactCategoryRepository
) : BaseUseCase<Pair<Long, Long>, Boolean>() {

    /**
     * params.first and params.second go to moveAllTasksToContact in that order; success is always
     * Right(true), and any exception becomes a SyncFailure.
     */
    override suspend fun run(params: Pair<Long, Long>): Either<Failure, Boolean> {
        try {
            taskRepository.moveAllTasksToContact(params.first, params.second)
            return Right(true)
        } catch (ex: Exception) {
            return Left(Failure.SyncFailure(ex))
        }
    }
}
