/*
 * Holds one image attached to a task as an immutable value: a uid, a task id, a required image
 * string and an optional backup string. Instances are rebuilt rather than changed. copy makes a
 * new one from four explicit values. copy$default first fills in whichever of those values the
 * mask selects from an existing instance, then delegates to copy. equals and hashCode compare all
 * four fields, so attachments with equal fields are interchangeable as map keys or set members.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Attachment {
    public final long uid;
    public final long taskId;
    public final String image;
    public final String imageBackup;
    
    public Attachment(long uid, long taskId, String image, String imageBackup) {
        // Only image is checked, so a null image throws here while imageBackup may be null.
        Intrinsics.checkNotNullParameter(image, "image");
        
        this.uid = uid;
        this.taskId = taskId;
        this.image = image;
        this.imageBackup = imageBackup;
    }
    
    
    
    public final long getUid() {
        return this.uid;
    }
    
    
    
    public final long getTaskId() {
        return this.taskId;
    }
    
    
    
    public final String getImage() {
        return this.image;
    }
    
    
    
    public final String getImageBackup() {
        return this.imageBackup;
    }
    
    
    
    public final Attachment copy(long uid, long taskId, String image,
        String imageBackup) {
        Intrinsics.checkNotNullParameter(image, "image");
        return new Attachment(uid, taskId, image, imageBackup);
    }
    
    
    
    // bits of mask select which values are taken from the given attachment
    public static Attachment copy$default(Attachment attachment, long uid, long taskId,
        String image, String imageBackup, int mask, Object marker) {
        
        // Example: mask 5 sets bits 1 and 4, so uid and image come from attachment while taskId
        // and imageBackup keep the passed values.
        if ((mask & 1) != 0) {
            uid = attachment.uid;
        }
        
        if ((mask & 2) != 0) {
            taskId = attachment.taskId;
        }
        
        if ((mask & 4) != 0) {
            image = attachment.image;
        }
        
        if ((mask & 8) != 0) {
            imageBackup = attachment.imageBackup;
        }
        
        return attachment.copy(uid, taskId, image, imageBackup);
    }
    
    
    
    @Override
    public String toString() {
        return "Attachment(uid=" + this.uid + ", taskId=" + this.taskId
            + ", image=" + this.image + ", imageBackup=" + this.imageBackup + ")";
    }
    
    
    
    @Override
    public int hashCode() {
        // Example: uid 1 and taskId 2 give 1*31+2 = 33, then 33*31 = 1023 plus the image hash,
        // that sum times 31, plus the backup hash or 0 when it is null.
        return (
            (
            (java.lang.Long.hashCode(uid) * 31)
                + java.lang.Long.hashCode(taskId)
        )
            * 31 + this.image.hashCode()) * 31
            + (this.imageBackup == null ? 0 : this.imageBackup.hashCode());
    }
    
    
    
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Attachment) {
                Attachment attachment = (Attachment) other;
                if (this.uid != attachment.uid) {
                    return false;
                }
                
                if (this.taskId != attachment.taskId) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(this.image, attachment.image)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(this.imageBackup, attachment.imageBackup)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        
        return true;
    }
}
