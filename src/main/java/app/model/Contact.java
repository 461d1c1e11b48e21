/*
 * Contact entity with sixteen fields: three long ids, five optional strings, five int fields, two
 * long timestamps and an int named isFromPhone. Unlike Category and Label, the constructor checks
 * no argument, so every string may be null. It implements Entity alongside Category and is
 * Comparable by id alone, while equals and hashCode cover all sixteen fields. copy creates a new
 * instance from explicit values. copy$default first fills masked parameters from an existing
 * contact, then calls copy.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Contact implements Entity, Comparable<Contact> {
    public final long uid;
    public final long id;
    public final long labelId;
    public final String name;
    public final String number;
    public final String email;
    public final String image;
    public final String lookupId;
    public final int identity;
    /**
     * Mutable but without a setter. Like historyVisible it feeds equals and hashCode, so a change
     * alters both results for this instance.
     */
    public int expanded;
    public final int notesVisible;
    /**
     * Changed through setHistoryVisible. Avoid changing it while the contact is a key in a
     * hash-based collection, because its hash moves with it.
     */
    public int historyVisible;
    public final int tasks;
    public final long lastModified;
    public final long recentlyUsed;
    public final int isFromPhone;
    
    /**
     * No null checks: name, number, email, image and lookupId are all accepted as null, and
     * toString, hashCode and equals each handle them as null.
     */
    public Contact(long uid, long id, long labelId, String name, String number,
        String email, String image, String lookupId, int identity, int expanded, int notesVisible,
        int historyVisible, int tasks, long lastModified, long recentlyUsed, int isFromPhone) {
        this.uid = uid;
        this.id = id;
        this.labelId = labelId;
        this.name = name;
        this.number = number;
        this.email = email;
        this.image = image;
        this.lookupId = lookupId;
        this.identity = identity;
        this.expanded = expanded;
        this.notesVisible = notesVisible;
        this.historyVisible = historyVisible;
        this.tasks = tasks;
        this.lastModified = lastModified;
        this.recentlyUsed = recentlyUsed;
        this.isFromPhone = isFromPhone;
    }
    
    
    
    public final long getUid() {
        return this.uid;
    }
    
    
    
    public final long getId() {
        return this.id;
    }
    
    
    
    public final long getLabelId() {
        return this.labelId;
    }
    
    
    
    public final String getName() {
        return this.name;
    }
    
    
    
    public final String getNumber() {
        return this.number;
    }
    
    
    
    public final String getEmail() {
        return this.email;
    }
    
    
    
    public final String getImage() {
        return this.image;
    }
    
    
    
    public final String getLookupId() {
        return this.lookupId;
    }
    
    
    
    public final int getIdentity() {
        return this.identity;
    }
    
    
    
    public final int getExpanded() {
        return this.expanded;
    }
    
    
    
    public final int getNotesVisible() {
        return this.notesVisible;
    }
    
    
    
    public final int getHistoryVisible() {
        return this.historyVisible;
    }
    
    
    
    public final void setHistoryVisible(int historyVisible) {
        this.historyVisible = historyVisible;
    }
    
    
    
    public final int getTasks() {
        return this.tasks;
    }
    
    
    
    public final long getLastModified() {
        return this.lastModified;
    }
    
    
    
    public final long getRecentlyUsed() {
        return this.recentlyUsed;
    }
    
    
    
    public final int isFromPhone() {
        return this.isFromPhone;
    }
    
    
    
    /**
     * Returns a new contact from sixteen positional parameters. The five ints from identity to
     * tasks sit next to each other, so swapping two of them still compiles; argument order must
     * match the constructor exactly.
     */
    public final Contact copy(long uid, long id, long labelId, String name, String number, String email, String image, String lookupId, int identity, int expanded, int notesVisible, int historyVisible, int tasks, long lastModified, long recentlyUsed, int isFromPhone) {
        return new Contact(uid, id, labelId, name, number, email, image, lookupId, identity, expanded, notesVisible, historyVisible, tasks, lastModified, recentlyUsed, isFromPhone);
    }
    
    
    
    // bits of mask select which values are taken from the given contact
    public static Contact copy$default(Contact contact, long uid, long id, long labelId, String name, String number, String email, String image, String lookupId, int identity, int expanded, int notesVisible, int historyVisible, int tasks, long lastModified, long recentlyUsed, int isFromPhone, int mask, Object marker) {
        // Bit n of mask, counted from 0, selects the n-th parameter in declaration order. Example:
        // mask 32768 takes only isFromPhone from contact, while mask 65535 takes all sixteen and
        // returns a contact equal to the source.
        if ((mask & 1) != 0) {
            uid = contact.uid;
        }
        
        if ((mask & 2) != 0) {
            id = contact.id;
        }
        
        if ((mask & 4) != 0) {
            labelId = contact.labelId;
        }
        
        if ((mask & 8) != 0) {
            name = contact.name;
        }
        
        if ((mask & 16) != 0) {
            number = contact.number;
        }
        
        if ((mask & 32) != 0) {
            email = contact.email;
        }
        
        if ((mask & 64) != 0) {
            image = contact.image;
        }
        
        if ((mask & 128) != 0) {
            lookupId = contact.lookupId;
        }
        
        if ((mask & 256) != 0) {
            identity = contact.identity;
        }
        
        if ((mask & 512) != 0) {
            expanded = contact.expanded;
        }
        
        if ((mask & 1024) != 0) {
            notesVisible = contact.notesVisible;
        }
        
        if ((mask & 2048) != 0) {
            historyVisible = contact.historyVisible;
        }
        
        if ((mask & 4096) != 0) {
            tasks = contact.tasks;
        }
        
        if ((mask & 8192) != 0) {
            lastModified = contact.lastModified;
        }
        
        if ((mask & 16384) != 0) {
            recentlyUsed = contact.recentlyUsed;
        }
        
        if ((mask & 32768) != 0) {
            isFromPhone = contact.isFromPhone;
        }
        
        // Delegates to copy on contact, so the result is always a new instance, even when every
        // value came from contact.
        return contact.copy(uid, id, labelId, name, number, email, image, lookupId, identity, expanded, notesVisible, historyVisible, tasks, lastModified, recentlyUsed, isFromPhone);
    }
    
    
    
    @Override
    public String toString() {
        // Prints every field, including number, email and lookupId, so the string carries the
        // contact's personal details wherever it is logged.
        return "Contact(uid=" + this.uid + ", id=" + this.id + ", labelId=" + this.labelId + ", name=" + this.name + ", number=" + this.number + ", email=" + this.email + ", image=" + this.image + ", lookupId=" + this.lookupId + ", identity=" + this.identity + ", expanded=" + this.expanded + ", notesVisible=" + this.notesVisible + ", historyVisible=" + this.historyVisible + ", tasks=" + this.tasks + ", lastModified=" + this.lastModified + ", recentlyUsed=" + this.recentlyUsed + ", isFromPhone=" + this.isFromPhone + ")";
    }
    
    
    
    @Override
    public int hashCode() {
        // Example: uid 1, id 2 and labelId 3 give ((31 + 2) * 31 + 3) * 31 = 1026 * 31 = 31806
        // before name is added.
        int result = (
            (
            (java.lang.Long.hashCode(uid) * 31)
                + java.lang.Long.hashCode(id)
        )
            * 31 + java.lang.Long.hashCode(labelId)) * 31;
        // Each nullable string adds 0 when null, so a contact with all five strings null hashes
        // only on its numeric fields.
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.number == null ? 0 : this.number.hashCode())) * 31;
        result = (result + (this.email == null ? 0 : this.email.hashCode())) * 31;
        result = (result + (this.image == null ? 0 : this.image.hashCode())) * 31;
        result = (result + (this.lookupId == null ? 0 : this.lookupId.hashCode())) * 31;
        // Folds the eight numeric fields from identity to isFromPhone in declaration order,
        // multiplying by 31 between them but not after the last; int overflow wraps.
        int hashCode = ((((((((((((((result + this.identity) * 31) + this.expanded) * 31) + this.notesVisible) * 31) + this.historyVisible) * 31) + this.tasks) * 31) + java.lang.Long.hashCode(lastModified)) * 31) + java.lang.Long.hashCode(recentlyUsed)) * 31) + this.isFromPhone;
        return hashCode;
    }
    
    
    
    @Override
    public boolean equals(Object other) {
        // A same-reference check returns true at once, and null or another type returns false;
        // otherwise the sixteen fields are compared in declaration order and the first mismatch
        // returns false.
        if (this != other) {
            if (other instanceof Contact) {
                Contact contact = (Contact) other;
                if (this.uid != contact.uid) {
                    return false;
                }
                
                if (this.id != contact.id) {
                    return false;
                }
                
                if (this.labelId != contact.labelId) {
                    return false;
                }
                
                // areEqual makes the string comparisons null-safe: two nulls are equal, and one
                // null against a value is not.
                if (!Intrinsics.areEqual(this.name, contact.name)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(this.number, contact.number)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(this.email, contact.email)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(this.image, contact.image)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(this.lookupId, contact.lookupId)) {
                    return false;
                }
                
                if (this.identity != contact.identity) {
                    return false;
                }
                
                if (this.expanded != contact.expanded) {
                    return false;
                }
                
                if (this.notesVisible != contact.notesVisible) {
                    return false;
                }
                
                if (this.historyVisible != contact.historyVisible) {
                    return false;
                }
                
                if (this.tasks != contact.tasks) {
                    return false;
                }
                
                if (this.lastModified != contact.lastModified) {
                    return false;
                }
                
                if (this.recentlyUsed != contact.recentlyUsed) {
                    return false;
                }
                
                if (this.isFromPhone != contact.isFromPhone) {
                    return false;
                }
            } else {
                return false;
            }
        }
        
        return true;
    }
    
    
    
    // contacts are ordered by their id
    @Override
    public int compareTo(Contact other) {
        // A null other throws here rather than inside compare. Only id is compared, so two
        // contacts that share an id but differ in another field compare as 0 even though equals
        // returns false. A sorted set or map keyed this way keeps just one of them.
        Intrinsics.checkNotNullParameter(other, "other");
        // Example: ids 5 and 9 give a negative result, so the contact with id 5 sorts first.
        return Intrinsics.compare(this.id, other.id);
    }
}
