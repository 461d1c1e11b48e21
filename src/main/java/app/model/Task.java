/*
 * Holds one task row as sixteen immutable values from the constructor, plus two slots, event and
 * attachments, that callers fill in later. Readers use the getters, and copy and copy$default
 * produce a changed Task, with copy$default choosing field by field between the old Task and new
 * arguments through a bit mask. equals compares the values in declaration order and hashCode folds
 * them in the same order, so any two Tasks equal by equals also have equal hash codes.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Value type for a task row. The sixteen constructor fields are final and decide equals, hashCode,
 * toString and copy. event and attachments are mutable and take part in none of them.
 */
public final class Task {
    /**
     * Leads both the equals chain and the hash fold, so tasks with different uid values are told
     * apart at the first comparison.
     */
    public final long uid;
    public final long contactId;
    @Nullable
    public final Long categoryId;
    public final int isNote;
    @Nullable
    public final String title;
    @Nullable
    public final String description;
    @Nullable
    public final String location;
    @Nullable
    public final Double latitude;
    @Nullable
    public final Double longitude;
    public final int priority;
    @Nullable
    public final Long eventId;
    @Nullable
    public final Long calendar;
    @Nullable
    public final Long reminder;
    public final long created;
    public final long lastModified;
    @Nullable
    public final Long completedTime;
    /**
     * Not a constructor argument: it starts null and changes only through setEvent or a direct
     * write to this public field.
     */
    @Nullable
    public EventSummary event;
    /**
     * Like event, it starts null; the list reference is stored as given, with no copy.
     */
    @Nullable
    public List<Attachment> attachments;

    /**
     * No argument is checked or normalised: boxed fields may be null, primitives take any value,
     * and strings are stored as given, so later equality depends on exactly what was passed.
     */
    public Task(long uid, long contactId, @Nullable Long categoryId, int isNote, @Nullable String title, @Nullable String description, @Nullable String location, @Nullable Double latitude, @Nullable Double longitude, int priority, @Nullable Long eventId, @Nullable Long calendar, @Nullable Long reminder, long created, long lastModified, @Nullable Long completedTime) {
        this.uid = uid;
        this.contactId = contactId;
        this.categoryId = categoryId;
        this.isNote = isNote;
        this.title = title;
        this.description = description;
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
        this.priority = priority;
        this.eventId = eventId;
        this.calendar = calendar;
        this.reminder = reminder;
        this.created = created;
        this.lastModified = lastModified;
        this.completedTime = completedTime;
    }

    public final long getUid() {
        return uid;
    }

    public final long getContactId() {
        return contactId;
    }

