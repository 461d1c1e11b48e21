/*
 * Holds one task row joined with a contact's details: task data such as title, priority, alarm,
 * location, calendar, completion, attachments and several timestamps, plus the contact's name,
 * email, number, image and lookup id. Instances are built once through the single constructor and
 * read through getters, most of which satisfy TaskItem. equals, hashCode and toString each cover
 * all 24 fields in the same order, so two instances holding identical data compare equal. Only
 * name is checked for null at construction; every other reference field may be null, and equality
 * and hashing handle null explicitly.
 */
package app.model3;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TaskContact implements TaskItem {
    /**
     * Each attachment is a Long and String pair; the list reference is stored as passed and
     * compared element by element in equals.
     */
    public final List<Pair<Long, String>> attachments;
    public final String email;
    public final long labelId;
    public final String name;
    public final String number;
    /**
     * The only non-final field, yet it takes part in equals and hashCode, so assigning it after an
     * instance is placed in a hash-based collection changes its hash and the entry can no longer
     * be found by lookup.
     */
    public int color;
    public final String image;
    public final String lookupId;
    public final long uid;
    /**
     * Boxed, so it may be null; null and a present value are never equal, and null adds 0 to the
     * hash.
     */
    public final Long alarm;
    public final long contactId;
    public final long created;
    public final long taskLastModified;
    public final Long eventId;
    public final String subtitle;
    public final CalendarDisplay calendar;
    public final String title;
    public final TaskLocationDisplay location;
    /**
     * Boxed Long, so null is possible and is kept distinct from every numeric value in equals.
     */
    public final Long completed;
    public final int isNote;
    public final int priority;
    public final int identity;
    public final int notesVisible;
    public final long lastModified;

    /**
     * Stores every argument as given, with no copying and no validation beyond the name check; the
     * parameter order differs from the field declaration order, so callers must follow the
     * parameter list, not the fields.
     */
    public TaskContact(long uid, long contactId, String name, String title, String subtitle, int priority, TaskLocationDisplay location, int isNote, Long alarm, Long eventId, CalendarDisplay calendar, Long completed, List<Pair<Long, String>> attachments, long lastModified, long taskLastModified, long created, int color, String email, String number, String image, int identity, String lookupId, long labelId, int notesVisible) {
        // Fails fast with an exception when name is null, which lets hashCode call
        // getName().hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(name, "name");
        this.uid = uid;
        this.contactId = contactId;
        this.name = name;
        this.title = title;
        this.subtitle = subtitle;
        this.priority = priority;
        this.location = location;
        this.isNote = isNote;
        this.alarm = alarm;
        this.eventId = eventId;
        this.calendar = calendar;
        this.completed = completed;
        this.attachments = attachments;
        this.lastModified = lastModified;
        this.taskLastModified = taskLastModified;
        this.created = created;
        this.color = color;
        this.email = email;
        this.number = number;
        this.image = image;
        this.identity = identity;
        this.lookupId = lookupId;
        this.labelId = labelId;
        this.notesVisible = notesVisible;
    }

    @Override
    public List<Pair<Long, String>> getAttachments() {
        return this.attachments;
    }

    @Override
    public Long getCompleted() {
        return this.completed;
    }

    @Override
    public long getUid() {
        return this.uid;
    }

    @Override
    public Long getEventId() {
        return this.eventId;
    }

    /**
     * The id reported to TaskItem is the contact id, not uid; both are stored and compared
     * separately.
     */
    @Override
    public long getId() {
        return this.contactId;
    }

    /**
     * Compares fields one at a time and returns false at the first mismatch; primitives use !=,
     * and references go through Intrinsics.areEqual, which treats two nulls as equal and otherwise
     * calls equals, so location, calendar and the attachment list need their own value equals for
     * this to compare by content.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskContact)) {
            return false;
        }
        TaskContact other = (TaskContact) obj;
        if(this.getUid() != other.getUid()) {
            return false;
        }
        if(this.getId() != other.getId()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getName(), other.getName())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getTitle(), other.getTitle())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getSubtitle(), other.getSubtitle())) {
            return false;
        }
        if(this.getPriority() != other.getPriority()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getLocation(), other.getLocation())) {
            return false;
        }
        if(this.getIsNote() != other.getIsNote()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getAlarm(), other.getAlarm())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getEventId(), other.getEventId())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getCalendar(), other.getCalendar())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getCompleted(), other.getCompleted())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getAttachments(), other.getAttachments())) {
            return false;
        }
        if(this.getLastModified() != other.getLastModified()) {
            return false;
        }
        if(this.getTaskLastModified() != other.getTaskLastModified()) {
            return false;
        }
        if(this.getCreated() != other.getCreated()) {
            return false;
        }
        // getColor() returns color, while getPriority() returns priority; both are compared.
        if(this.getColor() != other.getColor()) {
            return false;
        }
        // The contact-only fields from here on are read directly rather than through getEmail and
        // the other getters, which return the same values.
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.number, other.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
        }
        if(this.identity != other.identity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lookupId, other.lookupId)) {
            return false;
        }
        if(this.labelId != other.labelId) {
            return false;
        }
        if(this.notesVisible != other.notesVisible) {
            return false;
        }
        return true;
    }

    @Override
    public Long getAlarm() {
        return this.alarm;
    }

    @Override
    public long getCreated() {
        return this.created;
    }


    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public long getTaskLastModified() {
        return this.taskLastModified;
    }

    /**
     * Folds the same 24 fields as equals, in the same order, with the multiply-by-31 step, so
     * equal objects always hash alike; null references add 0, and longs go through Long.hashCode,
     * which mixes the high and low 32 bits.
     */
    @Override
    public int hashCode() {
        // Seeds with the uid hash; for uid 1 and contactId 2 the first two steps give 1 and then
        // 31 * 1 + 2 = 33.
        int hash = Long.hashCode(getUid());
        hash = 31 * hash + Long.hashCode(getId());
        // No null guard, because the constructor rejects a null name.
        hash = 31 * hash + getName().hashCode();
        hash = 31 * hash + (getTitle() == null ? 0 : getTitle().hashCode());
        hash = 31 * hash + (getSubtitle() == null ? 0 : getSubtitle().hashCode());
        // getPriority() is the priority field; the getColor() step below folds in color.
        hash = 31 * hash + getPriority();
        hash = 31 * hash + (getLocation() == null ? 0 : getLocation().hashCode());
        hash = 31 * hash + getIsNote();
        hash = 31 * hash + (getAlarm() == null ? 0 : getAlarm().hashCode());
        hash = 31 * hash + (getEventId() == null ? 0 : getEventId().hashCode());
        hash = 31 * hash + (getCalendar() == null ? 0 : getCalendar().hashCode());
        hash = 31 * hash + (getCompleted() == null ? 0 : getCompleted().hashCode());
        hash = 31 * hash + (getAttachments() == null ? 0 : getAttachments().hashCode());
        hash = 31 * hash + Long.hashCode(getLastModified());
        hash = 31 * hash + Long.hashCode(getTaskLastModified());
        hash = 31 * hash + Long.hashCode(getCreated());
        // Int fields such as color, priority and isNote are added as they are, with no extra
        // hashing.
        hash = 31 * hash + getColor();

        hash = 31 * hash + (this.email == null ? 0 : this.email.hashCode());
        hash = 31 * hash + (this.number == null ? 0 : this.number.hashCode());
        hash = 31 * hash + (this.image == null ? 0 : this.image.hashCode());
        hash = 31 * hash + this.identity;
        hash = 31 * hash + (this.lookupId != null ? this.lookupId.hashCode() : 0);
        hash = 31 * hash + Long.hashCode(labelId);
        hash = 31 * hash + notesVisible;

        return hash;
    }

    /**
     * Backed by the priority field; color is exposed through getColor().
     */
    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public CalendarDisplay getCalendar() {
        return this.calendar;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public int getColor() {
        return this.color;
    }

    @Override
    public TaskLocationDisplay getLocation() {
        return this.location;
    }

    @Override
    public int getIsNote() {
        return this.isNote;
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getIdentity() {
        return this.identity;
    }

    public final String getImage() {
        return this.image;
    }

    public final long getLabelId() {
        return this.labelId;
    }

    /**
     * Not marked as an override, unlike getTaskLastModified; the two timestamps are separate
     * fields and both count in equals.
     */
    public long getLastModified() {
        return this.lastModified;
    }

    public final String getLookupId() {
        return this.lookupId;
    }

    /**
     * Lists all 24 fields in equals order; null references print as "null" through string
     * concatenation.
     */
    @Override
    public String toString() {
        // Labels use field names, so color= prints getColor() and subtitle= prints
        // getSubtitle().
        return "TaskContact(uid=" + getUid() + ", contactId=" + getId() + ", name=" + getName() + ", title=" + getTitle() + ", subtitle=" + getSubtitle() + ", priority=" + getPriority() + ", location=" + getLocation() + ", isNote=" + getIsNote() + ", alarm=" + getAlarm() + ", eventId=" + getEventId() + ", calendar=" + getCalendar() + ", completed=" + getCompleted() + ", attachments=" + getAttachments() + ", lastModified=" + getLastModified() + ", taskLastModified=" + getTaskLastModified() + ", created=" + getCreated() + ", color=" + getColor() + ", email=" + email + ", number=" + number + ", image=" + image + ", identity=" + identity + ", lookupId=" + lookupId + ", labelId=" + labelId + ", notesVisible=" + notesVisible + ")";
    }

    /**
     * Never returns null, given the constructor check.
     */
    public String getName() {
        return this.name;
    }

    public final String getNumber() {
        return this.number;

    }
}
