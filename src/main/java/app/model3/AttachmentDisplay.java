/*
 * Immutable value pairing an attachment's id and its task id with a required image string and an
 * optional backup.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentDisplay {
    public final long id;

    /**
     * There is no getter for this field; read it through the public field.
     */
    public final long taskId;

    public final String image;

    public final String imageBackup;

    /**
     * Only image is checked; imageBackup may be null.
     */
    public AttachmentDisplay(long id, long taskId, String image, String imageBackup) {
        Intrinsics.checkNotNullParameter(image, "image");
        this.id = (id);
        this.taskId = (taskId);
        this.image = (image);

        this.imageBackup = (imageBackup);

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

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AttachmentDisplay)) {
            return false;
        }
        AttachmentDisplay attachmentDisplay = (AttachmentDisplay) other;
        return this.id == attachmentDisplay.id && this.taskId == attachmentDisplay.taskId && Intrinsics.areEqual(this.image, attachmentDisplay.image) && Intrinsics.areEqual(this.imageBackup, attachmentDisplay.imageBackup);
    }

    @Override
    public int hashCode() {
        // imageBackup is the one nullable field, so it alone adds 0 when absent. Equal displays
        // still hash alike because equals compares it null-safely.
        int result = ((Long.hashCode(this.id) * 31 + Long.hashCode(this.taskId)) * 31 + this.image.hashCode()) * 31;
        String backup = this.imageBackup;
        return result + (backup != null ? backup.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AttachmentDisplay(id=" + this.id + ", taskId=" + this.taskId + ", image=" + this.image + ", imageBackup=" + this.imageBackup + ")";
    }
}
