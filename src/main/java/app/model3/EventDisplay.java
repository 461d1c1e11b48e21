/*
 * Immutable data for one event shown on a calendar day, with optional start and end times, a
 * location and a list of attachment pairs. No argument is null-checked, and since equals is not
 * overridden, two events are equal only when they are the same instance.
 */
package app.model3;

import kotlin.Pair;

import java.util.List;

/**
 * An event shown on a calendar day.
 */
public final class EventDisplay {
    public final long id;

    public final String title;

    public final String description;

    /**
     * A primitive long, unlike startTime and endTime, which may be null.
     */
    public final long eventTime;

    public final boolean allDay;

    public final Long startTime;

    public final Long endTime;

    public final TaskLocationDisplay location;

    /**
     * Each pair holds a Long and a String; the list is stored as given.
     */
    public final List<Pair<Long, String>> attachments;

    /**
     * Accepts null for any reference argument.
     */
    public EventDisplay(long id, String title, String description, long eventTime, boolean allDay, Long startTime, Long endTime, TaskLocationDisplay location, List<Pair<Long, String>> attachments) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.eventTime = eventTime;
        this.allDay = allDay;
        this.startTime = startTime;
        this.endTime = endTime;
        this.location = location;
        this.attachments = attachments;
    }

    public final List<Pair<Long, String>> getAttachments() {
        return this.attachments;
    }

    public final Long getEndTime() {
        return this.endTime;
    }

    public final Long getStartTime() {
        return this.startTime;
    }

    public final long getId() {
        return this.id;
    }

    public final TaskLocationDisplay getLocation() {
        return this.location;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getEventTime() {
        return this.eventTime;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isAllDay() {
        return this.allDay;
    }
}
