package app.domain.tasks

import app.cache.repository.ContactRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.domain.core.Either.Left
import app.domain.core.Either.Right
import app.error.Failure
import app.mapping.TaskMapper
import app.task.dto.TaskEntry
import javax.inject.Inject

/**
 * Grab a specific task's details from the database.
 */
@Suppress("UNCHECKED_CAST")
class GetTaskDetails @Inject constructor(
    private val calendarPhoneDeviceRepository: ContactRepository,
    private val taskRepository: app.cache.repository.TaskContactCategoryRepository,
    private val taskMapper: TaskMapper,
) : BaseUseCase<Long, TaskEntry>() {

    override suspend fun run(params: Long): Either<Failure, TaskEntry> {
        return try {
            // The task is updated in place before mapping, so the mapper sees the event looked
            // up below.
            val response = taskRepository.getTaskDetails(params).apply {
                task.apply {
                    val eventId = task.eventId
                    // only a positive id refers to a stored entry
                    if (eventId != null && eventId > 0) {
                        event = calendarPhoneDeviceRepository.getCalendarEvent(eventId.toInt())
                    }
                }
            }
            Right(taskMapper.toDetailsModel(response))
        } catch (ex: Exception) {
            Left(Failure.FeatureFailure(ex))
        }
    }
}
