/*
 * Holds one label as an immutable value: a uid, a required name, an orderPosition and the
 * recentlyUsed and lastModified values. Labels sort by uid alone, while equals and hashCode cover
 * all five fields in the same order.
 */
package app.task.dto;

import kotlin.jvm.internal.Intrinsics;

public final class LabelDTO implements Comparable<LabelDTO> {
  public final long uid;

  public final String name;

  public final int orderPosition;

  public final long recentlyUsed;

  public final long lastModified;

  public LabelDTO(
      long uid,
      String name,
      int orderPosition,
      long recentlyUsed,
      long lastModified) {
    // name must be non-null, so hashCode can call name.hashCode() without a null test.
    Intrinsics.checkNotNullParameter(name, "name");
    this.uid = uid;
    this.name = name;
    this.orderPosition = orderPosition;
    this.recentlyUsed = recentlyUsed;
    this.lastModified = lastModified;
  }

  public final String getName() {
    return this.name;
  }

  public final int getOrderPosition() {
    return this.orderPosition;
  }

  public final long getRecentlyUsed() {
    return this.recentlyUsed;
  }

  public final long getLastModified() {
    return this.lastModified;
  }

  public final long getUid() {
    return this.uid;
  }

  @Override
  public int compareTo(LabelDTO other) {
    // A null other fails with an exception before the uid values are compared.
    Intrinsics.checkNotNullParameter(other, "other");
    // uid values compare numerically: 20 sorts before 100. Labels with
    // the same uid compare as 0 even when name or orderPosition differ, so orderPosition plays no
    // part in this ordering.
    return Long.compare(this.uid, other.uid);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof LabelDTO)) {
        return false;
      }

      LabelDTO that = (LabelDTO) other;
      // The first mismatching field, checked in constructor order, returns false; only name goes
      // through areEqual.
      if (this.uid != that.uid) {
        return false;
      }

      if (!Intrinsics.areEqual(this.name, that.name)) {
        return false;
      }

      if (this.orderPosition != that.orderPosition) {
        return false;
      }

      if (this.recentlyUsed != that.recentlyUsed) {
        return false;
      }

      if (this.lastModified != that.lastModified) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    byte prime = 31;
    // With uid 1, name "a" and the other three fields 0, the steps give 1, 128, 3968, 123008 and
    // finally 3813248.
    int result = Long.hashCode(this.uid);
    result = result * prime + this.name.hashCode();
    result = result * prime + this.orderPosition;
    result = result * prime + Long.hashCode(this.recentlyUsed);
    return result * prime + Long.hashCode(this.lastModified);
  }

  @Override
  public String toString() {
    return "LabelDTO(uid="
        + this.uid
        + ", name="
        + this.name
        + ", orderPosition="
        + this.orderPosition
        + ", recentlyUsed="
        + this.recentlyUsed
        + ", lastModified="
        + this.lastModified
        + ")";
  }
}
