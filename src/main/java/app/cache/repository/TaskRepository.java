package app.cache.repository;

import app.model.Category;
import app.model.TasksGroupedByCategory;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Flow methods return streams to collect. Continuation methods deliver one result each: Unit for
 * deletes and updates, and a Long from insertCategory.
 */
public interface TaskRepository {
    Flow<List<TasksGroupedByCategory>> observeTasksByCategory();

    Object loadTasksByCategory(@NonNull Continuation<? super List<TasksGroupedByCategory>> continuation);
    Object getCategoryById(long categoryId, @NonNull Continuation<? super Category> continuation);
    Object checkTaskState(long taskId, int state, @NonNull Continuation<? super Boolean> continuation);
    Object getCategoryByName(@NonNull String name, @NonNull Continuation<? super Category> continuation);

    Flow<List<TasksGroupedByCategory>> observeTasksByCategoryId(long categoryId);

    Flow<List<TasksGroupedByCategory>> observeAllTasksByCategory();
    Object deleteTasksOfType(int type, @NonNull Continuation<? super Unit> continuation);
    Object insertCategory(@NonNull Category category, @NonNull Continuation<? super Long> continuation);
    Object getTaskGroupByCategoryId(long categoryId, @NonNull Continuation<? super TasksGroupedByCategory> continuation);
    Object deleteCategory(@NonNull Category category, @NonNull Continuation<? super Unit> continuation);
    Object updateCategory(@NonNull Category category, @NonNull Continuation<? super Unit> continuation);
    Flow<List<Category>> observeCategories();
}
