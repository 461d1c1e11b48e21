/*
 * Immutable snapshot of a calendar id, start and end dates, reminder, all-day value and one
 * Attendee, every one of them boxed and allowed to be null. It overrides neither equals nor
 * hashCode, so two summaries match only when they are the same object.
 */
package app.model;

public final class EventSummary {
    public final Long calendarId;
    public final Long startDate;
    public final Long endDate;
    public final Integer reminder;
    public final Integer allDay;
    public final Attendee attendee;
    
    /**
     * Nothing is checked here, so callers that unbox a getter result must handle null first.
     */
    public EventSummary(Long calendarId, Long startDate, Long endDate,
        Integer reminder, Integer allDay, Attendee attendee) {
        this.calendarId = calendarId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.reminder = reminder;
        this.allDay = allDay;
        this.attendee = attendee;
    }
    
    
    
    public final Long getCalendarId() {
        return this.calendarId;
    }
    
    
    
    public final Long getStartDate() {
        return this.startDate;
    }
    
    
    
    public final Long getEndDate() {
        return this.endDate;
    }
    
    
    
    public final Integer getReminder() {
        return this.reminder;
    }
    
    
    
    public final Integer getAllDay() {
        return this.allDay;
    }
    
    
    
    public final Attendee getAttendee() {
        return this.attendee;
    }
    
}