    @Nullable
    public final Long getCategoryId() {
        return categoryId;
    }
    public final int getIsNote() {
        return isNote;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @Nullable
    public final String getDescription() {
        return description;
    }

    @Nullable
    public final String getLocation() {
        return location;
    }

    @Nullable
    public final Double getLatitude() {
        return latitude;
    }

    @Nullable
    public final Double getLongitude() {
        return longitude;
    }

    public final int getPriority() {
        return priority;
    }

    @Nullable
    public final Long getEventId() {
        return eventId;
    }

    @Nullable
    public final Long getCalendar() {
        return calendar;
    }

    @Nullable
    public final Long getReminder() {
        return reminder;
    }

    public final long getCreated() {
        return created;
    }

    public final long getLastModified() {
        return lastModified;
    }

    @Nullable
    public final Long getCompletedTime() {
        return completedTime;
    }
    @Nullable
    public final EventSummary getEvent() {
        return event;
    }

    /**
     * Changing event or attachments leaves hashCode unchanged, so a Task can still be found in
     * hash-based collections after either setter runs.
     */
    public final void setEvent(@Nullable EventSummary event) {
        this.event = event;
    }

    /**
     * Hands out the stored list itself, so a caller holding it sees later changes made through
     * that same list.
     */
    @Nullable
    public final List<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * Stores the reference as given, including null; nothing is copied or checked.
     */
    public final void setAttachments(@Nullable List<Attachment> attachments) {
        this.attachments = attachments;
    }

    // Each bit set in mask takes that field from the given task instead of the passed value.
    public static Task copy$default(Task task, long uid, long contactId, Long categoryId, int isNote, String title, String description, String location, Double latitude, Double longitude, int priority, Long eventId, Long calendar, Long reminder, long created, long lastModified, Long completedTime, int mask, Object marker) {
        // Bits follow constructor order, from 1 for uid up to 0x8000 for completedTime. Example:
        // mask 0xFFEF has every bit set except 0x10, so only title comes from the arguments and
        // the other fifteen fields come from task; mask 0 takes all sixteen from the arguments.
        return task.copy((mask & 1) != 0 ? task.uid : uid, (mask & 2) != 0 ? task.contactId : contactId, (mask & 4) != 0 ? task.categoryId : categoryId,
                (mask & 8) != 0 ? task.isNote : isNote, (mask & 0x10) != 0 ? task.title : title, (mask & 0x20) != 0 ? task.description : description,
                (mask & 0x40) != 0 ? task.location : location, (mask & 0x80) != 0 ? task.latitude : latitude, (mask & 0x100) != 0 ? task.longitude : longitude,
                (mask & 0x200) != 0 ? task.priority : priority, (mask & 0x400) != 0 ? task.eventId : eventId, (mask & 0x800) != 0 ? task.calendar : calendar,
                (mask & 0x1000) != 0 ? task.reminder : reminder, (mask & 0x2000) != 0 ? task.created : created, (mask & 0x4000) != 0 ? task.lastModified : lastModified,
                (mask & 0x8000) != 0 ? task.completedTime : completedTime);
    }

    /**
     * Always builds a new Task from exactly these arguments. The result has event and
     * attachments null even if this one had them set.
     */
    @NonNull
    public final Task copy(long uid, long contactId, @Nullable Long categoryId, int isNote, @Nullable String title, @Nullable String description, @Nullable String location, @Nullable Double latitude, @Nullable Double longitude, int priority, @Nullable Long eventId, @Nullable Long calendar, @Nullable Long reminder, long created, long lastModified, @Nullable Long completedTime) {
        // Goes through the constructor, so the new Task refers to the same string and boxed
        // objects that were passed, not to new ones.
        return new Task(uid, contactId, categoryId, isNote, title, description, location, latitude, longitude, priority, eventId, calendar, reminder, created, lastModified, completedTime);
    }

    /**
     * An identity shortcut comes first, then a type check that also makes null return false, then
     * a field-by-field check where the first mismatch returns false.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Task)) {
            return false;
        } else {
            Task that = (Task)other;
            if (this.uid != that.uid) {
                return false;
            } else if (this.contactId != that.contactId) {
                return false;
            } else if (!Intrinsics.areEqual(this.categoryId, that.categoryId)) {
                return false;
            } else if (this.isNote != that.isNote) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.location, that.location)) {
                return false;
            } else if (!Intrinsics.areEqual(this.latitude, that.latitude)) {
                return false;
            } else if (!Intrinsics.areEqual(this.longitude, that.longitude)) {
                return false;
            } else if (this.priority != that.priority) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventId, that.eventId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.calendar, that.calendar)) {
                return false;
            } else if (!Intrinsics.areEqual(this.reminder, that.reminder)) {
                return false;
            } else if (this.created != that.created) {
                return false;
            } else if (this.lastModified != that.lastModified) {
                return false;
            } else {
                // Reaching this line means the first fifteen fields matched, so completedTime
                // alone decides the result.
                return Intrinsics.areEqual(this.completedTime, that.completedTime);
            }
        }
    }

    public int hashCode() {
        // Worked start: uid 1 and contactId 2 give 1*31+2 = 33, and a null categoryId then gives
        // 33*31+0 = 1023; sums that pass the int range wrap around.
        var result = Long.hashCode(this.uid);
        result = result * 31 + Long.hashCode(this.contactId);
        // A null boxed field adds 0, which matches equals, where two nulls count as equal.
        result = result * 31 + (this.categoryId == null ? 0 : this.categoryId.hashCode());
        result = result * 31 + Integer.hashCode(this.isNote);
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
        result = result * 31 + (this.location == null ? 0 : this.location.hashCode());
        // Double.hashCode follows Double.equals, so values equal under the check in equals hash
        // alike.
        result = result * 31 + (this.latitude == null ? 0 : this.latitude.hashCode());
        result = result * 31 + (this.longitude == null ? 0 : this.longitude.hashCode());
        result = result * 31 + Integer.hashCode(this.priority);
        result = result * 31 + (this.eventId == null ? 0 : this.eventId.hashCode());
        result = result * 31 + (this.calendar == null ? 0 : this.calendar.hashCode());
        result = result * 31 + (this.reminder == null ? 0 : this.reminder.hashCode());
        result = result * 31 + Long.hashCode(this.created);
        result = result * 31 + Long.hashCode(this.lastModified);
        result = result * 31 + (this.completedTime == null ? 0 : this.completedTime.hashCode());
        // The value depends on the order of these steps, so reordering them changes every hash,
        // even for equal data.
        return result;
    }

    @NonNull
    public String toString() {
        // Leaves out event and attachments. A null field prints as "null".
        return "Task(uid=" + this.uid + ", contactId=" + this.contactId + ", categoryId=" + this.categoryId + ", isNote=" + this.isNote + ", title=" + this.title + ", description=" + this.description + ", location=" + this.location + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", priority=" + this.priority + ", eventId=" + this.eventId + ", calendar=" + this.calendar + ", reminder=" + this.reminder + ", created=" + this.created + ", lastModified=" + this.lastModified + ", completedTime=" + this.completedTime + ')';
    }
}
