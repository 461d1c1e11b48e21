/*
 * Groups a contact with its task list on top of Grouping's source field; the contact has only a
 * getter, while setTasks can swap the list and rejects null.
 */
package app.model;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Neither this class nor Grouping overrides equals or hashCode, so two instances are equal only
 * when they are the same object.
 */
public final class ContactGroupedTasks extends Grouping {
    @NonNull
    public Contact contact;
    @NonNull
    public List<Task> tasks;

    public ContactGroupedTasks(@NonNull Contact contact, @NonNull List<Task> tasks) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        this.contact = contact;
        this.tasks = tasks;

    }

    @NonNull
    public final Contact getContact() {
        return this.contact;
    }

    @NonNull
    public final List<Task> getTasks() {
        return this.tasks;
    }

    public final void setTasks(@NonNull List<Task> tasks) {
        Intrinsics.checkNotNullParameter(tasks, "<set-?>");
        this.tasks = tasks;
    }
}
