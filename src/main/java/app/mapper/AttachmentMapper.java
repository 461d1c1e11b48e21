/*
 * Converts attachments between stored DTOs, (taskId, image) pairs and AttachmentDisplay models.
 * Both list conversions keep the input order and return null for null input instead of an empty
 * list.
 */
package app.mapper;

import app.model3.AttachmentDisplay;
import app.task.dto.AttachmentDTO;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AttachmentMapper {

    public final List<Pair<Long, String>> toAttachmentPairs(List<AttachmentDTO> attachmentsDTO) {
        if (attachmentsDTO != null) {
            // The list is presized to the input size, so adding elements never needs to grow it.
            List<Pair<Long, String>> pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attachmentsDTO, 10));
            for (AttachmentDTO item : attachmentsDTO) {
                pairs.add(new Pair<Long, String>(item.getTaskId(), item.getImage()));
            }
            return pairs;
        } else return null;
    }

    public final List<AttachmentDTO> toAttachmentDtos(List<Pair<Long, String>> attachments) {
        if (attachments != null) {
            List<AttachmentDTO> dtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attachments, 10));
            for (Pair<Long, String> item : attachments) {
                // Each pair becomes a DTO with id 0 that carries the pair's task id and image, and
                // the fourth argument is null rather than taken from the pair.
                dtos.add(new AttachmentDTO(0L, item.getFirst(), item.getSecond(), null, 8, null));
            }
            return dtos;
        } else return null;
    }

    /**
     * Copies the four fields one to one; unlike the list methods, a null argument throws instead
     * of returning null.
     */
    public final AttachmentDisplay toAttachmentModel(AttachmentDTO attachment) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");

        return new AttachmentDisplay(
                attachment.getId(),
                attachment.getTaskId(),
                attachment.getImage(),
                attachment.getImageBackup());
    }
}
