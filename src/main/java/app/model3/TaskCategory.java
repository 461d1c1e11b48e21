/*
 * Holds one task as shown under a contact or category and serves it through the TaskItem getters.
 * Besides the task's own values, it carries attachments as pairs of a Long and a String, three
 * timestamps, and the category and recent-use values. getId returns contactId, while the task's
 * own identifier comes from getUid. Most values are fixed at construction, but completed and color
 * can change, and complete() sets completed to the current time. equals and hashCode cover all
 * nineteen values.
 */
package app.model3;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class TaskCategory implements TaskItem {

    public final long uid;

    /**
     * Returned by getId.
     */
    public final long contactId;

    public final String name;

    public final String title;

    public final String subtitle;

    public final int priority;

    public final TaskLocationDisplay location;

    /**
     * Returned by getIsNote, and through it by TaskItem.getStatus.
     */
    public final int isNote;

    /**
     * Returned by getAlarm, and through it by TaskItem.getReminderDate.
     */
    public final Long alarm;

    public final Long eventId;

    public final CalendarDisplay calendar;

    /**
     * May be null. complete() stores the current time here in milliseconds, and
     * TaskItem.getDateHistory returns this value.
     */
    public Long completed;

    public final List<Pair<Long, String>> attachments;

    public final long lastModified;
    public final long taskLastModified;
    /**
     * Returned by getCreated, and through it by TaskItem.getDateCreated.
     */
    public final long created;
    /**
     * color, like completed, is mutable and takes part in equals and hashCode. Changing it while the
     * task is a hash key or set member strands it there.
     */
    public int color;
    public final Long categoryId;
    /**
     * categoryId has its own getter, but recentlyUsed has none here and is reached through the
     * public field.
     */
    public final Long recentlyUsed;

    public TaskCategory(long uid, long contactId, String name, String title, String subtitle, int priority, TaskLocationDisplay location, int isNote, Long alarm, Long eventId, CalendarDisplay calendar, Long completed, List<Pair<Long, String>> attachments, long lastModified, long taskLastModified, long created, int color, Long categoryId, Long recentlyUsed) {
        // Only name is checked for null. Every other reference value, including attachments, may
        // be null, and the getters return it as is.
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
        this.categoryId = categoryId;
        this.recentlyUsed = recentlyUsed;
    }

    @Override
    public List<Pair<Long, String>> getAttachments() {
        return this.attachments;
    }

    @Override
    public CalendarDisplay getCalendar() {
        return this.calendar;
    }

    @Override
    public Long getCompleted() {
        return this.completed;
    }

    /**
     * Marks the task completed now, as its row shows it before the view model stores the time
     * (the history page does this for a category's task).
     */
    public final void complete() {
        // Reads System.currentTimeMillis on each call, so calling it again moves the time forward
        // and changes what equals and hashCode report.
        this.completed = System.currentTimeMillis();
    }

    @Override
    public long getCreated() {
        return this.created;
    }

    @Override
    public Long getEventId() {
        return this.eventId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskCategory)) {
            return false;
        }
        TaskCategory taskCategory = (TaskCategory) obj;
        // Compares the first eighteen values in one chain in constructor order, stopping at the
        // first difference, and recentlyUsed is compared last. Nullable values go through
        // Intrinsics.areEqual, and attachments is compared with List.equals, element by element.
        if (getUid() != taskCategory.getUid() || getId() != taskCategory.getId() || !Intrinsics.areEqual(getName(), taskCategory.getName()) || !Intrinsics.areEqual(getTitle(), taskCategory.getTitle()) || !Intrinsics.areEqual(getSubtitle(), taskCategory.getSubtitle()) || getPriority() != taskCategory.getPriority() || !Intrinsics.areEqual(getLocation(), taskCategory.getLocation()) || getIsNote() != taskCategory.getIsNote() || !Intrinsics.areEqual(getAlarm(), taskCategory.getAlarm()) || !Intrinsics.areEqual(getEventId(), taskCategory.getEventId()) || !Intrinsics.areEqual(getCalendar(), taskCategory.getCalendar()) || !Intrinsics.areEqual(getCompleted(), taskCategory.getCompleted()) || !Intrinsics.areEqual(getAttachments(), taskCategory.getAttachments()) || getLastModified() != taskCategory.getLastModified() || getTaskLastModified() != taskCategory.getTaskLastModified() || getCreated() != taskCategory.getCreated() || getColor() != taskCategory.getColor() || !Intrinsics.areEqual(this.categoryId, taskCategory.categoryId)) {
            return false;
        }
        return Intrinsics.areEqual(this.recentlyUsed, taskCategory.recentlyUsed);
    }

    public String getName() {
        return this.name;
    }

    @Override
    public long getId() {
        return this.contactId;
    }

    public long getLastModified() {
        return this.lastModified;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Folds all nineteen values in equals order with factor 31. Each nullable value adds 0
        // when null instead of calling hashCode, so a task with no title, location or attachments
        // still hashes.
        int base = ((((Long.hashCode(getUid()) * 31) + Long.hashCode(getId())) * 31) + getName().hashCode()) * 31;
        String title = getTitle();
        int attachmentsHash = 0;
        int withTitle = (base + (title == null ? 0 : title.hashCode())) * 31;
        String subtitle = getSubtitle();
        int withSubtitle = (((withTitle + (subtitle == null ? 0 : subtitle.hashCode())) * 31) + getPriority()) * 31;
        TaskLocationDisplay location = getLocation();
        int withLocation = (((withSubtitle + (location == null ? 0 : location.hashCode())) * 31) + getIsNote()) * 31;
        Long alarm = getAlarm();
        int withAlarm = (withLocation + (alarm == null ? 0 : alarm.hashCode())) * 31;
        Long eventId = getEventId();
        int withEventId = (withAlarm + (eventId == null ? 0 : eventId.hashCode())) * 31;
        CalendarDisplay calendar = getCalendar();
        int withCalendar = (withEventId + (calendar == null ? 0 : calendar.hashCode())) * 31;
        Long completed = getCompleted();
        int withCompleted = (withCalendar + (completed == null ? 0 : completed.hashCode())) * 31;
        List<Pair<Long, String>> attachments = getAttachments();
        if (attachments != null) {
            attachmentsHash = attachments.hashCode();
        }
        // lastModified, taskLastModified, created and color are folded in one expression, in the
        // same order equals checks them.
        int withColor = ((((((((((withCompleted + attachmentsHash) * 31) + Long.hashCode(getLastModified())) * 31) + Long.hashCode(getTaskLastModified())) * 31) + Long.hashCode(getCreated())) * 31) + getColor())) * 31;
        Long categoryId = this.categoryId;
        int withCategoryId = (withColor + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        Long recentlyUsed = this.recentlyUsed;
        return withCategoryId + (recentlyUsed != null ? recentlyUsed.hashCode() : 0);
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public int getIsNote() {
        return this.isNote;
    }

    @Override
    public long getUid() {
        return this.uid;
    }

    @Override
    public TaskLocationDisplay getLocation() {
        return this.location;
    }

    @Override
    public int getColor() {
        return this.color;
    }

    @Override
    public long getTaskLastModified() {
        return this.taskLastModified;
    }

    public final Long getCategoryId() {
        return this.categoryId;
    }

    @Override
    public String toString() {
        // Labels getId's value as contactId, the field it reads, so the printout does not confuse
        // it with uid.
        return "TaskCategory(uid=" + getUid() + ", contactId=" + getId() + ", name=" + getName() + ", title=" + getTitle() + ", subtitle=" + getSubtitle() + ", priority=" + getPriority() + ", location=" + getLocation() + ", isNote=" + getIsNote() + ", alarm=" + getAlarm() + ", eventId=" + getEventId() + ", calendar=" + getCalendar() + ", completed=" + getCompleted() + ", attachments=" + getAttachments() + ", lastModified=" + getLastModified() + ", taskLastModified=" + getTaskLastModified() + ", created=" + getCreated() + ", color=" + getColor() + ", categoryId=" + this.categoryId + ", recentlyUsed=" + this.recentlyUsed + ")";
    }

    @Override
    public Long getAlarm() {
        return this.alarm;
    }
}
