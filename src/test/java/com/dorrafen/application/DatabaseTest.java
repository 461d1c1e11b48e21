/*
 * Checks the app's Room database as its dependency component builds it: the seed rows of a fresh
 * install, task queries joined with their contact and category, foreign keys and insert-or-ignore,
 * and a Flow that emits again once its table changes. Queries run on a single worker thread while
 * the test blocks on their results, because Room rejects queries on the main thread. After each
 * test the database is closed and the worker shut down.
 */
package com.dorrafen.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteConstraintException;

import app.cache.dao.TaskDao;
import app.component.AppComponent;
import app.model.Category;
import app.model.Contact;
import app.model.Task;
import com.dorrafen.application.cache.manager.DorrafenDB;
import com.dorrafen.application.peopletodo.application.AppApplication;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Id of the seeded "ME" contact, also used as the owner for the open-task query.
     */
    private static final long ME = 1234567890L;
    /**
     * A single thread, so submitted queries run one at a time in submission order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    // The app's one database, as its component builds it (DatabaseModule, fresh-install callback).
    private final DorrafenDB db = ((AppComponent) ((AppApplication) RuntimeEnvironment.getApplication())
            .generatedComponent()).dorrafenDB();

    @After
    public void close() {
        db.close();
        worker.shutdown();
    }

    // Room refuses queries on the main thread, which is the test's thread.
    private <T> T off(Callable<T> job) throws Exception {
        // Blocks until the job ends; an exception thrown inside comes out wrapped in an
        // ExecutionException, which is why the foreign-key test looks at getCause.
        return worker.submit(job).get();
    }

    private static Contact contact(long id, String name) {
        return new Contact(0, id, 1, name, null, null, null, null, 1, 0, 1, 0, 0, 0, 0, 0);
    }

    private static Task task(long uid, long contactId, Long categoryId, Long completedTime) {
        // Every task is titled "Call"; only uid, contact, category and completed time vary. The
        // tests pass uid 0 on insert and then use the uid that insert returns.
        return new Task(uid, contactId, categoryId, 0, "Call", null, null, 0.0, 0.0, 0, null, null, null,
                1, 1, completedTime);
    }

    @Test
    public void freshDatabaseHoldsSeedAndTaskComesBackThroughTheTaskDao() throws Exception {
        // The fresh-install seed holds a label named "All" with uid 1 and a contact named "ME".
        assertEquals(1L, off(() -> db.labelDao().getByName("All").getUid()).longValue());
        assertEquals("ME", off(() -> db.contactDao().getContactById(ME).getName()));

        TaskDao tasks = db.taskDao();
        long categoryId = off(() -> db.categoryDao().insert(new Category(0, "Home", 0, 0, 0, 1, 0, 0)));
        off(() -> db.contactDao().insert(contact(42, "Ann")));
        long uid = off(() -> tasks.insert(task(0, 42, categoryId, 0L)));

        assertEquals(1, (int) off(() -> tasks.countItems(42)));
        assertEquals(1, (int) off(() -> tasks.countChildren(categoryId)));
        assertEquals("Ann", off(() -> tasks.getChecklistById(uid).getContact().getName()));
        assertEquals("Home", off(() -> tasks.getChecklistById(uid).getCategory().getName()));
        // Contact 42 counts as having an open task while its completed time is 0; setting it to 5
        // takes the contact off the list.
        assertEquals(Collections.singletonList(42L), off(() -> tasks.getContactIdsWithOpenTasks(ME)));

        off(() -> { tasks.setCompletedTime(uid, 5); return null; });
        assertEquals(5L, off(() -> tasks.getChecklistById(uid).getTask().getCompletedTime()).longValue());
        assertEquals(Collections.emptyList(), off(() -> tasks.getContactIdsWithOpenTasks(ME)));

        // Room's delete matches by primary key, so a Task rebuilt with the same uid removes the
        // stored row.
        off(() -> { tasks.delete(task(uid, 42, categoryId, 5L)); return null; });
        assertNull(off(() -> tasks.getChecklistById(uid)));
        assertEquals(0, (int) off(() -> tasks.countItems(42)));
    }

    @Test
    public void foreignKeysAndInsertOrIgnoreHold() throws Exception {
        // The seed's ME contact and label 1 satisfy the column defaults' foreign keys.
        off(() -> db.taskDao().insert(task(0, ME, null, 0L)));
        assertEquals(1, (int) off(() -> db.taskDao().countUncategorizedGeneralTasks()));
        // No contact 7 exists, so the foreign key rejects the insert; off wraps the
        // SQLiteConstraintException, hence getCause.
        Exception noContact = assertThrows(Exception.class, () -> off(() -> db.taskDao().insert(task(0, 7, null, 0L))));
        assertEquals(SQLiteConstraintException.class, noContact.getCause().getClass());
        // A second contact with the same id is skipped, not stored twice.
        assertEquals(-1L, (long) off(() -> db.contactDao().insert(contact(ME, "again"))));
        assertEquals("ME", off(() -> db.contactDao().getContactById(ME).getName()));
    }

    @Test
    public void flowEmitsAgainWhenItsTableChanges() throws Exception {
        // first returns the first list for which the predicate is true. On an empty emission the
        // predicate queues an insert on the worker and returns false; the Flow then emits the new
        // list after the table change. withTimeout fails the test if nothing matches within 10
        // seconds.
        List<Category> seen = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                TimeoutKt.withTimeout(10_000, (inner, c1) ->
                        FlowKt.first(db.categoryDao().observeCategories(), (list, c2) -> {
                            if (list.isEmpty()) {
                                worker.submit(() -> db.categoryDao().insert(new Category(0, "Work", 0, 0, 0, 1, 0, 0)));
                            }
                            return !list.isEmpty();
                        }, c1), c));
        assertEquals("Work", seen.get(0).getName());
    }
}
