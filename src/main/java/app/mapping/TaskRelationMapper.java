/*
 * Builds grouped list items: either a category with all its tasks, or a contact with only the
 * tasks that carry no category. Both methods return the common ContactItem type and leave field
 * mapping to the injected task, contact and category mappers.
 */
package app.mapping;

import app.model.ContactGroupedTasks;
import app.model.TasksGroupedByCategory;
import app.task.dto.ContactDTO;
import app.task.dto.ContactItem;
import app.task.dto.Task;
import app.task.dto.TaskCategoryGroupedDTO;
import app.task.dto.TaskContactGroupedDTO;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TaskRelationMapper {
    public final TaskMapper taskMapper;
    public final ContactMapper contactMapper;
    public final CategoryMapper categoryMapper;

    public TaskRelationMapper(
            TaskMapper taskMapper,
            ContactMapper contactMapper,
            CategoryMapper categoryMapper
    ) {
        Intrinsics.checkNotNullParameter(taskMapper, "taskMapper");
        Intrinsics.checkNotNullParameter(contactMapper, "contactMapper");
        Intrinsics.checkNotNullParameter(categoryMapper, "categoryMapper");
        this.taskMapper = taskMapper;
        this.contactMapper = contactMapper;
        this.categoryMapper = categoryMapper;
    }

    /**
     * Rejects a null group and keeps every task of the category, in order.
     */
    public final ContactItem toTaskCategoryModel(TasksGroupedByCategory taskCategory) {
        Intrinsics.checkNotNullParameter(taskCategory, "taskCategory");
        return new TaskCategoryGroupedDTO(this.categoryMapper.toModel(taskCategory.getCategory()), this.taskMapper.toModels(taskCategory.getTasks()));
    }

    /**
     * Rejects a null group; tasks are mapped first and filtered afterwards. For example, tasks
     * with category ids null, 5 and null yield a list of the first and third, in that order. A
     * contact whose tasks all have categories gets an empty list.
     */
    public final ContactItem toTaskContactModel(ContactGroupedTasks taskContact) {
        Intrinsics.checkNotNullParameter(taskContact, "taskContact");
        ContactDTO contactDTO = this.contactMapper.toModel(taskContact.getContact());
        Iterable tasks = (Iterable)this.taskMapper.toModels(taskContact.getTasks());
        Collection uncategorizedTasks = (Collection)(new ArrayList());

        // Only tasks without a category are listed under the contact.
        for (Object element : tasks) {
            Task taskItem = (Task) (element);
            if (taskItem.getCategoryId() == null) {
                uncategorizedTasks.add(element);
            }
        }

        return new TaskContactGroupedDTO(contactDTO, (List)uncategorizedTasks);
    }
}
