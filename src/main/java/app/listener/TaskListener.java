package app.listener;

import app.model3.TaskGroupSection;
import app.model3.TaskItem;
import app.model3.TaskLocationDisplay;

import kotlin.Pair;

import java.util.List;

/**
 * Some callbacks receive the whole section and others a single TaskItem. onDueDateChanged takes a
 * boxed Long, so null is allowed.
 */
public interface TaskListener {

    void onTaskStatusChanged(TaskGroupSection item, int status);
    void onTaskPriorityChanged(TaskGroupSection item, int priority);
    void onTaskMoved(TaskGroupSection item);
    void onTaskOpened(TaskItem item);
    void onTaskEdited(TaskItem item);
    void onTaskCompleted(TaskItem item);
    void onTaskDeleted(TaskGroupSection item);
    void onTaskArchived(TaskGroupSection item);
    void onTaskShared(TaskGroupSection item);
    void onTitleChanged(String title);
    void onDueDateChanged(Long dueDate);
    void onCoordinatesSelected(TaskLocationDisplay taskLocationDisplay);
    /**
     * Each pair is a task id and an image path, as built by AttachmentMapper.
     */
    void onAttachmentsChanged(List<Pair<Long, String>> paths);
    void onTaskIdSelected(long taskId);
}
