/*
 * Pairs one task group section with the list of task items shown under it, and gives the pair
 * value equality, hashing and a string form. Both parts are required to be non-null.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TaskSectionDisplay {
    public final TaskGroupSection taskGroupSection;
    public final List<TaskItem> tasks;

    public TaskSectionDisplay(TaskGroupSection taskGroupSection, List<? extends TaskItem> tasks) {
        Intrinsics.checkNotNullParameter(taskGroupSection, "taskGroupSection");
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        this.taskGroupSection = taskGroupSection;
        // The cast only changes the declared element type; the same list object is kept, so later
        // changes made through the caller's reference show up here and in equals and hashCode.
        this.tasks = (List<TaskItem>) tasks;
    }

    public final TaskGroupSection getTaskGroupSection() {
        return this.taskGroupSection;
    }

    public final List<TaskItem> getTasks() {
        return this.tasks;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskSectionDisplay)) {
            return false;
        }
        TaskSectionDisplay other = (TaskSectionDisplay) obj;
        if (!Intrinsics.areEqual(this.taskGroupSection, other.taskGroupSection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tasks, other.tasks)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Neither field can be null after the constructor checks, so both hash directly.
        int hash = this.taskGroupSection.hashCode();
        hash = 31 * hash + this.tasks.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "TaskSectionDisplay(taskGroupSection=" + this.taskGroupSection + ", tasks=" + this.tasks + ")";
    }
}
