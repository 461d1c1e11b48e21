package app.listener;

import app.model3.TaskGroupSection;
import app.model3.TaskItem;
import app.model3.TaskLocationDisplay;

import kotlin.Pair;

import java.util.List;

/**
 * Some callbacks receive the whole section and others a single TaskItem. onOpenCalendarEvent takes a
 * boxed Long, so null is allowed.
 */
public interface TaskListener {

    void onToggleNotesOrHistory(TaskGroupSection item, int position);
    void onToggleGroup(TaskGroupSection item, int expand);
    void onMoveGroupToOwner(TaskGroupSection item);
    void onReopenTask(TaskItem item);
    void onCompleteTask(TaskItem item);
    void onEditTask(TaskItem item);
    void onAddTaskToGroup(TaskGroupSection item);
    void onMoveGroupToContact(TaskGroupSection item);
    void onCompleteAllInGroup(TaskGroupSection item);
    void onOpenLink(String link);
    void onOpenCalendarEvent(Long eventId);
    void onCoordinatesSelected(TaskLocationDisplay taskLocationDisplay);
    /**
     * Each pair is a task id and an image path, as built by AttachmentMapper.
     */
    void onAttachmentsChanged(List<Pair<Long, String>> paths);
    void onOpenContact(long contactId);
}
