/*
 * Maps tasks between the stored app.model.Task, the Task DTO and the TaskEntry detail view, using
 * injected mappers for contacts, categories, calendar events and attachments. Location is held as
 * three separate values on the entity and as one LocationDTO on the DTO side. The calendar event
 * goes through CalendarMapper in both directions. toDetailsModel builds on toModel and adds the
 * owning group, which is either a category or a contact.
 */
package app.mapping;

import app.model.Category;
import app.model.TaskContactCategory;
import app.task.dto.ExpandRequest;
import app.task.dto.LocationDTO;
import app.task.dto.Task;
import app.task.dto.TaskEntry;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TaskMapper {
    public final ContactMapper contactMapper;
    public final CategoryMapper categoryMapper;
    public final CalendarMapper calendarMapper;
    public final AttachmentMapper attachmentMapper;
    public TaskMapper(
            ContactMapper contactMapper,
            CategoryMapper categoryMapper,
            CalendarMapper calendarMapper,
            AttachmentMapper attachmentMapper
    ) {
        Intrinsics.checkNotNullParameter(contactMapper, "contactMapper");
        Intrinsics.checkNotNullParameter(categoryMapper, "categoryMapper");
        Intrinsics.checkNotNullParameter(calendarMapper, "calendarMapper");
        Intrinsics.checkNotNullParameter(attachmentMapper, "attachmentMapper");
        this.contactMapper = contactMapper;
        this.categoryMapper = categoryMapper;
        this.calendarMapper = calendarMapper;
        this.attachmentMapper = attachmentMapper;
    }
    /**
     * Requires a non-null list. Produces one Task per app.model.Task, in order, built the same way as
     * toModel; the two must stay in step.
     */
    public final List<Task> toModels(List<app.model.Task> taskList) {
        Intrinsics.checkNotNullParameter(taskList, "taskList");
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(taskList, 10));

        for (app.model.Task yTask : taskList) {
            LocationDTO location;
            // No location text means no LocationDTO, even if latitude and longitude are set;
            // passed back through toEntity, such a task then gets null coordinates too.
            if(yTask.getLocation() == null){
                location = null;
            } else {
                location = new LocationDTO(yTask.getLocation(), yTask.getLatitude(), yTask.getLongitude());
            }


            // getEvent() goes through CalendarMapper.toModel, which turns null into a
            // CalendarDTO with null fields rather than null.
            Task task = new Task(
                    yTask.getUid(),
                    yTask.getContactId(),
                    yTask.getCategoryId(),
                    yTask.getIsNote(),
                    yTask.getTitle(),
                    yTask.getDescription(),
                    location,
                    yTask.getPriority(),
                    yTask.getCompletedTime(),
                    yTask.getEventId(),
                    yTask.getReminder(),
                    yTask.getCalendar(),
                    this.calendarMapper.toModel(yTask.getEvent()),
                    yTask.getLastModified(),
                    yTask.getCreated(),
                    this.attachmentMapper.toModels(yTask.getAttachments())
            );

            list.add(task);
        }



        return (List)list;
    }

    /**
     * The task must be non-null, since its first getter is called unchecked. The result matches
     * what toModels produces for the same task: the event always yields a CalendarDTO, and a null
     * attachment list stays null.
     */
    public final Task toModel(app.model.Task task){
        LocationDTO location;
        if(task.getLocation() == null){
            location = null;
        } else {
            location = new LocationDTO(task.getLocation(), task.getLatitude(), task.getLongitude());
        }

        return new Task(
                task.getUid(),
                task.getContactId(),
                task.getCategoryId(),
                task.getIsNote(),
                task.getTitle(),
                task.getDescription(),
                location,
                task.getPriority(),
                task.getCompletedTime(),
                task.getEventId(),
                task.getReminder(),
                task.getCalendar(),
                this.calendarMapper.toModel(task.getEvent()),
                task.getLastModified(),
                task.getCreated(),
                this.attachmentMapper.toModels(task.getAttachments()));
    }
    /**
     * Rejects a null entry. Only the entry's task, calendar and attachments feed the entity; its
     * group and its own location are not read. Location, latitude and longitude come from the
     * nested task's LocationDTO and are all null when it is absent. The calendar contributes only
     * its start time to the constructor.
     */
    public final app.model.Task toEntity(TaskEntry taskDetailsDTO){
        Intrinsics.checkNotNullParameter(taskDetailsDTO, "taskDetailsDTO");
        app.model.Task entity = new app.model.Task(
                taskDetailsDTO.getTask().getId(),
                taskDetailsDTO.getTask().getContactId(),
                taskDetailsDTO.getTask().getCategoryId(),
                taskDetailsDTO.getTask().getIsNote(),
                taskDetailsDTO.getTask().getTitle(),
                taskDetailsDTO.getTask().getDescription(),
                taskDetailsDTO.getTask().getLocation() == null ? null : taskDetailsDTO.getTask().getLocation().getLocation(),
                taskDetailsDTO.getTask().getLocation() == null ? null : taskDetailsDTO.getTask().getLocation().getLatitude(),
                taskDetailsDTO.getTask().getLocation() == null ? null : taskDetailsDTO.getTask().getLocation().getLongitude(),
                taskDetailsDTO.getTask().getPriority(),
                taskDetailsDTO.getTask().getEventId(),
                taskDetailsDTO.getCalendar() == null ? null : taskDetailsDTO.getCalendar().getStartTime(),
                taskDetailsDTO.getTask().getReminder(),
                taskDetailsDTO.getTask().getCreated(),
                taskDetailsDTO.getTask().getLastModified(),
                taskDetailsDTO.getTask().getCompletedTime());

        // Event and attachments are set after construction. A null calendar gives a null
        // event, and a null attachment list stays null.
        entity.setEvent(this.calendarMapper.toEntity(taskDetailsDTO.getCalendar()));
        entity.setAttachments(this.attachmentMapper.toEntities(taskDetailsDTO.getAttachments()));
        return entity;
    }
    /**
     * Rejects a null list and maps each row with toDetailsModel, keeping order.
     */
    public final List<TaskEntry> toDetailsModels(List<TaskContactCategory> tasks) {
        Intrinsics.checkNotNullParameter(tasks, "task");
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(tasks, 10));

        for (TaskContactCategory task : tasks) {
            list.add(this.toDetailsModel(task));
        }

        return (List)list;
    }
    /**
     * Rejects a null row. The group is the category when the row has one and the contact
     * otherwise, so a row with both appears under its category. When the category is missing the
     * contact must be present, because ContactMapper.toModel rejects null.
     */
    public final TaskEntry toDetailsModel(TaskContactCategory task){
        Intrinsics.checkNotNullParameter(task, "task");
        ExpandRequest group;
        if(task.getCategory() != null){
            CategoryMapper mapper = this.categoryMapper;
            Category category = task.getCategory();
            // Re-asserts non-null for Kotlin's type rules; the check just above has already
            // ensured it.
            Intrinsics.checkNotNull(category);
            group =  mapper.toModel((category));
        } else {
            group = this.contactMapper.toModel(task.getContact());
        }

        // The nested Task already carries its own location, event and attachments. The entry
        // repeats the location and event from the same task, but takes its attachments from the
        // row rather than from the task.
        Task taskModel = this.toModel(task.getTask());

        LocationDTO location;
        if(task.getTask().getLocation() == null){
            location = null;
        } else {
            // Same rule as in toModel, so a task without location text gives the entry a null
            // location as well.
            location = new LocationDTO(task.getTask().getLocation(), task.getTask().getLatitude(), task.getTask().getLongitude()
            );
        }

        return new TaskEntry(
                group,
                taskModel,
                this.calendarMapper.toModel(task.getTask().getEvent()),
                location,
                this.attachmentMapper.toModels(task.getAttachments()));
    }
}
