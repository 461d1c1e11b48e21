/*
 * Declares the attachment operations added to BaseDao: fetch every row or the rows of one task,
 * change one row's imageBackup, and delete by task id.
 */
package app.cache.dao;

import app.model.Attachment;

import java.util.List;

public interface AttachmentDao extends BaseDao<Attachment> {
    List<Attachment> getByTaskId(long taskId);

    List<Attachment> get();

    int updateImageBackup(long uid, String imageBackup);

    int deleteByTaskId(long taskId);

}
