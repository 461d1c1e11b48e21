/*
 * Reads and writes the device calendar through the Android calendar content provider. Event rows
 * are inserted, read and deleted in the Events table. Reminder rows are added only after an event
 * insert has given back a new event ID, and they are read back only when the event's HAS_ALARM
 * flag is set. Single-event reads combine three queries: the event row, its first reminder and its
 * first attendee. Each query's cursor columns are read by index in the same order as that query's
 * projection array, so any change to a projection must also change the getters.
 */
package app.cache.repository

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import app.model.Attendee
import app.model.CalendarEvent
import app.model.EventSummary
import app.model.Task
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone

@SuppressLint("MissingPermission")
class CalendarPhoneRepositoryImpl(val context: Context) : ContactRepository {

    /**
     * Returns null when the insert gives no URI. The reminder row is added only when the event
     * has a reminder, and its insert result is not checked.
     */
    override suspend fun saveTask(title: String, task: Task): Long? {
        val eventToInsert = buildEventValues(title, task)
        val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, eventToInsert)
        uri?.let {
            // The new event ID is taken from the last path segment of the URI returned by the
            // insert, and the reminder row is linked to it.
            val newID = uri.lastPathSegment?.toLong()
            newID?.let { eventID ->
                task.event?.reminder?.let {
                    val reminderToInsert = buildReminderValues(eventID.toString(), it)
                    context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderToInsert)
                }
            }
            return newID
        }
        return null
    }

    /**
     * Only calendars flagged as primary are listed, mapped from display name to ID. A later row
     * with the same name overwrites an earlier one. The flow emits exactly one map, which is empty
     * when the query gives no cursor or no rows.
     */
    override fun getCalendars(): Flow<Map<String, Long>> = flow {
        val projections = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME
        )
        val selection = "${CalendarContract.Calendars.IS_PRIMARY} = ?"
        val selectionArgs = arrayOf("1")

        val uri = CalendarContract.Calendars.CONTENT_URI
        val queryCursor =
            context.contentResolver.query(uri, projections, selection, selectionArgs, null)

        val calendars = HashMap<String, Long>()
        queryCursor?.let { cursor ->
            while (cursor.moveToNext()) {
                val calendarName = cursor.getString(1)
                val calendarID = cursor.getLong(0)
                calendars[calendarName] = calendarID
            }
            cursor.close()
        }

        emit(calendars)
    }

    override suspend fun getEventsBetween(
        calendar: Calendar,
        calendarId: Long,
        startDate: Long
    ): List<CalendarEvent>? {

        // The caller's Calendar is cloned so that its time zone is used without changing it. For a
        // startDate at 14:30, startDay becomes 00:00:00.000 of that day.
        val startDay = (calendar.clone() as Calendar).apply {
            timeInMillis = startDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // On the same example, endDay becomes 23:59:59.999 of the same day, so only one day's
        // instances are selected.
        val endDay = (calendar.clone() as Calendar).apply {
            timeInMillis = startDate
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }

        // The Instances URI needs a begin and end range. Here it spans all possible times, and the
        // BEGIN bounds in the selection narrow the result.
        val eventUri: Uri =
            CalendarContract.Instances.CONTENT_URI.buildUpon().apply {
                ContentUris.appendId(this, Long.MIN_VALUE)
                ContentUris.appendId(this, Long.MAX_VALUE)
            }.build()

        val projections = arrayOf(
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.CALENDAR_ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.DESCRIPTION,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.EVENT_LOCATION
        )

        val selection =
            "${CalendarContract.Instances.CALENDAR_ID}= ? AND ${CalendarContract.Instances.BEGIN} >= ? AND ${CalendarContract.Instances.BEGIN} <= ? AND ${CalendarContract.Instances.VISIBLE} = 1"

        val selectionArgs =
            arrayOf(calendarId.toString(), startDay.timeInMillis.toString(), endDay.timeInMillis.toString())

        val sortOrder = "${CalendarContract.Instances.BEGIN} ASC"

        val queryCursor =
            context.contentResolver.query(
                eventUri,
                projections,
                selection,
                selectionArgs,
                sortOrder
            )

        // The result stays null, not an empty list, when the cursor is null or has no rows.
        var events: MutableList<CalendarEvent>? = null
        queryCursor?.let { cursor ->
            if (cursor.count > 0) {
                events = mutableListOf()
                while (cursor.moveToNext()) {
                    // Every column after location is passed as false or null, so the returned
                    // events carry no all-day flag, reminder or attendee data.
                    events!!.add(
                        CalendarEvent(
                            cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3),
                            cursor.getLong(4), false, null, null, cursor.getString(5), null, null, null
                        )
                    )
                }
            }
            cursor.close()
        }
        return events
    }

    /**
     * Returns null when no event has this ID.
     */
    override suspend fun getCalendarEvent(eventID: Int): EventSummary? {
        val projection = arrayOf(
            CalendarContract.Events.CALENDAR_ID,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.ALL_DAY,
            CalendarContract.Events.HAS_ALARM
        )
        val selection = "${CalendarContract.Events._ID} = ?"
        val selectionArgs = arrayOf(eventID.toString())

        val uri = CalendarContract.Events.CONTENT_URI
        val cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
        var event: EventSummary? = null
        cursor?.let { queryCursor ->
            // The last matching row wins
            while (queryCursor.moveToNext()) {
                val calendarId = queryCursor.getLong(0)
                val startDate = queryCursor.getLong(1)
                val endDate = queryCursor.getLong(2)
                val hasAlarm = queryCursor.getInt(4)

                // Each matching row runs two more provider queries, one for the reminder and one
                // for the attendee.
                val reminderMin = getReminderMinutes(eventID, hasAlarm)
                val isAllDay = queryCursor.getInt(3)
                val attendee = getEventAttendee(eventID)
                event =
                    EventSummary(calendarId, startDate, endDate, reminderMin, isAllDay, attendee)
            }
            queryCursor.close()
        }
        return event
    }

    /**
     * Deletes the event rows with this ID and returns how many rows were deleted: 0 when none
     * matched.
     */
    override suspend fun countTasks(id: Long): Int {
        val rowsDeleted: Int =
            context.contentResolver.delete(
                CalendarContract.Events.CONTENT_URI,
                "${CalendarContract.Events._ID} = ?",
                arrayOf(id.toString())
            )
        return rowsDeleted
    }

    /**
     * Only the first attendee row is used; the loop breaks after building it. Returns null when
     * there are no attendees.
     */
    suspend fun getEventAttendee(eventID: Int): Attendee? {
        val projection = arrayOf(
            CalendarContract.Attendees.ATTENDEE_NAME,  // 0
            CalendarContract.Attendees.ATTENDEE_EMAIL,  // 1
            CalendarContract.Attendees.ATTENDEE_ID_NAMESPACE // 2
        )
        val selection = "${CalendarContract.Attendees.EVENT_ID} = ?"
        val selectionArgs = arrayOf(eventID.toString())

        val uri = CalendarContract.Attendees.CONTENT_URI
        val cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
        var attendee: Attendee? = null
        cursor?.let { queryCursor ->
            while (queryCursor.moveToNext()) {
                attendee = Attendee(
                    queryCursor.getString(0),
                    queryCursor.getString(1),
                    queryCursor.getString(2) ?: ""
                )
                break
            }
            queryCursor.close()
        }
        return attendee
    }

    fun buildEventValues(title: String, task: Task): ContentValues = ContentValues().apply {
        put(CalendarContract.Events.TITLE, title)
        put(CalendarContract.Events.DESCRIPTION, task.description)
        // With no event, start, end and calendar ID are stored as null.
        put(CalendarContract.Events.DTSTART, task.event?.startDate)
        put(CalendarContract.Events.DTEND, task.event?.endDate)
        if (task.location?.isNotEmpty() == true) {
            put(CalendarContract.Events.EVENT_LOCATION, task.location)
        }
        // HAS_ALARM is 1 only when the event has a reminder. With no event or no reminder it is 0,
        // which matches saveTask adding a reminder row only in that case.
        task.event?.reminder?.let {
            put(CalendarContract.Events.HAS_ALARM, 1)
        } ?: put(CalendarContract.Events.HAS_ALARM, 0)
        // ALL_DAY falls back to 0 when there is no event or its allDay value is null.
        task.event?.allDay?.let {
            put(CalendarContract.Events.ALL_DAY, it)
        } ?: put(CalendarContract.Events.ALL_DAY, 0)
        put(CalendarContract.Events.CALENDAR_ID, task.event?.calendarId)
        // The device's default time zone ID is written for every event.
        put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
    }

    fun getReminderMinutes(eventId: Int, hasAlarm: Int): Int? {
        // When the event's alarm flag is 0, the Reminders table is not queried.
        if (hasAlarm == 0) return null
        val projection = arrayOf(CalendarContract.Reminders.MINUTES)

        val cursor =
            context.contentResolver.query(
                CalendarContract.Reminders.CONTENT_URI,
                projection,
                CalendarContract.Reminders.EVENT_ID + " = ?",
                arrayOf(eventId.toString()),
                null
            )

        var minutes: Int? = null
        cursor?.let {
            // Only the first reminder row is read. The result is null when the event has a flag
            // set but no reminder rows.
            if (it.moveToNext()) {
                minutes = it.getInt(0)
            }
            it.close()
        }
        return minutes
    }

    fun buildReminderValues(eventId: String, minutes: Int): ContentValues = ContentValues().apply {
        put(CalendarContract.Reminders.EVENT_ID, eventId)
        // Reminders are always written with the alert method.
        put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        put(CalendarContract.Reminders.MINUTES, minutes)
    }
}
