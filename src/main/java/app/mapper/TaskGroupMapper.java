/*
 * Builds the header section for one group of tasks and pairs it with the task list. toTaskPair
 * converts the grouped DTO's tasks through TaskMapper and then calls buildTaskPair. buildTaskPair
 * derives the section's color, counts, icon, tint and visibility flags from those tasks and the
 * group DTO. The same list instance it receives is returned in the pair.
 */
package app.mapper;

import com.dorrafen.application.R;

import app.model3.TaskCategory;
import app.model3.TaskContact;
import app.model3.TaskGroupSection;
import app.model3.TaskItem;
import app.task.dto.ContactItem;
import app.task.dto.ExpandRequest;
import app.util2.Permissions;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TaskGroupMapper {

    public final TaskMapper taskMapper;

    public TaskGroupMapper(TaskMapper taskMapper) {
        Intrinsics.checkNotNullParameter(taskMapper, "taskMapper");

        this.taskMapper = taskMapper;
    }

    public final Pair<TaskGroupSection, List<TaskItem>> toTaskPair(ContactItem taskGrouped) {
        Intrinsics.checkNotNullParameter(taskGrouped, "taskGrouped");

        return buildTaskPair(
                taskGrouped.getCategorized(),
                taskMapper.toDisplays(taskGrouped.getCategorized(), taskGrouped.getTasks()));
    }

    /**
     * Precondition: tasks must not be empty, because its first element supplies the ids, title and
     * contact details; an empty list throws at tasks.get(0).
     */
    public final Pair<TaskGroupSection, List<TaskItem>> buildTaskPair(ExpandRequest groupDto, List<TaskItem> tasks) {
        TaskItem task;
        String number = null;
        String img = null;
        String email = null;
        int identity = 0;
        String lookupId = null;
        // These defaults stay in place when the first task is not a TaskContact: no contact
        // details, identity 0 and label id 2.
        long labelId = 2L;

        // the first open task that is prioritized or marked red/yellow gives the group its color
        TaskItem highlight = null;
        for (TaskItem item : tasks) {
            // A completed value of null or 0 means the task is open; for example, an open task
            // with priority 1 qualifies even if its color is green.
            if ((item.getPriority() == 1 ||
                    item.getColor() == Permissions.TaskColor.RED.getRgb() ||
                    item.getColor() == Permissions.TaskColor.YELLOW.getRgb()) &&
                    (item.getCompleted() == null ? 0L : item.getCompleted().longValue()) == 0L) {
                highlight = item;
                break;
            }
        }
        // With no highlight the group is green; otherwise it takes the matching task's own color,
        // which for a priority-1 task can be any color.
        int color = highlight == null ?
                Permissions.TaskColor.GREEN.getRgb() :
                highlight.getColor();

        task = tasks.get(0);
        final boolean isCategory = task instanceof TaskCategory;

        Long categoryUid = isCategory ?
                Long.valueOf(((TaskCategory) task).getUid()) :
                null;
        // Category sections add a fixed constant to the uid, so uid 7 gives 1234567897;
        // GroupMapper compares contact ids against the same constant.
        long taskGroupId = isCategory ?
                ((TaskCategory) task).getUid() + 1234567890L :
                task.getId();

        boolean isContact = task instanceof TaskContact;
        if (isContact) {
            number = ((TaskContact) task).getNumber();
            img = ((TaskContact) task).getImage();
            email = ((TaskContact) task).getEmail();
            identity = ((TaskContact) task).getIdentity();
            lookupId = ((TaskContact) task).getLookupId();
            labelId = ((TaskContact) task).getLabelId();
        }

        // Open tasks, open notes, done tasks and done notes, one of each, give taskCount 1,
        // historyCount 2, historyCount2 1 and notesCount 2. taskCount counts open non-notes,
        // historyCount counts every completed item, and historyCount2 counts completed non-notes.
        int taskCount = 0;
        for (TaskItem item : tasks) {
            if ((item.getCompleted() == null ? 0L : item.getCompleted().longValue()) == 0L &&
                    item.getIsNote() == 0)
                taskCount++;
        }
        int historyCount = 0;
        for (TaskItem item : tasks) {
            if ((item.getCompleted() == null ? 0L : item.getCompleted().longValue()) > 0L)
                historyCount++;
        }
        // The icon and the tint both depend on categoryUid: null gives the default user icon and a
        // transparent tint, otherwise the folder icon and a yellow tint.
        int resource;
        if (categoryUid == null)
            resource = R.drawable.icon_user_default_96;
        else {
            resource = R.drawable.folder_category;
        }

        // Only the value 1 counts as true for the expanded, history and notes flags; any other int
        // gives false.
        boolean isExpanded = groupDto.getExpanded() == 1 ? true : false;

        int tintColor = categoryUid == null ? android.R.color.transparent : R.color.task_yellow;
        int notesCount = 0;
        for (TaskItem item : tasks) {
            if (item.getIsNote() == 1)
                notesCount++;
        }
        int historyCount2 = 0;
        for (TaskItem item : tasks) {
            if ((item.getCompleted() == null ? 0L : item.getCompleted().longValue()) > 0L &&
                    item.getIsNote() == 0)
                historyCount2++;
        }
        boolean isHistoryEnabled = groupDto.getHistoryVisible() == 1 ? true : false;

        boolean isNoteVisible = groupDto.getNotesVisible() == 1 ? true : false;
        // The arguments are positional. The section id is the computed taskGroupId, and the first
        // task's id and title go in next to the group DTO's name.
        TaskGroupSection section = new TaskGroupSection(
                taskGroupId,
                groupDto.getUid(),
                task.getId(),
                groupDto.getName(),
                task.getTitle(),
                taskCount,
                historyCount,
                resource,
                isExpanded,
                groupDto.getRecentlyUsed(),
                color,
                tintColor,
                labelId,
                categoryUid,
                number,
                email,
                img,
                identity,
                lookupId,
                notesCount,
                historyCount2,
                isNoteVisible,
                isHistoryEnabled) ;

        return new Pair<TaskGroupSection, List<TaskItem>>(section, tasks);

    }
}
