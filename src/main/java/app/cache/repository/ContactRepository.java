package app.cache.repository;

import app.model.CalendarEvent;
import app.model.EventSummary;
import app.model.Task;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Each method that takes a Continuation either returns its result directly or suspends and
 * delivers the result through the continuation.
 */
public interface ContactRepository {
    Object saveTask(@NonNull String imageBackup, @NonNull Task task, @NonNull Continuation<? super Long> continuation);
    Flow<Map<String, Long>> observeContactCounts();
    Object getFolder(int calendar, @NonNull Continuation<? super EventSummary> continuation);
    Object getEventsBetween(Calendar day, long startTime, long endTime, @NonNull Continuation<? super List<CalendarEvent>> continuation);
    Object countTasks(long taskId,@NonNull Continuation<? super Integer> continuation);
}
