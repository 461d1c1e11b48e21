/*
 * Bundles a Task with its Contact, an optional Category and an optional attachment list on top of
 * Grouping, with value equality over those four fields.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Grouping's source takes no part in equals, hashCode or toString, so two bundles with different
 * sources can still be equal.
 */
public final class TaskContactCategory extends Grouping {
    /**
     * All four fields are public and non-final; writing one directly changes the hash, after which
     * a HashSet holding the bundle may no longer find it.
     */
    @NonNull
        public Task task;
    @Nullable
        public Category category;
    @NonNull
        public Contact contact;
    @Nullable
        public List<Attachment> attachments;

   /**
    * Only task and contact are checked for null; category and attachments may be null.
    */
   public TaskContactCategory(@NonNull Task task, @Nullable Category category, @NonNull Contact contact, @Nullable List<Attachment> attachments) {
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(contact, "contact");
        this.task = task;
        this.category = category;
        this.contact = contact;
        this.attachments = attachments;
    }

    @NonNull
    public final Task getTask() {
        return this.task;
    }

    @Nullable
    public final Category getCategory() {
        return this.category;
    }

    @NonNull
    public final Contact getContact() {
        return this.contact;
    }

    @Nullable
    public final List<Attachment> getAttachments() {
        return this.attachments;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TaskContactCategory)) {
            return false;
        } else {
            TaskContactCategory that = (TaskContactCategory)other;
            // Task equality ignores the Task's own event and attachments, so only this bundle's
            // attachments field brings attachments into the comparison.
            if (!Intrinsics.areEqual(this.task, that.task)) {
                return false;
            } else if (!Intrinsics.areEqual(this.category, that.category)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contact, that.contact)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.attachments, that.attachments);
            }
        }
    }

    public int hashCode() {
        var result = this.task.hashCode();
        result = result * 31 + (this.category == null ? 0 : this.category.hashCode());
        result = result * 31 + this.contact.hashCode();
        result = result * 31 + (this.attachments == null ? 0 : this.attachments.hashCode());
        return result;
    }

    @NonNull
    public String toString() {
        return "TaskContactCategory(task=" + this.task + ", category=" + this.category + ", contact=" + this.contact + ", attachments=" + this.attachments + ')';
    }
}
