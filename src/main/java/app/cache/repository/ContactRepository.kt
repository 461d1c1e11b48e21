package app.cache.repository

import app.model.CalendarEvent
import app.model.EventSummary
import app.model.Task

import kotlinx.coroutines.flow.Flow

import java.util.Calendar

/**
 * The phone's calendars. Each suspend method either returns its result directly or suspends and
 * delivers the result later.
 */
interface ContactRepository {
    suspend fun saveTask(title: String, task: Task): Long?
    fun getCalendars(): Flow<Map<String, Long>>
    suspend fun getCalendarEvent(eventID: Int): EventSummary?
    suspend fun getEventsBetween(calendar: Calendar, calendarId: Long, startDate: Long): List<CalendarEvent>?
    suspend fun countTasks(id: Long): Int
}
