/*
 * Converts task data between the dto types and the model3 display types, in both directions.
 * toDisplay maps one TaskEntry that carries its own category or contact. toDisplays maps a list of
 * Task objects that all share one category or contact. toTask turns a TaskContact or TaskCategory
 * back into a Task. Each display item gets a color that colorForTask works out from the system
 * clock at mapping time, and location and attachment fields go through the two injected mappers.
 */
package app.mapper;

import app.model3.CalendarDisplay;
import app.model3.TaskCategory;
import app.model3.TaskContact;
import app.model3.TaskItem;
import app.task.dto.CalendarDTO;
import app.task.dto.CategoryDTO;
import app.task.dto.ContactDTO;
import app.task.dto.ExpandRequest;
import app.task.dto.Task;
import app.task.dto.TaskEntry;
import app.util2.Permissions;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Maps tasks between the stored models and the display models.
 *
 * <p>Also picks a color for each task from its due date and the current time.</p>
 */
public final class TaskMapper {
    /**
     * Converts attachment lists both ways: into pairs for display items in the forward mappers,
     * and into dtos for Task in toTask.
     */
    public final AttachmentMapper attachmentMapper;
    /**
     * Converts task locations into coordinate models for display items, and back into dtos in
     * toTask.
     */
    public final CoordinatesMapper locationMapper;

    /**
     * Both collaborators are required, so a missing one throws here at construction instead of on
     * the first mapping.
     */
    public TaskMapper(AttachmentMapper attachmentMapper, CoordinatesMapper locationMapper) {
        Intrinsics.checkNotNullParameter(attachmentMapper, "attachmentMapper");
        Intrinsics.checkNotNullParameter(locationMapper, "locationMapper");
        this.attachmentMapper = attachmentMapper;
        this.locationMapper = locationMapper;
    }

