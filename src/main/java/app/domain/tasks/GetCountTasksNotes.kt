/*
 * Counts tasks through the repository and returns the number wrapped in Right; the Unit parameter
 * is ignored.
 */
package app.domain.tasks

import app.cache.repository.TaskContactCategoryRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure

class GetCountTasksNotes(private val taskRepository: TaskContactCategoryRepository) :
    BaseUseCase<Unit, Int>() {

    override suspend fun run(params: Unit): Either<Failure, Int> {
        return Either.Right(taskRepository.countTasks())
    }
}
