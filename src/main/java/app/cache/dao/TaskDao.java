/*
 * Declares task operations beyond BaseDao: TaskContactCategory lookups by id, by event id, by a
 * start-to-end range or for all tasks, counts per contact, per category and overall, and bulk
 * changes by contact id, such as completing its tasks or replacing one contact id with another.
 */
package app.cache.dao;

import app.model.Task;
import app.model.TaskContactCategory;

import java.util.List;

public interface TaskDao extends BaseDao<Task> {
    void clearEventId(long taskId);

    TaskContactCategory getChecklistById(long id);

    List<TaskContactCategory> getAllChecklists();

    List<TaskContactCategory> getChecklistsByRange(long start, long end);

    List<Long> getContactIdsWithOpenTasks(long excludedContactId);

    TaskContactCategory getTaskByEventId(long eventId);

    void completeContactTasks(long contactId, long completedTime);

    void replaceContactId(long oldContactId, long newContactId);

    int countItems(long contactId);

    int countChildren(long categoryId);

    int moveTasksToGeneralContact(long contactId);

    int deleteByUid(long taskId);

    int countAll();

    int countUncategorizedGeneralTasks();

    void setCompletedTime(long taskId, long completedTime);
}
