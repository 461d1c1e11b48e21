package app.model3;

import kotlin.Pair;
import java.util.List;

/**
 * getCompleted, getAlarm and getEventId are boxed, so implementations may return null.
 */
public interface TaskItem extends TaskSummary {
    List<Pair<Long, String>> getAttachments();

    CalendarDisplay getCalendar();

    Long getCompleted();

    long getCreated();

    Long getAlarm();

    Long getEventId();

    int getIsNote();

    TaskLocationDisplay getLocation();

    int getPriority();

    long getTaskLastModified();

    long getUid();

    // The history page's names: the completion time (its history date), the creation time, the
    // reminder, and the status that puts the notes apart from the tasks.
    default Long getDateHistory() {
        return getCompleted();
    }

    default long getDateCreated() {
        return getCreated();
    }

    default Long getReminderDate() {
        return getAlarm();
    }

    default int getStatus() {
        return getIsNote();
    }
}
