/*
 * Holds one label row for display as an immutable id, name and selected flag. copy or
 * copyDefaults$default gives a changed version, and equals and hashCode cover all three values.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

public final class LabelDisplay {
    public final long id;
    public final String name;
    public final boolean selected;

    public LabelDisplay(long id, String name, boolean selected) {
        // Rejects a null name with an exception, so hashCode can call name.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    // Each set bit in mask keeps the current value of the matching argument.
    public static /* synthetic */ LabelDisplay copyDefaults$default(LabelDisplay labelDisplay, long id, String name, boolean selected, int mask, Object marker) {
        // Mask bits: 1 keeps id, 2 keeps name, 4 keeps selected. For example, mask 3 with selected
        // true returns the same label marked as selected.
        if ((mask & 1) != 0) {
            id = labelDisplay.id;
        }
        if ((mask & 2) != 0) {
            name = labelDisplay.name;
        }
        if ((mask & 4) != 0) {
            selected = labelDisplay.selected;
        }
        return labelDisplay.copy(id, name, selected);
    }

    public final LabelDisplay copy(long id, String name, boolean selected) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new LabelDisplay(id, name, selected);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LabelDisplay)) {
            return false;
        }
        LabelDisplay labelDisplay = (LabelDisplay) obj;
        if (this.id != labelDisplay.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, labelDisplay.name)) {
            return false;
        }
        return this.selected == labelDisplay.selected;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public int hashCode() {
        // For id 2, name "a" and selected true: (2 * 31 + 97) * 31 + 1 = 4930, where 97 is the
        // hash of "a" and Long.hashCode(2) is 2.
        int hashCode = ((Long.hashCode(this.id) * 31) + this.name.hashCode()) * 31;
        int selected = this.selected ? 1 : 0;
        return hashCode + selected;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public String toString() {
        return "LabelDisplay(uid=" + this.id + ", name=" + this.name + ", isSelected=" + this.selected + ")";
    }
}
