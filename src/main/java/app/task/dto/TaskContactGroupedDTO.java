/*
 * Pairs one ExpandRequest with its grouped tasks behind ContactItem, with the same shape as the
 * category grouping but as a separate type.
 */
package app.task.dto;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TaskContactGroupedDTO implements ContactItem {
  public final ExpandRequest categorized;
  public List<Task> tasks;

  public TaskContactGroupedDTO(final ExpandRequest categorized, final List<Task> tasks) {
    Intrinsics.checkNotNullParameter(categorized, "categorized");
    Intrinsics.checkNotNullParameter(tasks, "tasks");
    this.categorized = categorized;
    this.tasks = tasks;
  }

  @Override
  public void setTasks(List<Task> tasks) {
    // null is refused here, as in the constructor; any non-null list replaces the current one as
    // passed.
    Intrinsics.checkNotNullParameter(tasks, "<set-?>");
    this.tasks = tasks;
  }

  @Override
  public ExpandRequest getCategorized() {
    return this.categorized;
  }

  @Override
  public List<Task> getTasks() {
    return this.tasks;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      // The instanceof test makes a contact group unequal to a category group even when both hold
      // equal values.
      if (!(other instanceof TaskContactGroupedDTO)) {
        return false;
      }

      TaskContactGroupedDTO that = (TaskContactGroupedDTO) other;
      if (!Intrinsics.areEqual(this.getCategorized(), that.getCategorized())) {
        return false;
      }

      return Intrinsics.areEqual(this.getTasks(), that.getTasks());
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Combines the group hash times 31 with the list hash, so a changed list or reordered tasks
    // give a new value.
    return this.getCategorized().hashCode() * 31 + this.getTasks().hashCode();
  }

  @Override
  public String toString() {
    return "TaskContactGroupedDTO(categorized="
        + this.getCategorized()
        + ", tasks="
        + this.getTasks()
        + ")";
  }
}
