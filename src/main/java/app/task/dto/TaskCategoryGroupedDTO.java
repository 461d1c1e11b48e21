/*
 * Pairs one ExpandRequest with the list of tasks grouped under it and exposes both through
 * ContactItem. The group stays fixed, but the list can be replaced through setTasks, and equality
 * and hashing depend on both.
 */
package app.task.dto;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCategoryGroupedDTO implements ContactItem {
  public final ExpandRequest categorized;
  public List<Task> tasks;

  public TaskCategoryGroupedDTO(final ExpandRequest categorized, final List<Task> tasks) {
    Intrinsics.checkNotNullParameter(categorized, "categorized");
    Intrinsics.checkNotNullParameter(tasks, "tasks");
    this.categorized = categorized;
    this.tasks = tasks;
  }

  @Override
  public void setTasks(List<Task> tasks) {
    // Rejects null here, just as the constructor does.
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
      if (!(other instanceof TaskCategoryGroupedDTO)) {
        return false;
      }

      TaskCategoryGroupedDTO that = (TaskCategoryGroupedDTO) other;
      if (!Intrinsics.areEqual(this.getCategorized(), that.getCategorized())) {
        return false;
      }

      // List equality goes element by element and depends on order, so the same tasks in another
      // order make two groups unequal.
      return Intrinsics.areEqual(this.getTasks(), that.getTasks());
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Replacing the list through setTasks changes this hash.
    return this.getCategorized().hashCode() * 31 + this.getTasks().hashCode();
  }

  @Override
  public String toString() {
    return "TaskCategoryGroupedDTO(categorized="
        + this.getCategorized()
        + ", tasks="
        + this.getTasks()
        + ")";
  }
}
