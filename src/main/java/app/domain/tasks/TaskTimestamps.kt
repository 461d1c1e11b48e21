package app.domain.tasks

/**
 * The task to delete and the group it is counted under: groupId() is the contact's or category's
 * id, categoryId() the category's id, or 0 when the group is a contact.
 */
class TaskTimestamps(private val groupId: Long, private val isCategory: Boolean, private val taskId: Long) {
    // ManageTaskViewModel.deleteTask passes the flag as 1 or 0.
    constructor(groupId: Long, isCategory: Long, taskId: Long) : this(groupId, isCategory != 0L, taskId)
    fun taskId() = taskId
    fun groupId() = groupId
    fun categoryId() = if (isCategory) groupId else 0L
}
