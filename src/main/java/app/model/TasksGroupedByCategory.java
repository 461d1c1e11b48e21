/*
 * Pairs a Category with its task list over Grouping, with value equality on the category and the
 * list but not on source.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TasksGroupedByCategory extends Grouping {
    @NonNull
    public Category category;
    @NonNull
    public List<Task> tasks;

    public TasksGroupedByCategory(@NonNull Category category, @NonNull List<Task> tasks) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        this.category = category;
        this.tasks = tasks;
    }

    @NonNull
    public final Category getCategory() {
        return this.category;
    }

    @NonNull
    public final List<Task> getTasks() {
        return this.tasks;
    }

    /**
     * Replacing the list changes equals and hashCode, so an instance stored in a HashSet or used
     * as a map key may no longer be found after setTasks.
     */
    public final void setTasks(@NonNull List<Task> tasks) {
        Intrinsics.checkNotNullParameter(tasks, "<set-?>");
        this.tasks = tasks;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TasksGroupedByCategory)) {
            return false;
        } else {
            TasksGroupedByCategory that = (TasksGroupedByCategory)other;
            if (!Intrinsics.areEqual(this.category, that.category)) {
                return false;
            } else {
                // List equality goes element by element in order using Task.equals, so the same
                // tasks in another order are unequal, while tasks that differ only in event or
                // attachments still match.
                return Intrinsics.areEqual(this.tasks, that.tasks);
            }
        }
    }

    public int hashCode() {
        var result = this.category.hashCode();
        result = result * 31 + this.tasks.hashCode();
        return result;
    }

    @NonNull
    public String toString() {
        return "TasksGroupedByCategory(category=" + this.category + ", tasks=" + this.tasks + ')';
    }
}
