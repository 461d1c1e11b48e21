/*
 * Represents one contact as an ExpandRequest, sharing the category getters and adding identity,
 * labelId and the optional image, number, email and lookupId strings. Contacts sort by name
 * without regard to case, while equals and hashCode cover all fifteen fields in constructor order.
 * Many fields are public and non-final, so assigning any of them after construction changes the
 * equals and hashCode results. The second constructor substitutes null for each of the four
 * optional strings whose mask bit is set and then delegates to the first.
 */
package app.task.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ContactDTO extends ExpandRequest implements Comparable<ContactDTO> {
    public final long uid;

    public final long id;

    public final String name;
    public final int expanded;

    public final int taskCount;
    /**
     * historyVisible and notesVisible stay writable after construction, unlike expanded and
     * taskCount.
     */
    public int historyVisible;
    public int notesVisible;

    public final long recentlyUsed;
    /**
     * Writable, unlike recentlyUsed; a new value takes part in equals and hashCode at once.
     */
    public long lastModified;

    public int identity;

    public long labelId;

    /**
     * image, number, email and lookupId may each be null; the constructor checks only name.
     */
    public String image;

    public String number;

    public String email;

    public String lookupId;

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

    public final String getEmail() {
        return this.email;
    }

    public final int getIdentity() {
        return this.identity;
    }

    public final String getImage() {
        return this.image;
    }

    public final long getLabelId() {
        return this.labelId;
    }

    public final String getLookupId() {
        return this.lookupId;
    }

    public final String getNumber() {
        return this.number;
    }

    public int getTaskCount() {
        return this.taskCount;
    }

    public ContactDTO(
            final long uid,
            final long id,
            final String name,
            final int expanded,
            final int taskCount,
            final int historyVisible,
            final int notesVisible,
            final long recentlyUsed,
            final long lastModified,
            final int identity,
            final long labelId,
            final String image,
            final String number,
            final String email,
            final String lookupId) {
        // name must be non-null, which hashCode and compareTo rely on when they call getName()
        // without a null test.
        Intrinsics.checkNotNullParameter(name, "name");
        this.uid = uid;
        this.id = id;
        this.name = name;
        this.expanded = expanded;
        this.taskCount = taskCount;
        this.historyVisible = historyVisible;
        this.notesVisible = notesVisible;
        this.recentlyUsed = recentlyUsed;
        this.lastModified = lastModified;
        this.identity = identity;
        this.labelId = labelId;
        this.image = image;
        this.number = number;
        this.email = email;
        this.lookupId = lookupId;
    }

    // Default-argument constructor: mask bits 2048..16384 leave image, number, email and lookupId null.
    public ContactDTO(
            final long uid,
            final long id,
            final String name,
            final int expanded,
            final int taskCount,
            final int historyVisible,
            final int notesVisible,
            final long recentlyUsed,
            final long lastModified,
            final int identity,
            final long labelId,
            final String image,
            final String number,
            final String email,
            final String lookupId,
            final int mask,
            final DefaultConstructorMarker marker) {
        // Each optional string has its own bit: mask 6144 (2048 + 4096) nulls image and number but
        // keeps email and lookupId, and lower mask bits are ignored, so the first eleven arguments
        // pass through unchanged.
        this(
                uid,
                id,
                name,
                expanded,
                taskCount,
                historyVisible,
                notesVisible,
                recentlyUsed,
                lastModified,
                identity,
                labelId,
                (mask & 2048) != 0 ? null : image,
                (mask & 4096) != 0 ? null : number,
                (mask & 8192) != 0 ? null : email,
                (mask & 16384) != 0 ? null : lookupId);
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof ContactDTO)) {
                return false;
            }

            final ContactDTO that = (ContactDTO) other;
            // Checks run in constructor order; the first differing field returns false, and the
            // four optional strings go through areEqual, so two nulls count as equal.
            if (this.getUid() != that.getUid()) {
                return false;
            }

            if (this.getId() != that.getId()) {
                return false;
            }

            if (!Intrinsics.areEqual(this.getName(), that.getName())) {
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

            if (this.getRecentlyUsed() != that.getRecentlyUsed()) {
                return false;
            }

            if (this.getLastModified() != that.getLastModified()) {
                return false;
            }

            if (this.identity != that.identity) {
                return false;
            }

            if (this.labelId != that.labelId) {
                return false;
            }

            if (!Intrinsics.areEqual(this.image, that.image)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.number, that.number)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.email, that.email)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.lookupId, that.lookupId)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        final byte prime = 31;
        // Folds the nine shared fields in equals order with multiplier 31; long values go through
        // Long.hashCode, so recentlyUsed 5 adds 5 because its upper 32 bits are zero.
        int result =
                (((((((Long.hashCode(this.getUid()) * prime + Long.hashCode(this.getId())) * prime
                                        + this.getName().hashCode())
                                    * prime
                                + this.getExpanded())
                            * prime
                        + this.getTaskCount())
                        * prime
                    + this.getHistoryVisible())
                    * prime
                    + this.getNotesVisible())
                    * prime
                    + Long.hashCode(this.getRecentlyUsed()))
                * prime
            + Long.hashCode(this.getLastModified());
        // Appends identity and labelId, then leaves result multiplied by 31, ready for the image
        // hash.
        result = ((result * prime + this.identity) * prime + Long.hashCode(this.labelId)) * prime;
        String value = this.image;
        int hash;
        // A null optional string adds 0 to the running result before the next multiplication by
        // 31.
        if (value == null) {
            hash = 0;
        } else {
            hash = value.hashCode();
        }

        result = (result + hash) * prime;
        value = this.number;
        if (value == null) {
            hash = 0;
        } else {
            hash = value.hashCode();
        }

        result = (result + hash) * prime;
        value = this.email;
        if (value == null) {
            hash = 0;
        } else {
            hash = value.hashCode();
        }

        result = (result + hash) * prime;
        value = this.lookupId;
        // The test is reversed compared with the three above, but the outcome is the same: 0 for
        // null and the string hash otherwise, added without a final multiplication.
        if (value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }

        return result + hash;
    }

    @Override
    public int compareTo(final ContactDTO other) {
        // A null other fails with an exception before the names are compared.
        Intrinsics.checkNotNullParameter(other, "other");
        // Ignores case: "alice" sorts before "Bob" here, whereas String.compareTo would put "Bob"
        // first because 'B' (66) is below 'a' (97). Names that differ only in case compare as 0,
        // though equals still tells them apart.
        return StringsKt.compareTo(this.getName(), other.getName(), true);
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order and prints null for any absent optional string.
        return "ContactDTO(uid="
                + this.getUid()
                + ", id="
                + this.getId()
                + ", name="
                + this.getName()
                + ", expanded="
                + this.getExpanded()
                + ", taskCount="
                + this.getTaskCount()
                + ", historyVisible="
                + this.getHistoryVisible()
                + ", notesVisible="
                + this.getNotesVisible()
                + ", recentlyUsed="
                + this.getRecentlyUsed()
                + ", lastModified="
                + this.getLastModified()
                + ", identity="
                + this.identity
                + ", labelId="
                + this.labelId
                + ", image="
                + this.image
                + ", number="
                + this.number
                + ", email="
                + this.email
                + ", lookupId="
                + this.lookupId
                + ")";
    }
}
