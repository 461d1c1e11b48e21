/*
 * Converts stored task DTOs into EventDisplay items and hands attachment conversion to the
 * injected AttachmentMapper. Input order is kept, and null input returns null.
 */
package app.mapper;

import app.model3.EventDisplay;
import app.model3.TaskLocationDisplay;
import app.task.dto.LocationDTO;
import app.task.dto.TaskDTO;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TaskDtoListMapper {

    public final AttachmentMapper attachmentMapper;

    public TaskDtoListMapper(AttachmentMapper attachmentMapper) {
        Intrinsics.checkNotNullParameter(attachmentMapper, "attachmentMapper");
        this.attachmentMapper = attachmentMapper;
    }

    public final List<EventDisplay> toTaskModels(List<TaskDTO> data) {
        if (data != null) {
            List<EventDisplay> events = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (TaskDTO item : data) {
                // Reset for each task, so a task without a location gets null instead of the
                // previous task's location.
                TaskLocationDisplay taskLocationDisplay = null;
                LocationDTO locationDTO = item.getLocation();
                // The first field of the display location is the literal "0" here, whereas
                // CoordinatesMapper puts an empty string in the same slot.
                if (locationDTO != null)
                    taskLocationDisplay = new TaskLocationDisplay(
                            "0",
                            locationDTO.getLocation(),
                            locationDTO.getLatitude(),
                            locationDTO.getLongitude());

                // Attachments become (taskId, image) pairs, or null when the task has no
                // attachment list.
                events.add(new EventDisplay(
                        item.getId(),
                        item.getTitle(),
                        item.getDescription(),
                        item.getLastModified(),
                        item.isCompleted(),
                        item.getStartDate(),
                        item.getDueDate(),
                        taskLocationDisplay,
                        attachmentMapper.toAttachmentPairs(item.getAttachments())));
            }
            return events;
        }
        else return null;
    }
}
