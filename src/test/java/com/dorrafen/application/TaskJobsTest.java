/*
 * Exercises the task use cases against the app's database. Each test stores contacts or
 * categories, saves tasks through the inherited save helper, runs a use case through run, and then
 * reads rows back through the task DAO or the details use cases. Saving with uid 0 adds a task;
 * saving again with a stored uid edits it, which may move it between a contact, a category and the
 * owner ME. Many checks fall on the task count kept for the owning contact or category, which is
 * expected to follow each add, edit, move and delete.
 */
package com.dorrafen.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.domain.tasks.TaskTimestamps;
import app.model.TaskContactCategory;
import app.task.dto.TaskEntry;
import kotlin.Pair;
import org.junit.Test;

/** The task jobs: add, edit, complete, reopen, move and delete tasks. */
public class TaskJobsTest extends UseCaseTest {

    /**
     * Reads a task's stored completion time on the worker thread; the tests read 0 as open and any
     * positive value as completed.
     */
    private long completed(long uid) throws Exception {
        return io(() -> db.taskDao().getChecklistById(uid).getTask().getCompletedTime());
    }

    @Test
    public void addThenEditATaskOfAContact() throws Exception {
        contact(42, "Ann");
        // Uid 0 asks for a new task, and the group is the contact's details as getContactDetails
        // returns them, the way the task screen passes them.
        save(run(app.getContactDetails(), 42L), task(0, 42, null, "Call", 5_000L), null);
        TaskContactCategory saved = stored("Call");
        // each field lands in its own column, and the contact row keeps its own fields
        assertEquals(5_000L, (long) saved.getTask().getReminder());
        // A new task is stored open, with completion time 0.
        assertEquals(0L, (long) saved.getTask().getCompletedTime());
        // The contact row now counts this one task, and the row's own fields, such as the lookup
        // key, are left as inserted.
        assertEquals(1, saved.getContact().getTasks());
        assertEquals("lookup42", saved.getContact().getLookupId());

        long uid = saved.getTask().getUid();
        TaskEntry details = run(app.getTaskDetails(), uid);
        assertEquals("Ann", details.getCategorized().getName());
        // Reusing the stored uid makes this an edit rather than a second insert, which the size
        // check below confirms.
        save(details.getCategorized(), task(uid, 42, null, "Call back", 5_000L), null);
        assertEquals("Call back", io(() -> db.taskDao().getChecklistById(uid).getTask().getTitle()));
        // an edit that keeps the contact doesn't count the task again
        assertEquals(1, stored("Call back").getContact().getTasks());
        assertEquals(1, io(() -> db.taskDao().getAllChecklists()).size());
    }

    @Test
    public void completeAndReopenATask() throws Exception {
        contact(42, "Ann");
        save(run(app.getContactDetails(), 42L), task(0, 42, null, "Call", null), null);
        long uid = stored("Call").getTask().getUid();
        // The pair is (task uid, completion time): a non-zero time marks the task complete and is
        // stored as given, and passing 0 afterwards reopens it.
        assertTrue(run(app.setTaskCompleted(), new Pair<>(uid, 9L)));
        assertEquals(9L, completed(uid));
        run(app.setTaskCompleted(), new Pair<>(uid, 0L));
        assertEquals(0L, completed(uid));
    }

    @Test
    public void completeAllOpenTasksOfAContact() throws Exception {
        contact(42, "Ann");
        save(run(app.getContactDetails(), 42L), task(0, 42, null, "Call", null), null);
        save(run(app.getContactDetails(), 42L), task(0, 42, null, "Write", null), null);
        // Completes both open tasks of contact 42 in one call; the checks only require each
        // completion time to be positive, not any particular value.
        run(app.setAllTaskCompletedForContact(), 42L);
        assertTrue(completed(stored("Call").getTask().getUid()) > 0);
        assertTrue(completed(stored("Write").getTask().getUid()) > 0);
    }

