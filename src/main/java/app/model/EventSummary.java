package app.model;

/**
 * Every field is boxed and may be null. Without equals or hashCode overrides, two summaries are
 * equal only when they are the same instance.
 */
public final class EventSummary {
    public final Long id;
    public final Long calendarId;
    public final Long categoryId;
    public final Integer priority;
    public final Integer reminder;
    public final Attendee attendee;
    
    public EventSummary(Long id, Long calendarId, Long categoryId,
        Integer priority, Integer reminder, Attendee attendee) {
        this.id = id;
        this.calendarId = calendarId;
        this.categoryId = categoryId;
        this.priority = priority;
        this.reminder = reminder;
        this.attendee = attendee;
    }
    
    
    
    public final Long getId() {
        return this.id;
    }
    
    
    
    public final Long getCalendarId() {
        return this.calendarId;
    }
    
    
    
    public final Long getCategoryId() {
        return this.categoryId;
    }
    
    
    
    public final Integer getPriority() {
        return this.priority;
    }
    
    
    
    public final Integer getReminder() {
        return this.reminder;
    }
    
    
    
    public final Attendee getAttendee() {
        return this.attendee;
    }
    
}
