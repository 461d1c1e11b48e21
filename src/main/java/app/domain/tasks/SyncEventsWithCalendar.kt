/*
 * Gathers uncategorized tasks from contact groups plus tasks grouped by category, then clears the
 * event id of each task whose positive event id no longer resolves to a device calendar event; any
 * exception becomes a RetryFailure instead of propagating.
 */
package app.domain.tasks

import app.cache.repository.ContactRepository
import app.cache.repository.ContactStore
import app.cache.repository.TaskContactCategoryRepository
import app.cache.repository.TaskRepository
import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.error.Failure
import app.model.Task

class SyncEventsWithCalendar(
    private val calendarPhoneDeviceRepository: ContactRepository,
    private val taskRepository: TaskContactCategoryRepository,
    private val contactRepository: ContactStore,
    private val categoryRepository: TaskRepository
):BaseUseCase<Unit, Boolean>(){
    override suspend fun run(params: Unit): Either<Failure, Boolean> = try {
        val eventList = mutableListOf<Task>()

        // Only contact-group tasks with a null categoryId are taken here; categorized tasks are
        // added from the category lookup below.
        eventList.addAll(
            contactRepository.loadContactGroups().flatMap { it.tasks }.filter { it.categoryId == null }
        )
        eventList.addAll(
            categoryRepository.loadTasksByCategory().flatMap { it.tasks }
        )

        // Clear the event link of tasks whose calendar event no longer exists on the device
        eventList.filter { (it.eventId ?: 0) > 0 }
            .forEach {
                // A null eventId counts as 0 and is dropped by the filter, so the !! holds; the
                // Long id is narrowed with toInt for the device lookup.
                if (null == calendarPhoneDeviceRepository.getCalendarEvent(it.eventId!!.toInt())) {
                    taskRepository.clearEventId(it.uid)
                }
            }
        Either.Right(true)
    } catch (e: Exception) {
        Either.Left(Failure.RetryFailure(e))
    }
}
