/*
 * Represents one task category with its counters and visibility switches, exposed through the
 * getters that ExpandRequest declares so a category can stand wherever an ExpandRequest is
 * expected. equals and hashCode cover all nine fields in one order, while compareTo sorts by id
 * alone. lastModified, historyVisible and notesVisible are public and non-final, so assigning them
 * after construction changes the equals and hashCode results.
 */
package app.task.dto;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryDTO extends ExpandRequest implements Comparable<CategoryDTO> {
  public final long uid;
  public final long id;
  public final String name;
  public final long recentlyUsed;
  public long lastModified;
  public final int expanded;
  public final int taskCount;
  public int historyVisible;
  public int notesVisible;

  public CategoryDTO(
      final long uid,
      final long id,
      final String name,
      final long recentlyUsed,
      final long lastModified,
      final int expanded,
      final int taskCount,
      final int historyVisible,
      final int notesVisible) {
    // name must be non-null, which lets hashCode call getName().hashCode() without a null test.
    Intrinsics.checkNotNullParameter(name, "name");
    this.uid = uid;
    this.id = id;
    this.name = name;
    this.recentlyUsed = recentlyUsed;
    this.lastModified = lastModified;
    this.expanded = expanded;
    this.taskCount = taskCount;
    this.historyVisible = historyVisible;
    this.notesVisible = notesVisible;
  }

  @Override
  public int getExpanded() {
    return this.expanded;
  }

  @Override
  public int getHistoryVisible() {
    return this.historyVisible;
  }

  @Override
  public long getId() {
    return this.id;
  }

  @Override
  public long getLastModified() {
    return this.lastModified;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public int getNotesVisible() {
    return this.notesVisible;
  }

  @Override
  public long getRecentlyUsed() {
    return this.recentlyUsed;
  }

  @Override
  public long getUid() {
    return this.uid;
  }

  public int getTaskCount() {
    return this.taskCount;
  }

  @Override
  public boolean equals(final Object other) {
    if (this != other) {
      if (!(other instanceof CategoryDTO)) {
        return false;
      }

      final CategoryDTO that = (CategoryDTO) other;
      // The primitive fields compare with != and only the name goes through areEqual; the first
      // differing field ends the check with false.
      if (this.getUid() != that.getUid()) {
        return false;
      }

      if (this.getId() != that.getId()) {
        return false;
      }

      if (!Intrinsics.areEqual(this.getName(), that.getName())) {
        return false;
      }

      if (this.getRecentlyUsed() != that.getRecentlyUsed()) {
        return false;
      }

      if (this.getLastModified() != that.getLastModified()) {
        return false;
      }

      if (this.getExpanded() != that.getExpanded()) {
        return false;
      }

      if (this.getTaskCount() != that.getTaskCount()) {
        return false;
      }

      if (this.getHistoryVisible() != that.getHistoryVisible()) {
        return false;
      }

      if (this.getNotesVisible() != that.getNotesVisible()) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    final byte prime = 31;
    // Folds uid, id, name, recentlyUsed, lastModified, expanded and taskCount with multiplier 31;
    // uid 1, id 2 and name "a" give (1*31+2)*31+97 = 1120 before recentlyUsed is added. Long
    // fields pass through Long.hashCode, which mixes their upper and lower 32 bits.
    final int result =
        (((((Long.hashCode(this.getUid()) * prime + Long.hashCode(this.getId())) * prime
                                + this.getName().hashCode())
                            * prime
                        + Long.hashCode(this.getRecentlyUsed()))
                    * prime
                + Long.hashCode(this.getLastModified()))
                * prime
            + this.getExpanded())
            * prime
            + this.getTaskCount();
    // Adds historyVisible and notesVisible last, in the same order equals checks them, so toggling
    // either switch changes the hash.
    return (result * prime + this.getHistoryVisible()) * prime + this.getNotesVisible();
  }

  @Override
  public int compareTo(final CategoryDTO other) {
    // A null other fails here with an exception instead of reaching the comparison.
    Intrinsics.checkNotNullParameter(other, "other");
    // Ids compare as numbers. Two categories with the same
    // id compare as 0 even when their other fields differ.
    return Long.compare(this.getId(), other.getId());
  }

  @Override
  public String toString() {
    return "CategoryDTO(uid="
        + this.getUid()
        + ", id="
        + this.getId()
        + ", name="
        + this.getName()
        + ", recentlyUsed="
        + this.getRecentlyUsed()
        + ", lastModified="
        + this.getLastModified()
        + ", expanded="
        + this.getExpanded()
        + ", taskCount="
        + this.getTaskCount()
        + ", historyVisible="
        + this.getHistoryVisible()
        + ", notesVisible="
        + this.getNotesVisible()
        + ")";
  }
}