    /**
     * Green when the checked day is after the current day, red when it is before.
     * On the same day it stays yellow until one minute past the checked time.
     */
    public final Permissions.TaskColor colorForDates(Date currentDate, Date checkingDate) {
        // A new formatter is made on each call. SimpleDateFormat formats in the default time zone,
        // so the day boundary follows that zone. The zero-padded yyyy-MM-dd text sorts in calendar
        // order, so a plain string comparison orders the two days.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String currentDateFormatted = dateFormat.format(currentDate);
        String checkingDateFormatted = dateFormat.format(checkingDate);
        if (checkingDateFormatted.compareTo(currentDateFormatted) > 0) {
            return Permissions.TaskColor.GREEN;
        }
        if (checkingDateFormatted.compareTo(currentDateFormatted) < 0) {
            return Permissions.TaskColor.RED;
        }
        if (checkingDateFormatted.compareTo(currentDateFormatted) == 0) {
            // On the same day the difference is negative while the checked time is still ahead, so
            // the color stays yellow until 60000 ms past it. Example: checked 10:00:00 and now
            // 10:00:45 gives 45000, so yellow; now 10:01:30 gives 90000, so red.
            long oneMinuteInMilliseconds = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES);
            return currentDate.getTime() - checkingDate.getTime() <= oneMinuteInMilliseconds
                ? Permissions.TaskColor.YELLOW
                : Permissions.TaskColor.RED;
        }
        return Permissions.TaskColor.GREEN;
    }

    /**
     * guardian is dereferenced without a null check. A calendar reminder only turns coloring on:
     * the value compared is the task's own reminder or, failing that, the calendar's start time,
     * never the calendar reminder itself.
     */
    public final Permissions.TaskColor colorForTask(Task guardian) {
        if (guardian.getReminder() == null
                && (guardian.getCalendar() == null || guardian.getCalendar().getReminder() == null)) {
            return Permissions.TaskColor.GREEN;
        }
        // The clock is read once, so the day formatting and the one-minute check both use the same
        // instant.
        Date currentTime = new Date(System.currentTimeMillis());
        // Example: no task reminder, a calendar reminder of 15 and no calendar start time gives
        // null here, so the result falls through to green.
        Long endTimeCheck = guardian.getReminder() != null ? guardian.getReminder() : guardian.getCalendar() == null ? null : guardian.getCalendar().getStartTime();
        Permissions.TaskColor daysLeftText = null;
        if (endTimeCheck != null) {
            long endTimeValue = endTimeCheck;
            daysLeftText = colorForDates(currentTime, new Date(endTimeValue));
        }
        return daysLeftText == null ? Permissions.TaskColor.GREEN : daysLeftText;
    }

    /**
     * getCategorized() must be a CategoryDTO or a ContactDTO; any other type fails the cast and
     * throws ClassCastException. Because the color comes from the clock at call time, mapping the
     * same entry later can give a different color.
     */
    public final TaskItem toDisplay(TaskEntry task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // The start time prefers the calendar's own start time and falls back to the task's
        // calendarStartTime when there is no calendar or it has no start. The namespace becomes
        // the empty string because CalendarDisplay rejects null there.
        CalendarDisplay calendar = new CalendarDisplay(
            task.getTask().getCalendar() == null ? null : task.getTask().getCalendar().getId(),
            task.getTask().getCalendar() == null || task.getTask().getCalendar().getStartTime() == null
                ? task.getTask().getCalendarStartTime()
                : task.getTask().getCalendar().getStartTime(),
            task.getTask().getCalendar() == null ? null : task.getTask().getCalendar().getEndTime(),
            task.getTask().getCalendar() == null ? null : task.getTask().getCalendar().getReminder(),
            task.getTask().getCalendar() == null ? null : task.getTask().getCalendar().isAllDay(),
            task.getTask().getCalendar() == null ? null : task.getTask().getCalendar().getAttendeeName(),
            task.getTask().getCalendar() == null ? null : task.getTask().getCalendar().getAttendeeEmail(),
            task.getTask().getCalendar() == null || task.getTask().getCalendar().getAttendeeNamespace() == null
                ? ""
                : task.getTask().getCalendar().getAttendeeNamespace()
        );
        TaskItem item;
        if (task.getCategorized() instanceof CategoryDTO) {
            ExpandRequest categoryDTO = task.getCategorized();
            // Category items get the same fixed literal as their second argument in every mapper
            // here, and the category's uid near the end. The category's lastModified comes before
            // the task's.
            item = new TaskCategory(
                task.getTask().getId(),
                1234567890L,
                categoryDTO.getName(),
                task.getTask().getTitle(),
                task.getTask().getDescription(),
                task.getTask().getPriority(),
                locationMapper.toCoordinatesModel(task.getLocation()),
                task.getTask().getIsNote(),
                task.getTask().getReminder(),
                task.getTask().getEventId(),
                calendar,
                task.getTask().getCompletedTime(),
                attachmentMapper.toAttachmentPairs(task.getAttachments()),
                categoryDTO.getLastModified(),
                task.getTask().getLastModified(),
                task.getTask().getCreated(),
                colorForTask(task.getTask()).getRgb(),
                categoryDTO.getUid(),
                categoryDTO.getRecentlyUsed()
            );
        } else {
            ContactDTO contactDTO = (ContactDTO) task.getCategorized();
            // Contact items take the contact's id second and its contact fields at the end; the
            // task fields in between line up with the category branch.
            item = new TaskContact(
                task.getTask().getId(),
                contactDTO.getId(),
                contactDTO.getName(),
                task.getTask().getTitle(),
                task.getTask().getDescription(),
                task.getTask().getPriority(),
                locationMapper.toCoordinatesModel(task.getLocation()),
                task.getTask().getIsNote(),
                task.getTask().getReminder(),
                task.getTask().getEventId(),
                calendar,
                task.getTask().getCompletedTime(),
                attachmentMapper.toAttachmentPairs(task.getAttachments()),
                contactDTO.getLastModified(),
                task.getTask().getLastModified(),
                task.getTask().getCreated(),
                colorForTask(task.getTask()).getRgb(),
                contactDTO.getEmail(),
                contactDTO.getNumber(),
                contactDTO.getImage(),
                contactDTO.getIdentity(),
                contactDTO.getLookupId(),
                contactDTO.getLabelId(),
                contactDTO.getNotesVisible()
            );
        }
        return item;
    }

    /**
     * Every task is paired with the one categorized object given. The branch is chosen for each
     * task by its own categoryId, not by the type of categorized, so a task with no categoryId
     * needs categorized to be a ContactDTO or the cast throws. Output keeps input order, and an
     * empty list gives an empty list.
     */
    public final List<TaskItem> toDisplays(ExpandRequest categorized, List<Task> tasks) {
        Intrinsics.checkNotNullParameter(categorized, "categorized");
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        // collectionSizeOrDefault returns the list's size, so the result is presized exactly; the
        // default of 10 only applies to iterables that are not collections.
        List<TaskItem> items = new ArrayList<TaskItem>(CollectionsKt.collectionSizeOrDefault(tasks, 10));
        for (Task task : tasks) {
            TaskItem item;
            // Same calendar rule as in toDisplay, including the fallback start time and the empty
            // namespace.
            CalendarDisplay calendar = new CalendarDisplay(
                task.getCalendar() == null ? null : task.getCalendar().getId(),
                task.getCalendar() == null || task.getCalendar().getStartTime() == null
                    ? task.getCalendarStartTime()
                    : task.getCalendar().getStartTime(),
                task.getCalendar() == null ? null : task.getCalendar().getEndTime(),
                task.getCalendar() == null ? null : task.getCalendar().getReminder(),
                task.getCalendar() == null ? null : task.getCalendar().isAllDay(),
                task.getCalendar() == null ? null : task.getCalendar().getAttendeeName(),
                task.getCalendar() == null ? null : task.getCalendar().getAttendeeEmail(),
                task.getCalendar() == null || task.getCalendar().getAttendeeNamespace() == null
                    ? ""
                    : task.getCalendar().getAttendeeNamespace()
            );
            if (task.getCategoryId() != null) {
                // The category id here comes from the task's own categoryId, not from categorized;
                // the name, lastModified and recentlyUsed come from categorized.
                TaskItem contact = new TaskCategory(
                    task.getId(),
                    1234567890L,
                    categorized.getName(),
                    task.getTitle(),
                    task.getDescription(),
                    task.getPriority(),
                    locationMapper.toCoordinatesModel(task.getLocation()),
                    task.getIsNote(),
                    task.getReminder(),
                    task.getEventId(),
                    calendar,
                    task.getCompletedTime(),
                    attachmentMapper.toAttachmentPairs(task.getAttachments()),
                    categorized.getLastModified(),
                    task.getLastModified(),
                    task.getCreated(),
                    colorForTask(task).getRgb(),
                    task.getCategoryId(),
                    categorized.getRecentlyUsed()
                );
                item = contact;
            } else {
                ContactDTO contactDTO = (ContactDTO) categorized;
                // The contact fields are read partly through categorized and partly through the
                // cast reference. Both point to the same object, so the values agree.
                TaskItem category = new TaskContact(
                    task.getId(),
                    categorized.getId(),
                    categorized.getName(),
                    task.getTitle(),
                    task.getDescription(),
                    task.getPriority(),
                    locationMapper.toCoordinatesModel(task.getLocation()),
                    task.getIsNote(),
                    task.getReminder(),
                    task.getEventId(),
                    calendar,
                    task.getCompletedTime(),
                    attachmentMapper.toAttachmentPairs(task.getAttachments()),
                    categorized.getLastModified(),
                    task.getLastModified(),
                    task.getCreated(),
                    colorForTask(task).getRgb(),
                    contactDTO.getEmail(),
                    contactDTO.getNumber(),
                    contactDTO.getImage(),
                    contactDTO.getIdentity(),
                    contactDTO.getLookupId(),
                    contactDTO.getLabelId(),
                    categorized.getNotesVisible()
                );
                item = category;
            }
            items.add(item);
        }
        return items;
    }

    /**
     * The input must be a TaskContact or a TaskCategory; any other TaskItem throws
     * ClassCastException. The model's uid goes into the first Task argument.
     */
    public final Task toTask(TaskItem task) {
        Intrinsics.checkNotNullParameter(task, "task");
        CalendarDisplay calendar = task.getCalendar();
        // With no calendar, both the CalendarDTO and the separate start-time argument are null;
        // otherwise the start time is passed twice, once alone and once inside the dto. An empty
        // namespace written by the forward mappers comes back as an empty string, not null.
        CalendarDTO calendarDoor = calendar == null
            ? null
            : new CalendarDTO(
                calendar.getId(),
                calendar.getStartTime(),
                calendar.getEndTime(),
                calendar.getReminder(),
                calendar.isAllDay(),
                calendar.getAttendeeName(),
                calendar.getAttendeeEmail(),
                calendar.getAttendeeNamespace()
            );
        Task result;
        if (task instanceof TaskContact) {
            TaskContact contactModel = (TaskContact) task;
            // Contact tasks pass the contact id second and null in the third slot, where category
            // tasks carry their category id.
            result = new Task(
                contactModel.getUid(),
                contactModel.getId(),
                null,
                contactModel.getIsNote(),
                contactModel.getTitle(),
                contactModel.getSubtitle(),
                locationMapper.toCoordinatesDto(contactModel.getLocation()),
                contactModel.getPriority(),
                contactModel.getCompleted(),
                contactModel.getEventId(),
                contactModel.getAlarm(),
                calendarDoor == null ? null : calendarDoor.getStartTime(),
                calendarDoor,
                contactModel.getTaskLastModified(),
                contactModel.getCreated(),
                attachmentMapper.toAttachmentDtos(contactModel.getAttachments())
            );
        } else {
            TaskCategory categoryModel = (TaskCategory) task;
            // Category tasks get the same fixed literal as their second argument that the forward
            // mappers use for category items.
            result = new Task(
                categoryModel.getUid(),
                1234567890L,
                categoryModel.getCategoryId(),
                categoryModel.getIsNote(),
                categoryModel.getTitle(),
                categoryModel.getSubtitle(),
                locationMapper.toCoordinatesDto(categoryModel.getLocation()),
                categoryModel.getPriority(),
                categoryModel.getCompleted(),
                categoryModel.getEventId(),
                categoryModel.getAlarm(),
                calendarDoor == null ? null : calendarDoor.getStartTime(),
                calendarDoor,
                categoryModel.getTaskLastModified(),
                categoryModel.getCreated(),
                attachmentMapper.toAttachmentDtos(categoryModel.getAttachments())
            );
        }
        return result;
    }
}
