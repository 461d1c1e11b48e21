/*
 * Immutable calendar data attached to a display task: an optional id, start and end times,
 * reminder, all-day flag and attendee name and email, plus a namespace string that is never null.
 * TaskMapper builds it from a task's calendar and reads it back into a CalendarDTO.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarDisplay {
    public final Long id;

    public final Long startTime;

    public final Long endTime;

    public final Integer reminder;

    public final Boolean allDay;

    public final String attendeeName;

    public final String attendeeEmail;

    /**
     * The only non-null field; callers with no value pass an empty string.
     */
    public final String attendeeNamespace;

    /**
     * Only attendeeNamespace is checked; every other argument may be null.
     */
    public CalendarDisplay(Long id, Long startTime, Long endTime, Integer reminder, Boolean allDay, String attendeeName, String attendeeEmail, String attendeeNamespace) {
        Intrinsics.checkNotNullParameter(attendeeNamespace, "attendeeNamespace");
        this.id = (id);
        this.startTime = (startTime);
        this.endTime = (endTime);
        this.reminder = (reminder);
        this.allDay = (allDay);
        this.attendeeName = (attendeeName);
        this.attendeeEmail = (attendeeEmail);
        this.attendeeNamespace = (attendeeNamespace);
    }

    public final String getAttendeeEmail() {
        return this.attendeeEmail;
    }

    public final String getAttendeeName() {
        return this.attendeeName;
    }

    public final String getAttendeeNamespace() {
        return this.attendeeNamespace;
    }

    public final Long getEndTime() {
        return this.endTime;
    }

    public final Long getId() {
        return this.id;
    }

    public final Integer getReminder() {
        return this.reminder;
    }

    public final Long getStartTime() {
        return this.startTime;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it must handle null first.
     */
    public final Boolean isAllDay() {
        return this.allDay;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarDisplay)) {
            return false;
        }
        CalendarDisplay calendarDisplay = (CalendarDisplay) other;
        // areEqual treats two nulls as equal, so two displays whose optional fields are all empty
        // are equal when their namespaces match.
        return Intrinsics.areEqual(this.id, calendarDisplay.id) && Intrinsics.areEqual(this.startTime, calendarDisplay.startTime) && Intrinsics.areEqual(this.endTime, calendarDisplay.endTime) && Intrinsics.areEqual(this.reminder, calendarDisplay.reminder) && Intrinsics.areEqual(this.allDay, calendarDisplay.allDay) && Intrinsics.areEqual(this.attendeeName, calendarDisplay.attendeeName) && Intrinsics.areEqual(this.attendeeEmail, calendarDisplay.attendeeEmail) && Intrinsics.areEqual(this.attendeeNamespace, calendarDisplay.attendeeNamespace);
    }

    @Override
    public int hashCode() {
        // Each absent field adds 0 before the next multiply by 31; the namespace needs no guard
        // because the constructor rejects null.
        Long id = this.id;
        // Stays 0 unless an attendee email is set, in which case it becomes that email's hash.
        int result = 0;
        int result2 = (id != null ? id.hashCode() : 0) * 31;
        Long start = this.startTime;
        int result3 = (result2 + (start != null ? start.hashCode() : 0)) * 31;
        Long end = this.endTime;
        int result4 = (result3 + (end != null ? end.hashCode() : 0)) * 31;
        Integer reminderValue = this.reminder;
        int result5 = (result4 + (reminderValue != null ? reminderValue.hashCode() : 0)) * 31;
        Boolean allDayValue = this.allDay;
        int result6 = (result5 + (allDayValue != null ? allDayValue.hashCode() : 0)) * 31;
        String name = this.attendeeName;
        int result7 = (result6 + (name != null ? name.hashCode() : 0)) * 31;
        String email = this.attendeeEmail;
        if (email != null) {
            result = email.hashCode();
        }
        return ((result7 + result) * 31) + this.attendeeNamespace.hashCode();
    }

    @Override
    public String toString() {
        // Prints allDay under the label isAllDay.
        return "CalendarDisplay(id=" + this.id + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", reminder=" + this.reminder + ", isAllDay=" + this.allDay + ", attendeeName=" + this.attendeeName + ", attendeeEmail=" + this.attendeeEmail + ", attendeeNamespace=" + this.attendeeNamespace + ")";
    }
}
