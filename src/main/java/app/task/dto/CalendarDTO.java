/*
 * Carries one calendar entry as an immutable value: an optional id, start and end times, reminder,
 * all-day flag, attendee name and email, plus a required attendee namespace. Every field except
 * the namespace is a boxed type that may be null, and equals, hashCode and toString treat a null
 * field as a value of its own. The three methods visit the fields in the same order, so equal
 * instances get equal hashes.
 */
package app.task.dto;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarDTO {
    public final Long id;
    public final Long startTime;
    public final Long endTime;
    public final Integer reminder;
    public final Boolean isAllDay;
    public final String attendeeName;
    public final String attendeeEmail;
    public final String attendeeNamespace;

    public CalendarDTO(Long id, Long startTime, Long endTime, Integer reminder, Boolean isAllDay, String attendeeName, String attendeeEmail, String attendeeNamespace) {
        // Only attendeeNamespace is checked; hashCode relies on this when it calls
        // attendeeNamespace.hashCode() without a null test.
        Intrinsics.checkNotNullParameter(attendeeNamespace, "attendeeNamespace");
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.reminder = reminder;
        this.isAllDay = isAllDay;
        this.attendeeName = attendeeName;
        this.attendeeEmail = attendeeEmail;
        this.attendeeNamespace = attendeeNamespace;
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
     * Returns the boxed flag as stored, so callers may get null rather than false.
     */
    public final Boolean isAllDay() {
        return this.isAllDay;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CalendarDTO)) {
                return false;
            }

            CalendarDTO that = (CalendarDTO)other;
            // areEqual treats two nulls as equal and a null against a value as unequal, so an
            // entry with no id equals another entry with no id when all its other fields match.
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.startTime, that.startTime)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.endTime, that.endTime)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.reminder, that.reminder)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.isAllDay, that.isAllDay)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.attendeeName, that.attendeeName)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.attendeeEmail, that.attendeeEmail)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.attendeeNamespace, that.attendeeNamespace)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each nullable field adds 0 when null: with every field null and the namespace "a",
        // result stays 0 throughout and the method returns 0*31 + 97 = 97.
        Long longValue = this.id;
        int emailHash = 0;
        int result = ((longValue == null ? 0 : longValue.hashCode()) * 31 + (this.startTime == null ? 0 : this.startTime.hashCode())) * 31;
        longValue = this.endTime;
        result = (result + (longValue == null ? 0 : longValue.hashCode())) * 31;
        Integer reminderValue = this.reminder;
        result = (result + (reminderValue == null ? 0 : reminderValue.hashCode())) * 31;
        Boolean allDay = this.isAllDay;
        // Boolean hashes as 1231 for true and 1237 for false, so the all-day flag changes the
        // result even when every other field matches.
        result = (result + (allDay == null ? 0 : allDay.hashCode())) * 31;
        String text = this.attendeeName;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.attendeeEmail;
        if (text != null) {
            emailHash = text.hashCode();
        }

        return (result + emailHash) * 31 + this.attendeeNamespace.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDTO(id=" + this.id + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", reminder=" + this.reminder + ", isAllDay=" + this.isAllDay + ", attendeeName=" + this.attendeeName + ", attendeeEmail=" + this.attendeeEmail + ", attendeeNamespace=" + this.attendeeNamespace + ")";
    }
}
