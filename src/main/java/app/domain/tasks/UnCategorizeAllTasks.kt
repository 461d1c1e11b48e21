package app.domain.tasks

import app.cache.repository.ContactStore
import app.cache.repository.TaskContactCategoryRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure

class UnCategorizeAllTasks(private val taskRepository: TaskContactCategoryRepository, private val contactRepository: ContactStore): BaseUseCase<Long, Boolean>(){
    override suspend fun run(params: Long): Either<Failure, Boolean> = try {
        // A false result from the move yields false without calling contactRepository; otherwise the result
        // is updateContactLastModified's answer.
        if (!taskRepository.moveTasksToGeneralContact(params)) {
            Either.Right(false)
        } else {
            Either.Right(contactRepository.updateContactLastModified(1234567890L, System.currentTimeMillis(), 1))
        }

    } catch (e: Exception) {
        Either.Left(Failure.FeatureFailure(e))
    }
}
