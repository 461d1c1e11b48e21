/*
 * Maps a TaskEntry to a task entity and its owner to a contact or category entity, upserts both in
 * one repository call and returns the id that call gives back; any exception becomes a
 * FeatureFailure.
 */
package app.domain.tasks

import app.cache.repository.TaskContactCategoryRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure
import app.mapping.CategoryMapper
import app.mapping.ContactMapper
import app.mapping.TaskMapper
import app.task.dto.CategoryDTO
import app.task.dto.ContactDTO
import app.task.dto.TaskEntry

class UpdateAddTaskEntry(
    private val taskRepository: TaskContactCategoryRepository,
    private val taskMapper: TaskMapper,
    private val contactMapper: app.mapping.ContactMapper,
    private val categoryMapper: CategoryMapper
) : BaseUseCase<TaskEntry, Long>() {
    override suspend fun run(params: TaskEntry): Either<Failure, Long> =
        try {
            val task = taskMapper.toEntity(params)
            // A ContactDTO owner goes through contactMapper; anything else is cast to CategoryDTO,
            // so another type throws ClassCastException and ends in the catch.
            val id = taskRepository.upsert(
                if (params.categorized is ContactDTO) contactMapper.toEntity(params.categorized as ContactDTO) else categoryMapper.toEntity(
                    params.categorized as CategoryDTO
                ), task
            )
            // the saved task's id, for its reminder
            Either.Right(id)
        } catch (e: Exception) {
            Either.Left(Failure.FeatureFailure(e))
        }

}
