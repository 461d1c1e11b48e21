package app.task.dto;

import java.util.List;

/**
 * A group of the lists: a contact or a category (getCategorized) with its tasks.
 */
public interface ContactItem {
    ExpandRequest getCategorized();

    List<Task> getTasks();

    void setTasks(List<Task> tasks);
}
