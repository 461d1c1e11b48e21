/*
 * Implements AttachmentRepository by passing each call to the AttachmentDao given at construction,
 * which must be non-null; only updateImageBackup adds logic, turning the DAO's count into a
 * boolean.
 */
package app.cache.repository;

import app.cache.dao.AttachmentDao;
import app.model.Attachment;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AttachmentRepositoryImpl implements AttachmentRepository {
    public final AttachmentDao attachmentDao;

    public AttachmentRepositoryImpl(AttachmentDao attachmentsDAO) {
        Intrinsics.checkNotNullParameter(attachmentsDAO, "attachmentsDAO");
        this.attachmentDao = attachmentsDAO;
    }


    @Override
    public List<Attachment> getAttachments() {
        return attachmentDao.get();
    }

    @Override
    public List<Attachment> getAttachmentsForTask(long taskId) {
        return attachmentDao.getByTaskId(taskId);
    }

    @Override
    public boolean updateImageBackup(long attachmentId, @NonNull String imageBackup) {
        // True only when the DAO reports at least one affected row; an attachmentId that matches
        // nothing yields 0 and so false.
        int result = attachmentDao.updateImageBackup(attachmentId,imageBackup);
        return result > 0;
    }

}
