package app.cache.repository

import app.model.Entity
import app.model.Task
import app.model.TaskContactCategory

import java.util.Calendar

/**
 * Suspend methods deliver one result each. They deliver Unit for completion updates, moves
 * and clearEventId, the task's id for upsert, Boolean for deleteTask and the move to the general
 * contact, and Int for countTasks.
 */
interface TaskContactCategoryRepository {
    suspend fun getTasksForDay(calendar: Calendar, taskDay: Long): List<TaskContactCategory>
    suspend fun setCompletedTime(taskId: Long, completedTime: Long)

    suspend fun countTasks(): Int

    suspend fun moveAllTasksToContact(fromContactId: Long, toContactId: Long)

    suspend fun moveTasksToGeneralContact(contactId: Long): Boolean

    suspend fun deleteTask(taskId: Long, groupId: Long, categoryId: Long): Boolean
    /**
     * getTaskDetails delivers the TaskContactCategory for a task id, getTaskByEventId the one
     * for a calendar event id.
     */
    suspend fun getTaskDetails(taskId: Long): TaskContactCategory

    suspend fun getAllTasks(): List<TaskContactCategory>
    suspend fun completeContactTasks(contactId: Long, completedTime: Long)
    suspend fun clearEventId(taskId: Long)

    suspend fun getContactIdsWithOpenTasks(excludedContactId: Long): List<Long>

    suspend fun getTaskByEventId(eventId: Long): TaskContactCategory?
    suspend fun upsert(containerItem: Entity, item: Task): Long
}
