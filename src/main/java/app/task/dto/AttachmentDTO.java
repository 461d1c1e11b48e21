/*
 * Holds one image attachment of a task as an immutable value: an id, the owning task id, a
 * required image string and an optional backup string. equals, hashCode and toString cover these
 * four fields in the same order, so two instances built from the same values are interchangeable
 * as map keys.
 */
package app.task.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentDTO {
    public final long id;
    public final long taskId;
    public final String image;
    public final String imageBackup;

    public AttachmentDTO(long id, long taskId, String image, String imageBackup) {
        // image must be non-null; a null here fails with an exception before any field is set,
        // while imageBackup may stay null.
        Intrinsics.checkNotNullParameter(image, "image");
        this.id = id;
        this.taskId = taskId;
        this.image = image;
        this.imageBackup = imageBackup;
    }

    // Default-argument constructor: mask bit 8 leaves imageBackup null.
    public AttachmentDTO(long id, long taskId, String image, String imageBackup, int mask, DefaultConstructorMarker marker) {
        // Only bit 8 of mask is read: mask 9 still nulls imageBackup, mask 0 keeps the passed
        // value, and image is still checked by the main constructor.
        this(id, taskId, image, (mask & 8) != 0 ? null : imageBackup);
    }

    public final long getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getImageBackup() {
        return this.imageBackup;
    }

    public final long getTaskId() {
        return this.taskId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AttachmentDTO)) {
                return false;
            }

            AttachmentDTO that = (AttachmentDTO)other;
            if (this.id != that.id) {
                return false;
            }

            if (this.taskId != that.taskId) {
                return false;
            }

            if (!Intrinsics.areEqual(this.image, that.image)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.imageBackup, that.imageBackup)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        byte prime = 31;
        // Folds the fields with multiplier 31: id 1, taskId 2 and image "a" give (1*31+2)*31+97 =
        // 1120, then 1120*31 = 34720, which is returned as is when imageBackup is null.
        int result = ((Long.hashCode(this.id) * prime + Long.hashCode(this.taskId)) * prime + this.image.hashCode()) * prime;
        String backup = this.imageBackup;
        return result + (backup == null ? 0 : backup.hashCode());
    }

    @Override
    public String toString() {
        return "AttachmentDTO(id=" + this.id + ", taskId=" + this.taskId + ", image=" + this.image + ", imageBackup=" + this.imageBackup + ")";
    }
}
