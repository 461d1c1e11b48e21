/*
 * Holds one contact row for display. Nine values are served through the BaseCategorizeDisplay
 * getters with the same field-to-getter pairing as CategoryDisplay, and seven contact details
 * (profilePic, number, image, email, identity, lookupId, labelId) are read from their fields or
 * through their own getters. copy and copyDefaults$default build new instances, equals and
 * hashCode cover all sixteen values, and compareTo orders by name only, ignoring case. Only uid,
 * id, name, taskCount and recentlyUsed are final; the other fields can be changed in place.
 */
package app.model3;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class ContactDisplay extends BaseCategorizeDisplay implements Comparable<ContactDisplay> {

    public final long uid;
    public final long id;
    public final String name;
    public int expanded;
    public int historyVisible;
    public int notesVisible;
    public final int taskCount;
    public final long recentlyUsed;
    public long lastModified;
    public Uri profilePic;
    public String number;
    public String image;
    public String email;
    public int identity;
    public String lookupId;
    public long labelId;

    public ContactDisplay(long uid, long id, String name, int expanded, int historyVisible, int notesVisible, int taskCount, long recentlyUsed, long lastModified, Uri profilePic, String number, String image, String email, int identity, String lookupId, long labelId) {
        // Only name is checked for null; the contact details may be null and are stored as given.
        Intrinsics.checkNotNullParameter(name, "name");
        this.uid = uid;
        this.id = id;
        this.name = name;
        this.expanded = expanded;
        this.historyVisible = historyVisible;
        this.notesVisible = notesVisible;
        this.taskCount = taskCount;
        this.recentlyUsed = recentlyUsed;
        this.lastModified = lastModified;
        this.profilePic = profilePic;
        this.number = number;
        this.image = image;
        this.email = email;
        this.identity = identity;
        this.lookupId = lookupId;
        this.labelId = labelId;
    }

    // Each set bit in mask keeps the current value of the matching argument.
    public static /* synthetic */ ContactDisplay copyDefaults$default(ContactDisplay contactDisplay, long uid, long id, String name, int expanded, int historyVisible, int notesVisible, int taskCount, long recentlyUsed, long lastModified, Uri profilePic, String number, String image, String email, int identity, String lookupId, long labelId, int mask, Object marker) {
        // Bits follow this method's parameter order, which differs from CategoryDisplay's from the
        // fourth bit on: 1 uid, 2 id, 4 name, 8 expanded, 16 historyVisible, 32 notesVisible, 64
        // taskCount, 128 recentlyUsed, 256 lastModified, then 512 profilePic up to 32768 labelId.
        // For example, mask 65024 (512 through 32768) keeps all seven contact details and takes
        // the first nine values from the arguments.
        return contactDisplay.copy((mask & 1) != 0 ? contactDisplay.getId() : uid, (mask & 2) != 0 ? contactDisplay.getLastModified() : id, (mask & 4) != 0 ? contactDisplay.getSubtitle() : name, (mask & 8) != 0 ? contactDisplay.getCount() : expanded, (mask & 16) != 0 ? contactDisplay.getCountHistory() : historyVisible, (mask & 32) != 0 ? contactDisplay.getColor() : notesVisible, (mask & 64) != 0 ? contactDisplay.getColorTint() : taskCount, (mask & 128) != 0 ? contactDisplay.getRecentlyUsed() : recentlyUsed, (mask & 256) != 0 ? contactDisplay.getLabelId() : lastModified, (mask & 512) != 0 ? contactDisplay.profilePic : profilePic, (mask & 1024) != 0 ? contactDisplay.number : number, (mask & 2048) != 0 ? contactDisplay.image : image, (mask & 4096) != 0 ? contactDisplay.email : email, (mask & 8192) != 0 ? contactDisplay.identity : identity, (mask & 16384) != 0 ? contactDisplay.lookupId : lookupId, (mask & 32768) != 0 ? contactDisplay.labelId : labelId);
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

    /**
     * Returns lastModified, while the separate labelId field is read through getLabelId2. Both
     * take part in equals and hashCode.
     */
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

    @Override
    public void setColor(int i) {
        this.expanded = i;
    }

    /**
     * Builds a fresh instance with every value passed, leaving this one unchanged; a null name is
     * rejected as in the constructor.
     */
    public final ContactDisplay copy(long uid, long id, String name, int expanded, int historyVisible, int notesVisible, int taskCount, long recentlyUsed, long lastModified, Uri profilePic, String number, String image, String email, int identity, String lookupId, long labelId) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new ContactDisplay(uid, id, name, expanded, historyVisible, notesVisible, taskCount, recentlyUsed, lastModified, profilePic, number, image, email, identity, lookupId, labelId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactDisplay)) {
            return false;
        }
        ContactDisplay contactDisplay = (ContactDisplay) obj;
        // Checks the nine base values first and then the seven contact details. The nullable
        // details (profilePic, number, image, email, lookupId) go through Intrinsics.areEqual, so
        // two nulls match and a null never matches a value.
        if (getId() != contactDisplay.getId()) {
            return false;
        }
        if (getLastModified() != contactDisplay.getLastModified()) {
            return false;
        }
        if (!Intrinsics.areEqual(getSubtitle(), contactDisplay.getSubtitle())) {
            return false;
        }
        if (getCount() != contactDisplay.getCount()) {
            return false;
        }
        if (getCountHistory() != contactDisplay.getCountHistory()) {
            return false;
        }
        if (getColor() != contactDisplay.getColor()) {
            return false;
        }
        if (getColorTint() != contactDisplay.getColorTint()) {
            return false;
        }
        if (getRecentlyUsed() != contactDisplay.getRecentlyUsed()) {
            return false;
        }
        if (getLabelId() != contactDisplay.getLabelId()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePic, contactDisplay.profilePic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.number, contactDisplay.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, contactDisplay.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, contactDisplay.email)) {
            return false;
        }
        if (this.identity != contactDisplay.identity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lookupId, contactDisplay.lookupId)) {
            return false;
        }
        return this.labelId == contactDisplay.labelId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getIdentity() {
        return this.identity;
    }

    public final String getImage() {
        return this.image;
    }

    public final long getLabelId2() {
        return this.labelId;
    }

    public final String getLookupId() {
        return this.lookupId;
    }

    public final String getNumber() {
        return this.number;
    }

    public long getRecentlyUsed() {
        return this.recentlyUsed;
    }

    @Override
    public int hashCode() {
        // Folds the nine base values with factor 31 in equals order, then each contact detail in
        // turn. A null detail adds 0 instead of calling hashCode, so a contact with no number or
        // email still hashes without failing.
        int base = (((((((((((((((((Long.hashCode(getId())) * 31) + Long.hashCode(getLastModified())) * 31) + getSubtitle().hashCode()) * 31) + getCount()) * 31) + getCountHistory()) * 31) + getColor()) * 31) + getColorTint()) * 31) + Long.hashCode(getRecentlyUsed())) * 31) + Long.hashCode(getLabelId())) * 31;
        Uri profilePic = this.profilePic;
        int withProfilePic = (base + (profilePic == null ? 0 : profilePic.hashCode())) * 31;
        String number = this.number;
        int withNumber = (withProfilePic + (number == null ? 0 : number.hashCode())) * 31;
        String image = this.image;
        int withImage = (withNumber + (image == null ? 0 : image.hashCode())) * 31;
        String email = this.email;
        // email, identity and lookupId are folded in one expression, in the same order equals
        // checks them.
        int withLookupId = (((((withImage + (email == null ? 0 : email.hashCode())) * 31) + this.identity) * 31) + (this.lookupId != null ? this.lookupId.hashCode() : 0)) * 31;
        return withLookupId + Long.hashCode(this.labelId);
    }

    @Override
    public String toString() {
        // Labels each value with the field it came from, so "id=" shows what getLastModified
        // returned and "lastModified=" shows what getLabelId returned.
        return "ContactDisplay(uid=" + getId() + ", id=" + getLastModified() + ", name=" + getSubtitle() + ", expanded=" + getCount() + ", historyVisible=" + getCountHistory() + ", notesVisible=" + getColor() + ", taskCount=" + getColorTint() + ", recentlyUsed=" + getRecentlyUsed() + ", lastModified=" + getLabelId() + ", profilePic=" + this.profilePic + ", number=" + this.number + ", image=" + this.image + ", email=" + this.email + ", identity=" + this.identity + ", lookupId=" + this.lookupId + ", labelId=" + this.labelId + ")";
    }

    @Override // java.lang.Comparable
    public int compareTo(ContactDisplay contactDisplay) {
        Intrinsics.checkNotNullParameter(contactDisplay, "other");
        // Ignores case and never looks at the contact details, so two different contacts named
        // "Anna" and "anna" compare as 0 even though equals separates them.
        return kotlin.text.StringsKt.compareTo(getSubtitle(), contactDisplay.getSubtitle(), true);
    }
}
