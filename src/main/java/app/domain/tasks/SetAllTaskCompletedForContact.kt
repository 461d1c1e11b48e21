package app.domain.tasks

import app.cache.repository.TaskContactCategoryRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure

class SetAllTaskCompletedForContact(private val taskRepository: TaskContactCategoryRepository):BaseUseCase<Long, Boolean>() {
    /**
     * The contact's open tasks are stamped with the current wall-clock time; any exception becomes a FeatureFailure
     * instead of propagating.
     */
    override suspend fun run(params: Long): Either<Failure, Boolean> = try {
        taskRepository.completeContactTasks(params, System.currentTimeMillis())
        Either.Right(true)
    } catch (e: Exception) {
        Either.Left(Failure.FeatureFailure(e))
    }
}
