package app.task.dto

/**
 * One task with the contact or category it belongs to, its calendar event, location and
 * attachments.
 */
data class TaskEntry(
    val categorized: ExpandRequest,
    val task: Task,
    val calendar: CalendarDTO?,
    val location: LocationDTO?,
    val attachments: List<AttachmentDTO>?
)
