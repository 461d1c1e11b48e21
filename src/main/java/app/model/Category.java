/*
 * Category entity, one of the Entity implementations, holding a uid, a required name, int counters
 * and flags, and two long timestamps. expanded and historyVisible are the only mutable fields, and
 * only historyVisible has a setter. copy builds a new instance from explicit values. copy$default
 * first picks any of the eight values from an existing category by mask, then calls copy. equals
 * and hashCode include every field, the mutable ones too.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Category implements Entity {
    public final long uid;
    public final String name;
    public final int tasks;
    /**
     * Not final and without a setter here, so it can change only through direct field access.
     */
    public int expanded;
    /**
     * Mutable through setHistoryVisible. It is part of equals and hashCode, so changing it changes
     * both results for the same instance. Do not change it while the object serves as a key in a
     * hash-based collection.
     */
    public int historyVisible;
    public final int notesVisible;
    public final long lastModified;
    public final long recentlyUsed;
    
    public Category(long uid, String name, int tasks, int expanded, int historyVisible,
        int notesVisible, long lastModified, long recentlyUsed) {
        // A null name throws here; every other argument is primitive and cannot be null.
        Intrinsics.checkNotNullParameter(name, "name");
        this.uid = uid;
        this.name = name;
        this.tasks = tasks;
        this.expanded = expanded;
        this.historyVisible = historyVisible;
        this.notesVisible = notesVisible;
        this.lastModified = lastModified;
        this.recentlyUsed = recentlyUsed;
    }
    
    
    
    public final long getUid() {
        return this.uid;
    }
    
    
    
    public final String getName() {
        return this.name;
    }
    
    
    
    public final int getTasks() {
        return this.tasks;
    }
    
    
    
    public final int getExpanded() {
        return this.expanded;
    }
    
    
    
    public final int getHistoryVisible() {
        return this.historyVisible;
    }
    
    
    
    public final void setHistoryVisible(int historyVisible) {
        this.historyVisible = historyVisible;
    }
    
    
    
    public final int getNotesVisible() {
        return this.notesVisible;
    }
    
    
    
    public final long getLastModified() {
        return this.lastModified;
    }
    
    
    
    public final long getRecentlyUsed() {
        return this.recentlyUsed;
    }
    
    
    
    public final Category copy(long uid, String name, int tasks, int expanded,
        int historyVisible, int notesVisible, long lastModified, long recentlyUsed) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new Category(uid, name, tasks, expanded, historyVisible, notesVisible,
            lastModified, recentlyUsed);
    }
    
    
    
    // bits of mask select which values are taken from the given category
    public static Category copy$default(Category category, long uid, String name, int tasks,
        int expanded, int historyVisible, int notesVisible, long lastModified, long recentlyUsed, int mask, Object marker) {
        // Example: mask 3 takes uid and name from category and uses the passed values for the
        // other six fields, while mask 255 reproduces category exactly.
        if ((mask & 1) != 0) {
            uid = category.uid;
        }
        
        if ((mask & 2) != 0) {
            name = category.name;
        }
        
        if ((mask & 4) != 0) {
            tasks = category.tasks;
        }
        
        if ((mask & 8) != 0) {
            expanded = category.expanded;
        }
        
        if ((mask & 16) != 0) {
            historyVisible = category.historyVisible;
        }
        
        if ((mask & 32) != 0) {
            notesVisible = category.notesVisible;
        }
        if ((mask & 64) != 0) {
            lastModified = category.lastModified;
        }
        
        if ((mask & 128) != 0) {
            recentlyUsed = category.recentlyUsed;
        }
        
        return category.copy(uid, name, tasks, expanded, historyVisible, notesVisible, lastModified, recentlyUsed);
    }
    
    
    
    @Override
    public String toString() {
        return "Category(uid=" + this.uid + ", name=" + this.name + ", tasks="
            + this.tasks + ", expanded=" + this.expanded + ", historyVisible="
            + this.historyVisible + ", notesVisible=" + this.notesVisible + ", lastModified="
            + this.lastModified + ", recentlyUsed=" + this.recentlyUsed + ")";
    }
    
    
    
    @Override
    public int hashCode() {
        // Example: uid 1, name hash h, tasks 0 and expanded 1 give ((31 + h) * 31 + 0) * 31 + 1
        // before historyVisible is folded in.
        int result = (
            (
            (java.lang.Long.hashCode(uid) * 31)
                + this.name.hashCode()
        )
            * 31 + this.tasks
        )
            * 31 + this.expanded;
        // From here each remaining field is added after one more multiplication by 31, keeping the
        // same order as equals.
        result = (result * 31 + this.historyVisible) * 31;
        result += this.notesVisible;
        result = result * 31;
        result += java.lang.Long.hashCode(lastModified);
        result = result * 31;
        return result + java.lang.Long.hashCode(recentlyUsed);
    }
    
    
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Category) {
                Category category = (Category) other;
                // Fields are compared in declaration order and the first mismatch returns false; a
                // non-Category, including null, also returns false.
                if (this.uid != category.uid) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(this.name, category.name)) {
                    return false;
                }
                
                if (this.tasks != category.tasks) {
                    return false;
                }
                
                if (this.expanded != category.expanded) {
                    return false;
                }
                
                if (this.historyVisible != category.historyVisible) {
                    return false;
                }
                
                if (this.notesVisible != category.notesVisible) {
                    return false;
                }
                
                if (this.lastModified != category.lastModified) {
                    return false;
                }
                
                if (this.recentlyUsed != category.recentlyUsed) {
                    return false;
                }
            } else {
                return false;
            }
        }
        
        return true;
    }
    
}
