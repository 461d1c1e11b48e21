/*
 * Base for the use-case and page tests. It takes the app's component and database from the
 * Robolectric application and runs use cases, DAO calls and flow collection on one shared worker
 * thread through io, with the test thread blocking until each job ends. run turns a use case's
 * Either into its value or a thrown exception, first and all collect flows, and contact, task,
 * save and stored build and read the rows the tests use.
 */
package com.dorrafen.application;

import static org.junit.Assert.assertTrue;

import app.component.AppComponent;
import app.domain.core.BaseUseCase;
import app.domain.core.Either;
import app.error.Failure;
import app.model.Contact;
import app.model.TaskContactCategory;
import app.task.dto.CalendarDTO;
import app.task.dto.ExpandRequest;
import app.task.dto.Task;
import app.task.dto.TaskEntry;
import com.dorrafen.application.cache.manager.DorrafenDB;
import com.dorrafen.application.peopletodo.application.AppApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the use cases as the app's component builds them, off the main thread as the view models do. */
@RunWith(RobolectricTestRunner.class)
public abstract class UseCaseTest {
    /**
     * The contact id the tests use for the owner's own contact.
     */
    static final long ME = 1234567890L;
    /**
     * One thread keeps the database calls in order and off the test thread; being static, it is
     * shared by every test.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    final AppComponent app = (AppComponent) ((AppApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    final DorrafenDB db = app.dorrafenDB();

    interface Job<T> {
        T call() throws Exception;
    }

    static <T> T io(Job<T> job) throws Exception {
        try {
            // Blocks the caller until the job has finished on the worker.
            return WORKER.submit(job::call).get();
        } catch (ExecutionException e) {
            // Throws the job's own exception, so tests see it instead of an ExecutionException.
            throw (Exception) e.getCause();
        }
    }

    /** A use case's Right value; a Left throws its exception. */
    @SuppressWarnings("unchecked")
    static <P, T> T run(BaseUseCase<P, T> useCase, P params) throws Exception {
        // runBlocking on the worker drives the suspending run to its end, so this returns a
        // finished Either.
        Either<Failure, T> result = io(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> useCase.run(params, c)));
        // A Left holds a Failure, whose exception is thrown so the test fails with it.
        if (result instanceof Either.Left) throw ((Failure) ((Either.Left<?, ?>) result).getValue()).getException();
        return ((Either.Right<Failure, T>) result).getValue();
    }

    static <T> T first(Flow<T> flow, Predicate<T> test) throws Exception {
        // Waits up to 10 000 ms for the first value that passes test; withTimeout throws if none
        // comes in time.
        return io(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) ->
                TimeoutKt.withTimeout(10_000, (s1, c1) -> FlowKt.first(flow, (v, c2) -> test.test(v), c1), c)));
    }

    static <T> List<T> all(Flow<T> flow) throws Exception {
        List<T> all = new ArrayList<>();
        // Returns only once the flow completes.
        io(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.toList(flow, all, c)));
        return all;
    }

    /** A contact as the phone import stores it. */
    void contact(long id, String name) throws Exception {
        // The contact id and lookup key both come from id, so 42 gives lookup42, which the first
        // task test checks.
        io(() -> db.contactDao().insert(new Contact(0, id, 1, name, "555", null, null, "lookup" + id, 1, 0, 1, 0, 0, 7, 0, 1)));
    }

    static Task task(long uid, long contactId, Long categoryId, String title, Long reminder) {
        // Uid 0 makes a new task on save; the other fields are fixed.
        return new Task(uid, contactId, categoryId, 0, title, null, null, 0, 0L, null, reminder, null, null, 1, 1, null);
    }

    /** Adds or edits a task as the task screen saves it, under a contact's or category's details. */
    void save(ExpandRequest group, Task task, CalendarDTO calendar) throws Exception {
        // The use case must return a positive result, or the test fails here.
        assertTrue(run(app.updateAddTaskEntry(), new TaskEntry(group, task, calendar, null, null)) > 0);
    }

    TaskContactCategory stored(String title) throws Exception {
        // Returns the first task with that title, or null, so titles are kept distinct within a
        // test.
        for (TaskContactCategory t : io(() -> db.taskDao().getAllChecklists())) {
            if (title.equals(t.getTask().getTitle())) return t;
        }
        return null;
    }
}
