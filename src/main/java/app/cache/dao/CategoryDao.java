/*
 * Declares category access on top of BaseDao: Flow streams of categories and of
 * TasksGroupedByCategory summaries (all, active, completed) next to blocking lookups by id or
 * name, plus setters for a category's task count and for expanded state, which is passed as an
 * int.
 */
package app.cache.dao;

import app.model.Category;
import app.model.TasksGroupedByCategory;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface CategoryDao extends BaseDao<Category> {
    Flow<List<Category>> observeCategories();

    Category getById(long id);

    Category getByName(String name);

    void setTaskCount(long id, int taskCount);

    void setExpandedWithTasks(int expanded);

    Flow<List<TasksGroupedByCategory>> observeSummaries();

    List<TasksGroupedByCategory> getAllSummaries();

    TasksGroupedByCategory getSummaryById(long id);

    Flow<List<TasksGroupedByCategory>> observeActiveSummaries();

    Flow<List<TasksGroupedByCategory>> observeCompletedSummaries();

    int setExpanded(long id, int expanded);

}
