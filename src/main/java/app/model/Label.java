/*
 * Immutable label value with a uid, a required name, an int orderPosition and two long timestamps.
 * copy checks name for null, then builds a new label from five explicit values. copy$default first
 * resolves masked parameters from an existing label. equals and hashCode cover all five fields in
 * the same order, and unlike Category and Contact, Label does not implement Entity.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Label {
    public final long uid;
    public final String name;
    public final int orderPosition;
    public final long lastModified;
    public final long recentlyUsed;
    
    public Label(long uid, String name, int orderPosition, long lastModified, long recentlyUsed) {
        // Name is the only reference field, so this single check makes every Label field non-null.
        Intrinsics.checkNotNullParameter(name, "name");
        this.uid = uid;
        this.name = name;
        this.orderPosition = orderPosition;
        this.lastModified = lastModified;
        this.recentlyUsed = recentlyUsed;
    }
    
    
    
    public final long getUid() {
        return this.uid;
    }
    
    
    
    public final String getName() {
        return this.name;
    }
    
    
    
    public final int getOrderPosition() {
        return this.orderPosition;
    }
    
    
    
    public final long getLastModified() {
        return this.lastModified;
    }
    
    
    
    public final long getRecentlyUsed() {
        return this.recentlyUsed;
    }
    
    
    
    // bits of mask select which values are taken from the given label
    public static Label copy$default(Label label, long uid, String name, int orderPosition, long lastModified,
        long recentlyUsed, int mask, Object marker) {
        // Example: mask 6 (bits 2 and 4) takes name and orderPosition from label and keeps the
        // passed uid and both timestamps, while mask 31 clones label.
        if ((mask & 1) != 0) {
            uid = label.uid;
        }
        
        if ((mask & 2) != 0) {
            name = label.name;
        }
        
        if ((mask & 4) != 0) {
            orderPosition = label.orderPosition;
        }
        
        if ((mask & 8) != 0) {
            lastModified = label.lastModified;
        }
        
        if ((mask & 16) != 0) {
            recentlyUsed = label.recentlyUsed;
        }
        
        return label.copy(uid, name, orderPosition, lastModified, recentlyUsed);
    }
    
    
    
    public final Label copy(long uid, String name, int orderPosition,
        long lastModified, long recentlyUsed) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new Label(uid, name, orderPosition, lastModified, recentlyUsed);
    }
    
    
    
    @Override
    public String toString() {
        return "Label(uid=" + this.uid + ", name=" + this.name + ", orderPosition="
            + this.orderPosition + ", lastModified=" + this.lastModified + ", recentlyUsed="
            + this.recentlyUsed + ")";
    }
    
    
    
    @Override
    public int hashCode() {
        // Example: uid 1 with name hash h and orderPosition 0 gives ((31 + h) * 31 + 0) * 31, then
        // plus the lastModified hash, times 31, plus the recentlyUsed hash.
        return (
            (
            (
            (java.lang.Long.hashCode(uid) * 31)
                + this.name.hashCode()) * 31 + this.orderPosition) * 31 + java.lang.Long.hashCode(lastModified)) * 31 + java.lang.Long.hashCode(recentlyUsed);
    }
    
    
    
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Label) {
                Label label = (Label) other;
                // Primitive fields use == and name uses the null-safe areEqual. A non-Label or
                // null argument returns false, and the same reference returns true without
                // comparing.
                if (this.uid != label.uid) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(this.name, label.name)) {
                    return false;
                }
                
                if (this.orderPosition != label.orderPosition) {
                    return false;
                }
                
                if (this.lastModified != label.lastModified) {
                    return false;
                }
                
                if (this.recentlyUsed != label.recentlyUsed) {
                    return false;
                }
            } else {
                return false;
            }
        }
        
        return true;
    }
}
