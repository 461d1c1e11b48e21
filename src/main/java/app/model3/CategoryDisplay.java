/*
 * Holds one category row's nine values for display and serves them through the
 * BaseCategorizeDisplay getters, several of which read a field with a different name:
 * getLastModified reads id, getLabelId reads lastModified, getColorTint reads taskCount, getCount
 * reads expanded and getColor reads notesVisible. copy builds new instances, and
 * copyDefaults$default can fill chosen arguments from the current object. equals and hashCode
 * cover all nine values, while compareTo orders by name alone, ignoring case. expanded,
 * historyVisible, notesVisible and lastModified can change after construction.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryDisplay extends BaseCategorizeDisplay implements Comparable<CategoryDisplay> {
    public final long uid;
    public final long id;
    public final String name;
    public final int taskCount;
    public int expanded;
    public int historyVisible;
    public int notesVisible;
    public final long recentlyUsed;
    public long lastModified;

    public CategoryDisplay(long uid, long id, String name, int taskCount, int expanded, int historyVisible, int notesVisible, long recentlyUsed, long lastModified) {
        // Rejects a null name with an exception before any field is set, so getSubtitle, hashCode
        // and compareTo can rely on a non-null name.
        Intrinsics.checkNotNullParameter(name, "name");
        this.uid = uid;
        this.id = id;
        this.name = name;
        this.taskCount = taskCount;
        this.expanded = expanded;
        this.historyVisible = historyVisible;
        this.notesVisible = notesVisible;
        this.recentlyUsed = recentlyUsed;
        this.lastModified = lastModified;
    }

    // Each set bit in mask keeps the current value of the matching argument.
    public static /* synthetic */ CategoryDisplay copyDefaults$default(CategoryDisplay categoryDisplay, long uid, long id, String name, int taskCount, int expanded, int historyVisible, int notesVisible, long recentlyUsed,
                                                                      long lastModified, int mask, Object marker) {
        // Bits follow the parameter order: 1 uid, 2 id, 4 name, 8 taskCount, 16 expanded, 32
        // historyVisible, 64 notesVisible, 128 recentlyUsed, 256 lastModified. For example, mask 5
        // keeps uid and name and takes the other seven values from the arguments, and mask 0 uses
        // every argument.
        return categoryDisplay.copy((mask & 1) != 0 ? categoryDisplay.getId() : uid, (mask & 2) != 0 ? categoryDisplay.getLastModified() : id, (mask & 4) != 0 ? categoryDisplay.getSubtitle() : name, (mask & 8) != 0 ? categoryDisplay.getColorTint() : taskCount, (mask & 16) != 0 ? categoryDisplay.getCount() : expanded, (mask & 32) != 0 ? categoryDisplay.getCountHistory() : historyVisible, (mask & 64) != 0 ? categoryDisplay.getColor() : notesVisible, (mask & 128) != 0 ? categoryDisplay.getRecentlyUsed() : recentlyUsed, (mask & 256) != 0 ? categoryDisplay.getLabelId() : lastModified);
    }

    @Override
    public int getCount() {
        return this.expanded;
    }

    @Override
    public int getCountHistory() {
        return this.historyVisible;
    }

    @Override
    public long getLastModified() {
        return this.id;
    }

    @Override
    public long getLabelId() {
        return this.lastModified;
    }

    @Override
    public String getSubtitle() {
        return this.name;
    }

    @Override
    public int getColor() {
        return this.notesVisible;
    }

    @Override
    public int getColorTint() {
        return this.taskCount;
    }

    @Override
    public long getId() {
        return this.uid;
    }

    /**
     * Builds a fresh instance and leaves this one unchanged, rejecting a null name the same way
     * the constructor does.
     */
    public final CategoryDisplay copy(long uid, long id, String name, int taskCount, int expanded, int historyVisible, int notesVisible, long recentlyUsed, long lastModified) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new CategoryDisplay(uid, id, name, taskCount, expanded, historyVisible, notesVisible, recentlyUsed, lastModified);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryDisplay)) {
            return false;
        }
        CategoryDisplay categoryDisplay = (CategoryDisplay) obj;
        // Compares the nine values in constructor order, with name going through
        // Intrinsics.areEqual. Because the non-final fields take part, two objects that are equal
        // now can stop being equal after one of them is changed.
        if (getId() != categoryDisplay.getId()) {
            return false;
        }
        if (getLastModified() != categoryDisplay.getLastModified()) {
            return false;
        }
        if (!Intrinsics.areEqual(getSubtitle(), categoryDisplay.getSubtitle())) {
            return false;
        }
        if (getColorTint() != categoryDisplay.getColorTint()) {
            return false;
        }
        if (getCount() != categoryDisplay.getCount()) {
            return false;
        }
        if (getCountHistory() != categoryDisplay.getCountHistory()) {
            return false;
        }
        if (getColor() != categoryDisplay.getColor()) {
            return false;
        }
        if (getRecentlyUsed() != categoryDisplay.getRecentlyUsed()) {
            return false;
        }
        return getLabelId() == categoryDisplay.getLabelId();
    }

    public long getRecentlyUsed() {
        return this.recentlyUsed;
    }

    @Override
    public void setColor(int i) {
        this.expanded = i;
    }

    @Override
    public int hashCode() {
        // Folds the same nine values as equals, in the same order, with factor 31, so equal
        // objects hash alike. A change to expanded, historyVisible, notesVisible or lastModified
        // changes the hash and strands an object already stored as a hash key.
        return (((((((((((((((Long.hashCode(getId()) * 31) + Long.hashCode(getLastModified())) * 31) + getSubtitle().hashCode()) * 31) + getColorTint()) * 31) + getCount()) * 31) + getCountHistory()) * 31) + getColor()) * 31) + Long.hashCode(getRecentlyUsed())) * 31) + Long.hashCode(getLabelId());
    }

    @Override
    public String toString() {
        return "CategoryDisplay(uid=" + getId() + ", id=" + getLastModified() + ", name=" + getSubtitle() + ", taskCount=" + getColorTint() + ", expanded=" + getCount() + ", historyVisible=" + getCountHistory() + ", notesVisible=" + getColor() + ", recentlyUsed=" + getRecentlyUsed() + ", lastModified=" + getLabelId() + ")";
    }

    @Override
    public int compareTo(CategoryDisplay categoryDisplay) {
        Intrinsics.checkNotNullParameter(categoryDisplay, "other");
        // Passes true as ignoreCase, so names "Work" and "work" compare as 0 even though equals
        // tells them apart. A sorted set built on this order would keep only one of them.
        return kotlin.text.StringsKt.compareTo(getSubtitle(), categoryDisplay.getSubtitle(), true);
    }
}
