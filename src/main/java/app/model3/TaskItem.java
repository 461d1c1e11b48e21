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

    int getPriority2();

    long getTaskLastModified();

    long getUid();
}
