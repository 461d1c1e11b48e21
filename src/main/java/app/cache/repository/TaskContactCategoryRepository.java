package app.cache.repository;

import app.model.Entity;
import app.model.Task;
import app.model.TaskContactCategory;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Calendar;
import java.util.List;

/**
 * Continuation methods deliver one result each. They deliver Unit for schedule updates, moves,
 * reschedules, deletes and addAttachment, Boolean for the completion and range checks, and Integer
 * for countTasks.
 */
public interface TaskContactCategoryRepository {
    Object getTasksForDay(Calendar day, long id, Continuation<? super List<TaskContactCategory>> continuation);
    Object updateTaskSchedule(long taskId, long time, Continuation<? super Unit> continuation);

    Object countTasks(Continuation<? super Integer> continuation);

    Object moveTaskToCategory(long taskId, long categoryId, Continuation<? super Unit> continuation);

    Object isTaskCompleted(long taskId,Continuation<? super Boolean> continuation);

    Object isTaskInRange(long taskId, long start, long end,Continuation<? super Boolean> continuation);
    /**
     * getTaskDetails and getTaskById both deliver a single TaskContactCategory for a task id.
     */
    Object getTaskDetails(long taskId, @NonNull Continuation<? super TaskContactCategory> continuation);

    Object getAllTasks(@NonNull Continuation<? super List<TaskContactCategory>> continuation);
    Object rescheduleTask(long taskId,long time, Continuation<? super Unit> continuation);
    Object deleteTask(long taskId, Continuation<? super Unit> continuation);

    Object getTaskIds(long id, Continuation<? super List<Long>> continuation);

    Object getTaskById(long taskId, Continuation<? super TaskContactCategory> continuation);
    Object addAttachment(@NonNull Entity targetEntity, Task task, Continuation<? super Unit> continuation);
}
