package app.task.dto

/**
 * A task or note as the domain layer passes it, with its location, calendar event and
 * attachments.
 */
data class Task(
    val id: Long,
    val contactId: Long,
    val categoryId: Long?,
    @get:JvmName("getIsNote") val isNote: Int,
    val title: String?,
    val description: String?,
    val location: LocationDTO?,
    val priority: Int,
    val completedTime: Long?,
    val eventId: Long?,
    val reminder: Long?,
    val calendarStartTime: Long?,
    val calendar: CalendarDTO?,
    val lastModified: Long,
    val created: Long,
    val attachments: List<AttachmentDTO>?
)
