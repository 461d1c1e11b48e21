/*
 * Stores tasks through Room DAOs and keeps each task's native-calendar event and its container's
 * task counter in step with every write. upsert first syncs the calendar event outside the
 * database. It then, in one transaction, writes the task, replaces its attachments and adjusts the
 * contact or category counter. Deletes and moves recount counters from the DAOs after changing
 * rows rather than adjusting them by one. Contact id 1234567890L is handled apart from other
 * contacts: its count comes from countUncategorizedGeneralTasks, and event titles don't append its
 * name.
 */
package app.cache.repository

import android.util.Log
import app.model.Category
import app.model.Contact
import app.model.Entity
import app.model.Task
import app.model.TaskContactCategory
import app.model.copy
import com.dorrafen.application.cache.manager.DorrafenDB
import java.util.Calendar

class TaskRepositoryImpl(
    private val database: DorrafenDB,
    private val calendarPhoneDeviceRepository: ContactRepository
) : TaskContactCategoryRepository {

    /**
     * Returns the saved task's row id: the existing uid for an edit, or the id Room assigns on
     * insert.
     */
    override suspend fun upsert(
        containerItem: Entity, item: Task
    ): Long {
        val attachments = item.attachments
        val eventSummary = item.event

        // 1. Sincronização com o serviço nativo de Calendário
        val taskWithValidCalendarId = if (item.calendar == null) {
            // With no calendar set, a positive eventId is passed to countTasks and the copy
            // carries eventId 0; a null, zero or negative id returns the item as it is.
            if (item.eventId != null && item.eventId!! > 0) {
                calendarPhoneDeviceRepository.countTasks(item.eventId!!)
                item.copy(eventId = 0)
            } else {
                item
            }
        } else {
            // Só remove o evento anterior (e limpa o id) quando ele existe
            var taskForEvent = item
            if (item.eventId != null && item.eventId!! > 0) {
                calendarPhoneDeviceRepository.countTasks(item.eventId!!)
                taskForEvent = item.copy(eventId = 0)
                // This reattaches the event captured before the copy.
                taskForEvent.event = eventSummary
            }

            val taskTitle = taskForEvent.title
            // For a contact other than 1234567890L, a title "Call" becomes "Call with " plus the
            // contact's name, and a null or empty title gives "". A category or contact
            // 1234567890L uses the bare title, with null giving "".
            val eventTitle: String = if (containerItem is Contact && containerItem.id != 1234567890L) {
                if (taskTitle.isNullOrEmpty()) "" else "$taskTitle with ${containerItem.name}"
            } else {
                taskTitle ?: ""
            }

            // The id saveTask returns is set on a copy of the original item, so the task written
            // below always carries the fresh event id.
            val eventId = calendarPhoneDeviceRepository.saveTask(eventTitle, taskForEvent)
            item.copy(eventId = eventId)
        }

        // 2. Wrap de todas as operações do Room em uma única Transação de Banco de Dados
        return database.runInTransaction<Long> {
            // A uid of zero or less means the row does not exist yet, and the insert branch is
            // taken.
            var taskId = taskWithValidCalendarId.uid
            // a new task, or one moved from another contact or category, adds 1 to its container
            var addedToContainer = taskId <= 0

            if (taskId > 0) {
                // The stored row is read before the update, because it is the only source of the
                // container the task is leaving.
                val oldTaskData = database.taskDao().getChecklistById(taskId)

                // The old container's counter changes when the contact or category changes. The count is
                // read before the update at the next step, so it still includes this task, hence
                // the -1. For example, 5 children are written as 4.
                val oldCategoryLeft = (oldTaskData.category?.uid ?: 0L) != (taskWithValidCalendarId.categoryId ?: 0L)
                // A change of contact or category both count as leaving, so a task edited in place
                // keeps addedToContainer false and adds nothing to its container.
                if (oldTaskData.contact.id != taskWithValidCalendarId.contactId || oldCategoryLeft) {
                    addedToContainer = true
                    val oldContactId = oldTaskData.contact.id
                    val oldCategoryId = oldTaskData.category?.uid ?: 0L

                    // Only one old counter is corrected: the old category's when it had one,
                    // otherwise the old contact's.
                    if (oldCategoryId > 0) {
                        val oldCategoryNum = database.taskDao().countChildren(oldCategoryId)
                        database.categoryDao().setTaskCount(oldCategoryId, oldCategoryNum - 1)
                    } else {
                        val oldContactNum = if (oldContactId == 1234567890L) {
                            database.taskDao().countUncategorizedGeneralTasks()
                        } else {
                            database.taskDao().countItems(oldContactId)
                        }
                        database.contactDao().setTaskCount(oldContactId, oldContactNum - 1)
                    }
                }
                database.taskDao().update(taskWithValidCalendarId)
            } else {
                // Room's insert returns the new row id, which the attachment rows below need as
                // their taskId.
                taskId = database.taskDao().insert(taskWithValidCalendarId)
            }

            // 3. Lida com Anexos dentro da transação
            val itemsTasks = database.attachmentDao().getByTaskId(taskId)
            // Attachments are replaced whole. Existing rows are dropped first, so a null or empty
            // list leaves the task with none.
            if (itemsTasks.isNotEmpty()) {
                database.attachmentDao().deleteByTaskId(taskId)
            }

            if (!attachments.isNullOrEmpty()) {
                // Each attachment is copied with the final taskId, which for a new task only
                // exists after the insert above.
                for (itemTask in attachments) {
                    database.attachmentDao().insert(itemTask.copy(taskId = taskId))
                }
            }

            // 4. Atualização do Container
            if (containerItem is Contact) {
                // The new count is built from the tasks value on the caller's object rather than
                // re-read from the database, and it grows by at most 1.
                val updatedContact = containerItem.copy(
                    tasks = containerItem.tasks + if (addedToContainer) 1 else 0,
                    lastModified = System.currentTimeMillis()
                )
                database.contactDao().update(updatedContact)
            } else {
                // Any container that is not a Contact is cast to Category. Another Entity type
                // throws here, so the transaction does not commit, but the calendar event saved
                // above stays.
                val updatedCategory = (containerItem as Category).copy(
                    tasks = containerItem.tasks + if (addedToContainer) 1 else 0,
                    lastModified = System.currentTimeMillis()
                )
                database.categoryDao().update(updatedCategory)
            }
            // the saved task's id, which a new task's reminder names
            taskId
        }
    }


    override suspend fun getTaskByEventId(eventId: Long): TaskContactCategory? = database.taskDao().getTaskByEventId(eventId)
    override suspend fun getContactIdsWithOpenTasks(excludedContactId: Long): List<Long> = database.taskDao().getContactIdsWithOpenTasks(excludedContactId)
    override suspend fun clearEventId(taskId: Long) = database.taskDao().clearEventId(taskId)
    override suspend fun completeContactTasks(contactId: Long, completedTime: Long) = database.taskDao().completeContactTasks(contactId, completedTime)
    override suspend fun getAllTasks(): List<TaskContactCategory> = database.taskDao().getAllChecklists()
    override suspend fun getTaskDetails(taskId: Long): TaskContactCategory = database.taskDao().getChecklistById(taskId)

    /**
     * Counters are recounted after the rows are gone, so the stored value matches the remaining
     * rows. The category's counter is set when categoryId is positive, otherwise the contact's. It
     * returns true whenever no exception is thrown.
     */
    override suspend fun deleteTask(taskId: Long, groupId: Long, categoryId: Long): Boolean {
        // Wrap das deleções e props dentro de transação
        database.runInTransaction {
            database.attachmentDao().deleteByTaskId(taskId)

            database.taskDao().deleteByUid(taskId)

            if (categoryId > 0L) {
                val categoryNumberOfItems = database.taskDao().countChildren(categoryId)
                database.categoryDao().setTaskCount(categoryId, categoryNumberOfItems)
            } else {
                // Contact 1234567890L is counted by countUncategorizedGeneralTasks, while any
                // other contact is counted by countItems.
                val logMessage = if (groupId == 1234567890L) {
                    val items = database.taskDao().countUncategorizedGeneralTasks()
                    database.contactDao().setTaskCount(groupId, items)
                    "TaskList - Updated task num $items to $groupId"
                } else {
                    val items = database.taskDao().countItems(groupId)
                    database.contactDao().setTaskCount(groupId, items)
                    "TaskList - Updated task num $items to $groupId"
                }
                Log.d("TaskRepo", logMessage)
            }
        }
        return true
    }

    override suspend fun moveTasksToGeneralContact(contactId: Long): Boolean {
        database.runInTransaction {
            database.taskDao().moveTasksToGeneralContact(contactId)
            // both counters are recounted, as a delete does: the contact keeps its notes, which
            // stay, and the owner keeps its own tasks
            database.contactDao().setTaskCount(contactId, database.taskDao().countItems(contactId))
            database.contactDao().setTaskCount(1234567890L, database.taskDao().countUncategorizedGeneralTasks())
        }
        return true
    }

    override suspend fun moveAllTasksToContact(fromContactId: Long, toContactId: Long) {
        // The source contact is set straight to 0, and the target is recounted after
        // replaceContactId, so tasks it already had are included.
        database.runInTransaction {
            database.taskDao().replaceContactId(fromContactId, toContactId)
            database.contactDao().setTaskCount(fromContactId, 0)

            val items = database.taskDao().countItems(toContactId)
            database.contactDao().setTaskCount(toContactId, items)
            // The target's lastModified is refreshed because it gained tasks.
            database.contactDao().updateLastModified(toContactId, System.currentTimeMillis(), 1)
        }
    }

    override suspend fun countTasks(): Int = database.taskDao().countAll()

    override suspend fun setCompletedTime(taskId: Long, completedTime: Long) = database.taskDao().setCompletedTime(taskId, completedTime)

    override suspend fun getTasksForDay(calendar: Calendar, taskDay: Long): List<TaskContactCategory> {
        // Clones keep the caller's calendar unchanged while reusing its time zone and locale for
        // the day's bounds.
        val calStart = calendar.clone() as Calendar
        calStart.timeInMillis = taskDay
        calStart.set(Calendar.HOUR_OF_DAY, 0)
        calStart.set(Calendar.MINUTE, 0)
        calStart.set(Calendar.SECOND, 0)
        calStart.set(Calendar.MILLISECOND, 0)

        val calEnd = calendar.clone() as Calendar
        calEnd.timeInMillis = taskDay
        // The end bound is the day's last millisecond, 23:59:59.999. For any taskDay within a day,
        // both bounds land on that same local date.
        calEnd.set(Calendar.HOUR_OF_DAY, 23)
        calEnd.set(Calendar.MINUTE, 59)
        calEnd.set(Calendar.SECOND, 59)
        calEnd.set(Calendar.MILLISECOND, 999)

        return database.taskDao().getChecklistsByRange(calStart.timeInMillis, calEnd.timeInMillis)
    }
}
