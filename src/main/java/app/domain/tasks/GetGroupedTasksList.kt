/*
 * Loads every stored task and maps it to detail entries, returning them in Either.Right. Any
 * Exception from the repository or the mapper is wrapped as a FeatureFailure in Either.Left.
 */
package app.domain.tasks

import app.cache.repository.TaskContactCategoryRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure
import app.mapping.TaskMapper
import app.task.dto.TaskEntry

class GetGroupedTasksList(
        private val taskMapper: TaskMapper,
        private val taskRepository: TaskContactCategoryRepository
) : BaseUseCase<Unit, List<TaskEntry>>() {

    override suspend fun run(params: Unit): Either<Failure, List<TaskEntry>> {
        return try {
            val tasks = taskRepository.getAllTasks()
            Either.Right(taskMapper.toDetailsModels(tasks))
        } catch (throwable: Exception) {
            Either.Left(Failure.FeatureFailure(throwable))
        }
    }
}
