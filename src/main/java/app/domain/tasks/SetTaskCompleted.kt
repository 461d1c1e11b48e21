package app.domain.tasks

import app.cache.repository.TaskContactCategoryRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure

class SetTaskCompleted(private val taskRepository: TaskContactCategoryRepository):BaseUseCase<Pair<Long, Long>, Boolean>() {
    /**
     * Pair order matters: first and second go positionally to setCompletedTime; any exception
     * becomes a FeatureFailure.
     */
    override suspend fun run(params: Pair<Long, Long>): Either<Failure, Boolean> = try {
        taskRepository.setCompletedTime(params.first, params.second)
        Either.Right(true)
    } catch (e: Exception) {
        Either.Left(Failure.FeatureFailure(e))
    }
}
