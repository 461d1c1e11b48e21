/*
 * Converts attachments between the stored Attachment type and AttachmentDTO, copying id, task id,
 * image and image backup one-for-one in both directions.
 */
package app.mapping;

import app.model.Attachment;
import app.task.dto.AttachmentDTO;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AttachmentMapper {
    public final AttachmentDTO toModel(Attachment attachment) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        return new AttachmentDTO(attachment.getUid(), attachment.getTaskId(), attachment.getImage(), attachment.getImageBackup());
    }

    /**
     * A null list gives null rather than an empty list, an empty list gives an empty one, and
     * order is kept. The loop builds each DTO the same way toModel does, so a field added to one
     * must be added to the other.
     */
    public final List<AttachmentDTO> toModels(List<Attachment> attachments) {
        ArrayList list;
        if(attachments == null) {
            list = null;
        } else {
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(attachments, 10));

            Iterator iterator = attachments.iterator();
            while(iterator.hasNext()) {
                Attachment attachment = (Attachment)(iterator.next());
                list.add(new AttachmentDTO(attachment.getUid(), attachment.getTaskId(), attachment.getImage(), attachment.getImageBackup()));
            }
        }

        return list;
    }

    public final List<Attachment> toEntities(List<AttachmentDTO> attachmentDtos) {
        ArrayList list;
        if(attachmentDtos == null) {
            list = null;
        } else {
            // For a List, collectionSizeOrDefault returns its size, so the result is allocated at
            // its final capacity; the 10 applies only to iterables that are not collections.
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(attachmentDtos, 10));
            Iterator iterator = attachmentDtos.iterator();
            while(iterator.hasNext()) {
                AttachmentDTO dto = (AttachmentDTO)(iterator.next());
                list.add(new Attachment(dto.getId(), dto.getTaskId(), dto.getImage(), dto.getImageBackup()));
            }
        }

        return list;
    }
}
