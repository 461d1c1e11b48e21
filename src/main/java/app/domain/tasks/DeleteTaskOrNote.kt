package app.domain.tasks

import app.cache.repository.TaskContactCategoryRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure

class DeleteTaskOrNote(private val taskRepository: TaskContactCategoryRepository) :
    BaseUseCase<TaskTimestamps, Boolean>() {

    /**
     * The result is deleteTask's for the params' task, group and category ids, and any
     * exception becomes a FeatureFailure.
     */
    override suspend fun run(params: TaskTimestamps): Either<Failure, Boolean> {
        return try {
            Either.Right(
                taskRepository.deleteTask(
                    params.taskId(),
                    params.groupId(),
                    params.categoryId()
                )
            )
        } catch (e: Exception) {
            Either.Left(Failure.FeatureFailure(e))
        }
    }
}