    @Test
    public void moveTasksToAnotherContactThenToMe() throws Exception {
        contact(42, "Ann");
        contact(43, "Bob");
        save(run(app.getContactDetails(), 42L), task(0, 42, null, "Call", null), null);
        // The pair is (from contact, to contact): each task of 42 moves to 43, and both contacts'
        // counts follow the move.
        run(app.labelAllTaskWithContact(), new Pair<>(42L, 43L));
        assertEquals(43L, stored("Call").getTask().getContactId());
        assertEquals(1, run(app.getContactDetails(), 43L).getTaskCount());
        assertEquals(0, run(app.getContactDetails(), 42L).getTaskCount());

        save(run(app.getContactDetails(), ME), task(0, ME, null, "Mine", null), null);
        // Unlike task(), this sets the fourth Task field to 1; the assertions below expect this
        // entry to stay with contact 43 when 43's tasks move to ME.
        save(run(app.getContactDetails(), 43L), new app.task.dto.Task(0, 43, null, 1, "Idea", null, null, 0, 0L, null, null, null, null, 1, 1, null), null);
        // Moves contact 43's tasks to the owner, so Call, moved to 43 above, ends up under ME.
        assertTrue(run(app.unCategorizeAllTasks(), 43L));
        assertEquals(ME, stored("Call").getTask().getContactId());
        // the owner's count keeps the owner's own tasks; the contact's count keeps its note, which stays
        assertEquals(2, run(app.getContactDetails(), ME).getTaskCount());
        assertEquals(1, run(app.getContactDetails(), 43L).getTaskCount());
    }

    @Test
    public void deleteATask() throws Exception {
        contact(42, "Ann");
        save(run(app.getContactDetails(), 42L), task(0, 42, null, "Call", null), null);
        long uid = stored("Call").getTask().getUid();
        // The arguments are contact 42, false and the task uid; the category test below passes the
        // category id with true.
        assertTrue(run(app.deleteTaskOrNote(), new TaskTimestamps(42, false, uid)));
        assertNull(stored("Call"));
        assertEquals(0, run(app.getContactDetails(), 42L).getTaskCount());
    }

    @Test
    public void deletingATaskOfACategoryRecountsTheCategory() throws Exception {
        // Inserts the category straight through the DAO; the returned row id is the category id
        // used below.
        long home = io(() -> db.categoryDao().insert(new app.model.Category(0, "Home", 0, 0, 0, 1, 0, 0)));
        save(run(app.getCategoryDetails(), home), task(0, ME, home, "Paint", null), null);
        assertTrue(run(app.deleteTaskOrNote(), new TaskTimestamps(home, true, stored("Paint").getTask().getUid())));
        assertEquals(0, run(app.getCategoryDetails(), home).getTaskCount());
    }

    @Test
    public void movingATaskOutOfItsCategoryRecountsThatCategory() throws Exception {
        contact(42, "Ann");
        long home = io(() -> db.categoryDao().insert(new app.model.Category(0, "Home", 0, 0, 0, 1, 0, 0)));
        save(run(app.getCategoryDetails(), home), task(0, ME, home, "Paint", null), null);
        assertEquals(1, run(app.getCategoryDetails(), home).getTaskCount());
        long uid = stored("Paint").getTask().getUid();
        // Same uid, now under contact 42 and with no category, so Paint leaves Home and Home's
        // count drops from 1 to 0.
        save(run(app.getContactDetails(), 42L), task(uid, 42, null, "Paint", null), null);
        assertEquals(0, run(app.getCategoryDetails(), home).getTaskCount());
    }

    @Test
    public void movingATaskToAnotherCategoryRecountsTheFirst() throws Exception {
        long home = io(() -> db.categoryDao().insert(new app.model.Category(0, "Home", 0, 0, 0, 1, 0, 0)));
        long work = io(() -> db.categoryDao().insert(new app.model.Category(0, "Work", 0, 0, 0, 1, 0, 0)));
        save(run(app.getCategoryDetails(), home), task(0, ME, home, "Paint", null), null);
        // Reusing Paint's uid moves it from Home into Work.
        save(run(app.getCategoryDetails(), work), task(stored("Paint").getTask().getUid(), ME, work, "Paint", null), null);
        // an emptied category is not "in use"
        assertEquals(0, run(app.getCategoryDetails(), home).getTaskCount());
    }

    @Test
    public void movingAnOwnTaskIntoACategoryRecountsTheOwner() throws Exception {
        long home = io(() -> db.categoryDao().insert(new app.model.Category(0, "Home", 0, 0, 0, 1, 0, 0)));
        // The task starts under the owner with no category; the next save moves it into Home,
        // after which the owner's count no longer includes it.
        save(run(app.getContactDetails(), ME), task(0, ME, null, "Paint", null), null);
        save(run(app.getCategoryDetails(), home), task(stored("Paint").getTask().getUid(), ME, home, "Paint", null), null);
        assertEquals(0, run(app.getContactDetails(), ME).getTaskCount());
    }
}
