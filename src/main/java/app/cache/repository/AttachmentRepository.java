package app.cache.repository;

import app.model.Attachment;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Looks up attachments, either all of them or those for one task id, and stores an image backup.
 */
public interface AttachmentRepository {
    List<Attachment> getAttachments();
    List<Attachment> getAttachmentsForTask(long taskId);
    boolean updateImageBackup(long attachmentId, @Nullable String imageBackup);
}
