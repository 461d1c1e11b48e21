/*
 * Builds a six-week month grid of reminders by merging each day's stored tasks with events from
 * every device calendar, overlaying stored task details on events linked to a task. Each map from
 * the calendar source restarts the grid. For each day it emits a Progress percentage and then a
 * Success pair of that day's start time in millis and its merged list.
 */
package app.domain.tasks

import app.cache.repository.ContactRepository
import app.cache.repository.TaskContactCategoryRepository
import app.mapping.CalendarMapper
import app.model.copy
import app.result.AsyncResult
import app.task.dto.TaskDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.Calendar
import kotlin.math.roundToInt

class GetEventsFromCalendars(
        private val calendarPhoneDeviceRepository: ContactRepository,
        private val calendarMapper: CalendarMapper,
        private val taskRepository: TaskContactCategoryRepository
) {

    /**
     * Each map from getCalendars rebuilds the whole grid; an upstream failure becomes an
     * empty map and so emits Idle.
     */
    fun fetchEvents(params: Calendar): Flow<AsyncResult> = flow {

        calendarPhoneDeviceRepository.getCalendars()
                .catch { emit(emptyMap<String, Long>()) }
                .collect { calendarEntities ->

                    if (calendarEntities.isEmpty()) {
                        emit(AsyncResult.Idle.INSTANCE)
                        return@collect
                    }

                    // Cloning keeps the caller's Calendar unchanged, because the loop below moves
                    // this copy forward day by day.
                    val calendar = params.clone() as Calendar
                    // Resetting to midnight on the 1st makes every grid key the exact start of a
                    // day.
                    calendar[Calendar.DAY_OF_MONTH] = 1
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    val max = 42
                    // Back up to the start of the week that contains the first of the month
                    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                    // DAY_OF_WEEK counts from 1, so if the 1st falls on day 4 of the week, this
                    // moves back 3 days to the grid's first cell.
                    calendar.add(Calendar.DAY_OF_MONTH, -(dayOfWeek - 1))
                    val eventsMap: MutableMap<Long, MutableList<TaskDTO>> = LinkedHashMap()
                    // 0 until max: 42 days, a six-week grid.
                    for (i in 0 until max) {

                        // The last step is forced to 100 because the formula stops short of it: i
                        // = 20 gives 2000 / 42 ≈ 47.6, so 48, and i = 41 gives about 97.6, so 98.
                        val progress = if (i == max - 1) 100 else {
                            ((i * 100f) / max).roundToInt()
                        }

                        emit(AsyncResult.Progress(progress))

                        val dayPosition = calendar.timeInMillis
                        // Adding the key first keeps grid order in the LinkedHashMap, and a day
                        // with no events is emitted with an empty list.
                        eventsMap[dayPosition] = mutableListOf()
                        // The day's stored tasks seed the list, so they are merged in together
                        // with the first calendar's events.
                        val data = calendarMapper.toReminderEvents(
                                taskRepository.getTasksForDay(calendar, dayPosition)
                        ).toMutableList()
                        for (phoneReminder in calendarEntities.values) {
                            val eventList =
                                    calendarPhoneDeviceRepository.getEventsBetween(
                                            calendar,
                                            phoneReminder,
                                            dayPosition
                                    )
                            // An event whose id matches a stored task takes that task's fields,
                            // and the rest of the event stays the same. Events with no matching
                            // task pass through unchanged.
                            val mutableEvents = eventList?.map { calendarEvent ->
                                taskRepository.getTaskByEventId(eventId = calendarEvent.id)?.let {
                                    calendarEvent.copy(
                                            id = it.task.uid,
                                            title = it.task.title,
                                            isNote = it.task.isNote == 1,
                                            categoryId = it.task.categoryId,
                                            location = it.task.location,
                                            latitude = it.task.latitude,
                                            longitude = it.task.longitude,
                                            contactId = it.task.contactId,
                                            attachments = it.attachments
                                    )
                                } ?: calendarEvent
                            }

                            val provideFeed = calendarMapper.toReminderModels(mutableEvents)?.toList().orEmpty()
                            data.addAll(provideFeed)
                            if (data.isNotEmpty()) {
                                if (eventsMap[dayPosition] == null) {
                                    eventsMap[dayPosition] = data.toMutableList()
                                }
                                else {
                                    eventsMap[dayPosition]?.addAll(data)
                                }
                                // Clearing after each merge means the next calendar adds only its
                                // own events and does not add the earlier ones again.
                                data.clear()
                            }
                        }

                        emit(AsyncResult.Success(Pair(dayPosition, eventsMap[dayPosition])))
                        // Moving one day forward after each emission covers 42 consecutive days.
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
    }
}
