/*
 * Holds the chosen contact and task sort orders, both required to be non-null at construction and
 * in the setters. equals and hashCode combine the two, and either field can be replaced in place.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

public final class SortOptions {
    public ContactSortOrder contactSort;
    public TaskSortOrder taskSort;

    public SortOptions(ContactSortOrder contactSortOrder, TaskSortOrder taskSortOrder) {
        Intrinsics.checkNotNullParameter(contactSortOrder, "contactSortSelected");
        Intrinsics.checkNotNullParameter(taskSortOrder, "taskSortSelected");
        this.contactSort = contactSortOrder;
        this.taskSort = taskSortOrder;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortOptions)) {
            return false;
        }
        SortOptions sortOptions = (SortOptions) obj;
        // Enum constants are singletons, so comparing with != matches equals.
        if (this.contactSort != sortOptions.contactSort) {
            return false;
        }
        return this.taskSort == sortOptions.taskSort;
    }

    public final ContactSortOrder getContactSort() {
        return this.contactSort;
    }

    public final TaskSortOrder getTaskSort() {
        return this.taskSort;
    }

    public int hashCode() {
        // Enum hashCode is the identity hash, so this value can differ between runs and is not fit
        // for storing. Within one run, equal options still hash alike.
        return (this.contactSort.hashCode() * 31) + this.taskSort.hashCode();
    }

    public final void setContactSort(ContactSortOrder contactSortOrder) {
        // The setters apply the same null check as the constructor, so neither field can become
        // null and hashCode never meets a null.
        Intrinsics.checkNotNullParameter(contactSortOrder, "<set-?>");
        this.contactSort = contactSortOrder;
    }

    public final void setTaskSort(TaskSortOrder taskSortOrder) {
        Intrinsics.checkNotNullParameter(taskSortOrder, "<set-?>");
        this.taskSort = taskSortOrder;
    }

    public String toString() {
        return "SortOptions(contactSortSelected=" + this.contactSort + ", taskSortSelected=" + this.taskSort + ")";
    }
}
