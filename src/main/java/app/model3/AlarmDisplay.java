/*
 * Immutable value holding one alarm's time, title, description, priority and the ids of the alarm
 * and its contact, with equality and hashing over all fields.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmDisplay {

    /**
     * A primitive long, so an alarm always has a time; equals compares it exactly.
     */
    public final long time;

    public final String title;

    public final String description;

    public final int priority;

    public final long id;

    public final long contactId;

    public final String name;

    /**
     * title, description and name must be non-null; the checks throw at construction, which lets
     * hashCode call hashCode on them with no null guards.
     */
    public AlarmDisplay(long time, String title, String description, int priority, long id, long contactId, String name) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(name, "name");
        this.time = (time);
        this.title = (title);
        this.description = (description);
        this.priority = (priority);
        this.id = (id);
        this.contactId = (contactId);
        this.name = (name);
    }

    public final long getContactId() {
        return this.contactId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlarmDisplay)) {
            return false;
        }
        AlarmDisplay alarmDisplay = (AlarmDisplay) other;
        // Two alarms are equal only when all seven fields match; the strings are compared with the
        // null-safe areEqual.
        return this.time == alarmDisplay.time && Intrinsics.areEqual(this.title, alarmDisplay.title) && Intrinsics.areEqual(this.description, alarmDisplay.description) && this.priority == alarmDisplay.priority && this.id == alarmDisplay.id && this.contactId == alarmDisplay.contactId && Intrinsics.areEqual(this.name, alarmDisplay.name);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step, so equal
        // alarms always hash alike; int overflow simply wraps.
        return (((((Long.hashCode(this.time) * 31 + this.title.hashCode()) * 31 + this.description.hashCode()) * 31 + this.priority) * 31 + Long.hashCode(this.id)) * 31 + Long.hashCode(this.contactId)) * 31 + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "AlarmDisplay(time=" + this.time + ", title=" + this.title + ", description=" + this.description + ", priority=" + this.priority + ", id=" + this.id + ", contactId=" + this.contactId + ", name=" + this.name + ")";
    }
}
