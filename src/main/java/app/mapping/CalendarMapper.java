/*
 * Translates calendar data between the stored EventSummary and CalendarDTO, and flattens task rows
 * into TaskDTO lists for reminders. The all-day flag is a Boolean on the DTO side and an Integer 1
 * or 0 on the entity side. Attendee data moves between three flat DTO fields and one Attendee
 * object. Attachment lists go through the injected AttachmentMapper, which keeps a null list null.
 */
package app.mapping;

import app.model.Attendee;
import app.model.CalendarEvent;
import app.model.EventSummary;
import app.model.TaskContactCategory;
import app.task.dto.CalendarDTO;
import app.task.dto.LocationDTO;
import app.task.dto.TaskDTO;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CalendarMapper {
    public final AttachmentMapper attachmentMapper;
    public CalendarMapper(AttachmentMapper attachmentMapper) {
        Intrinsics.checkNotNullParameter(attachmentMapper, "attachmentMapper");
        this.attachmentMapper = attachmentMapper;
    }

    /**
     * Null in, null out.
     */
    public final EventSummary toEntity(CalendarDTO calendar) {
        EventSummary eventSummary;
        if(calendar == null){
            eventSummary = null;
        }

        else {
            Long id = calendar.getId();
            Long startTime = calendar.getStartTime();
            Long endTime = calendar.getEndTime();
            Integer reminder = calendar.getReminder();
            // Only Boolean.TRUE maps to 1; false and null both map to 0, so an unknown all-day
            // state is stored as not all-day.
            Integer allDay = Integer.valueOf(Intrinsics.areEqual(calendar.isAllDay(), Boolean.TRUE) ? 1 : 0);

            eventSummary = new EventSummary(id, startTime, endTime, reminder, allDay, new Attendee(calendar.getAttendeeName(), calendar.getAttendeeEmail(), calendar.getAttendeeNamespace()));
        }

        return eventSummary;
    }

    /**
     * Unlike toEntity, this never returns null: a null event yields a CalendarDTO whose values are
     * all null, except allDay, which is false, and the attendee namespace, which is the empty
     * string. Values reach the constructor by position: calendar id, start date, end date,
     * reminder, then allDay and the three attendee fields.
     */
    public final CalendarDTO toModel(EventSummary event) {
        Long id = event == null ? null : event.getCalendarId();
        Long calendarId = event == null ? null : event.getStartDate();
        Long categoryId = event == null ? null : event.getEndDate();
        Integer priority = event == null ? null : event.getReminder();
        boolean allDay = false;
        if(event != null) {
            Integer reminder = event.getAllDay();
            // allDay is true only for the exact value 1, so 1 gives true while 0, 2 or null give
            // false. A TRUE passed through toEntity and back through toModel returns as true, and
            // a null returns as false.
            if(reminder != null && reminder == 1) {
                allDay = true;
            }
        }

        // A null attendee leaves name and email null and makes the namespace empty.
        Attendee nameAttendee = event == null ? null : event.getAttendee();
        String attendeeName = nameAttendee == null ? null : nameAttendee.getAttendeeName();
        Attendee emailAttendee = event == null ? null : event.getAttendee();
        String attendeeEmail = emailAttendee == null ? null : emailAttendee.getAttendeeEmail();
        Attendee namespaceAttendee = event == null ? null : event.getAttendee();
        String attendeeNamespace = namespaceAttendee == null ? null : namespaceAttendee.getAttendeeNamespace();
        return new CalendarDTO(id, calendarId, categoryId, priority, allDay, attendeeName, attendeeEmail, attendeeNamespace == null ? "" : attendeeNamespace);
    }

    /**
     * Produces one TaskDTO per row in input order and rejects a null list. Reminder falls back to
     * 0 when unset, and isNote is true only when the task's flag is 1. A location is wrapped with
     * its coordinates only when the location text is present, so coordinates without text are
     * dropped.
     */
    public final List<TaskDTO> toReminderEvents(List<TaskContactCategory> reminderEvents) {
        Intrinsics.checkNotNullParameter(reminderEvents, "reminderEvents");
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(reminderEvents, 10));
        String title;
        String description;
        for (TaskContactCategory taskContactCategory : reminderEvents) {
            // Tasks without a category are titled with their contact's name, except for contact id 1234567890.
            if (taskContactCategory.getTask().getCategoryId() == null && !Intrinsics.areEqual(taskContactCategory.getTask().getContactId(), Long.parseLong("1234567890"))) {
                // For example, a task titled Call with no category and a contact named X gets the
                // title Call with X. A null contact id also differs from the excepted id, so such
                // a task takes this branch too.
                title = taskContactCategory.getTask().getTitle() + " with " + taskContactCategory.getContact().getName();
            } else {
                // Tasks with a category, and tasks of the excepted contact id, keep their own
                // title, with a null title turned into an empty string.
                String taskTitle = taskContactCategory.getTask().getTitle();
                String safeTitle;
                if (taskTitle == null) {
                    safeTitle = "";
                } else {
                    safeTitle = taskTitle;
                }

                title = safeTitle;
            }

            long uid = taskContactCategory.getTask().getUid();
            description = taskContactCategory.getTask().getDescription();
            Long reminderValue = taskContactCategory.getTask().getReminder();
            long reminder;
            if (reminderValue == null) {
                reminder = 0L;
            } else {
                reminder = reminderValue;
            }

            boolean isNote = taskContactCategory.getTask().getIsNote() == 1;
            Long contactId = taskContactCategory.getTask().getContactId();
            Long categoryId = taskContactCategory.getTask().getCategoryId();
            String location = taskContactCategory.getTask().getLocation();
            LocationDTO locationDTO;
            if (location == null) {
                locationDTO = null;
            } else {
                locationDTO = new LocationDTO(location, taskContactCategory.getTask().getLatitude(), taskContactCategory.getTask().getLongitude());
            }

            list.add(
                    new TaskDTO(uid, title, description, reminder, isNote, contactId, categoryId, locationDTO, this.attachmentMapper.toModels(taskContactCategory.getAttachments())));
        }


        return (List)list;
    }

    /**
     * Null in, null out. Each CalendarEvent becomes a TaskDTO with its subtitle in the description
     * slot and its time in the reminder slot, and the location follows the same rule as in
     * toReminderEvents.
     */
    public final List<TaskDTO> toReminderModels(List<CalendarEvent> calendarEvents) {
        ArrayList list;
        if (calendarEvents == null) {
            list = null;
        } else {
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(calendarEvents, 10));
            Iterator iterator = calendarEvents.iterator();
            while(iterator.hasNext()) {
                CalendarEvent calendarEvent = (CalendarEvent)(iterator.next());
                long id = calendarEvent.getId();
                String title = calendarEvent.getTitle();
                String subtitle = calendarEvent.getSubtitle();
                long time = calendarEvent.getTime();
                boolean isNote = calendarEvent.isNote();
                Long contactId = calendarEvent.getContactId();
                Long categoryId = calendarEvent.getCategoryId();
                String location = calendarEvent.getLocation();
                LocationDTO locationDTO;
                if (location == null) {
                    locationDTO = null;
                } else {
                    locationDTO = new LocationDTO(location, calendarEvent.getLatitude(), calendarEvent.getLongitude());
                }

                list.add(
                        new TaskDTO(id, title, subtitle, time, isNote, contactId, categoryId, locationDTO, this.attachmentMapper.toModels(calendarEvent.getAttachments())));
            }
        }

        return list;
    }
}
