/*
 * Drives the task list page under Robolectric. Each test stores tasks for contact 42 directly,
 * opens page 1 of the main screen, expands the first group and reads the titles of the
 * RecyclerView's rows. Database changes reach the list asynchronously, so reads go through
 * settled, which alternates real sleeps with idling the main looper until a condition holds. The
 * order and time filter are picked in the sort dialog, completing goes through a row's checkbox,
 * and the history toggle shows completed tasks again.
 */
package com.dorrafen.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.tasks.list.TaskListFragment;
import app.task.dto.Task;
import app.ui.ids.ViewIds;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The task list page: open tasks in the chosen order and time filter, complete and reopen, mark all, empty. */
@Config(qualifiers = "h800dp")
public class TaskListPageTest extends UseCaseTest {

    /**
     * Set by show(); every helper below reads views from it, so show() has to run first.
     */
    private TaskListFragment page;

    private void show() throws Exception {
        page = (TaskListFragment) MainScreenTest.page(1);
    }

    /** Opens the (first) group, which starts collapsed. */
    private void expand() throws InterruptedException {
        // Waits until the expand button exists before clicking it; clicking earlier would find
        // null and fail.
        settled(() -> page.requireView().findViewById(ViewIds.expandImage) != null);
        page.requireView().findViewById(ViewIds.expandImage).performClick();
    }

    private void save(String title, Long reminder) throws Exception {
        // Saves under contact 42, so contact(42, ...) must already be stored; a null reminder
        // means no reminder.
        save(run(app.getContactDetails(), 42L), new Task(0, 42, null, 0, title, null, null, 0, 0L, null, reminder, null, null, 1, 1, null), null);
    }

    private View row(String title) {
        RecyclerView list = page.requireView().findViewById(ViewIds.taskList);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(ViewIds.title);
            // Only children whose id is the container count as task rows; this returns the first
            // whose title matches, or null if no such row is laid out.
            if (list.getChildAt(i).getId() == ViewIds.container && text.getText().toString().equals(title)) return list.getChildAt(i);
        }
        return null;
    }

    /** Lets the database's flows and the page's looper run until done holds; false if it never does. */
    private boolean settled(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds, each sleeping 10 ms of real time for background database work and then
        // advancing the main looper by 20 ms.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The first 10 rounds are never checked, so a condition that already holds still waits
            // about 100 ms, giving a pending update time to land first.
            if (i >= 10 && done.getAsBoolean()) return true;
        }
        return false;
    }

    private List<String> titles() {
        RecyclerView list = page.requireView().findViewById(ViewIds.taskList);
        List<String> titles = new ArrayList<>();
        for (int c = 0; c < list.getChildCount(); c++) {
            View child = list.getChildAt(c);
            if (child.getId() == ViewIds.container) titles.add(((TextView) child.findViewById(ViewIds.title)).getText().toString());
        }
        return titles;
    }

    /** The rows' titles, once the lists have settled on the expected ones. */
    private List<String> rows(String... expected) throws InterruptedException {
        // The settle result is ignored: if the list never matches, the current titles come back
        // and the caller's assertEquals shows the difference.
        settled(() -> titles().equals(Arrays.asList(expected)));
        return titles();
    }

    private boolean emptyStateShows() throws InterruptedException {
        return settled(() -> page.requireView().findViewById(ViewIds.emptyTask).getVisibility() == View.VISIBLE);
    }

    /**
     * Today shifted by days, with the hour set to 12 while minutes and seconds keep the current
     * values, so the time stays on that calendar day.
     */
    private static long noon(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        day.set(Calendar.HOUR_OF_DAY, 12);
        return day.getTimeInMillis();
    }

    /**
     * Opens the sort dialog from the sort text, clicks each given option id in order, then
     * confirms with the positive button.
     */
    private void choose(int... options) {
        page.requireView().findViewById(ViewIds.taskSortText).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int option : options) dialog.findViewById(option).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsTheOpenTasksInTheChosenOrderAndTimeFilter() throws Exception {
        contact(42, "Ann");
        save("Yesterday", noon(-1));
        save("Someday", null);
        save("Tomorrow", noon(1));
        save("Today", noon(0));
        show();
        expand();
        choose(ViewIds.sortTaskReminderCalendarAsc);
        // Ascending by reminder puts the task with no reminder first, then yesterday, today and
        // tomorrow.
        assertEquals(Arrays.asList("Someday", "Yesterday", "Today", "Tomorrow"), rows("Someday", "Yesterday", "Today", "Tomorrow"));
        // Descending order with the today-and-overdue filter leaves out Someday and Tomorrow.
        choose(ViewIds.sortTaskReminderCalendarDesc, ViewIds.filterTodayAndOverdue);
        assertEquals(Arrays.asList("Today", "Yesterday"), rows("Today", "Yesterday"));
        choose(ViewIds.filterToday);
        assertEquals(Arrays.asList("Today"), rows("Today"));
    }

    @Test
    public void completingTakesATaskOutAndReopeningBringsItBack() throws Exception {
        contact(42, "Ann");
        save("Call", null);
        save("Write", null);
        show();
        expand();
        rows("Call", "Write");
        // Ticking the box completes Call, which then leaves the open list.
        row("Call").findViewById(ViewIds.completeCheckbox).performClick();
        assertEquals(Arrays.asList("Write"), rows("Write"));
        // the group's history shows the completed task; unchecking it reopens it
        page.requireView().findViewById(ViewIds.viewHistory).performClick();
        // With history shown, the completed Call is listed again, next to Write.
        rows("Call", "Write");
        CheckBox call = row("Call").findViewById(ViewIds.completeCheckbox);
        assertTrue(call.isChecked());
        // Unticking reopens Call; the second history click returns to the open list, where Call is
        // back.
        call.performClick();
        page.requireView().findViewById(ViewIds.viewHistory).performClick();
        assertEquals(Arrays.asList("Call", "Write"), rows("Call", "Write"));
        // Reopening stores completion time 0 again.
        assertEquals(0L, (long) stored("Call").getTask().getCompletedTime());
    }

    @Test
    public void markAllCompletesTheGroupAndAnEmptyListShowsTheEmptyState() throws Exception {
        // No contact or task is stored yet, so the page starts on its empty state.
        show();
        assertTrue(emptyStateShows());
        contact(42, "Ann");
        save("Call", null);
        save("Write", null);
        expand();
        assertEquals(Arrays.asList("Call", "Write"), rows("Call", "Write"));
        assertEquals(View.GONE, page.requireView().findViewById(ViewIds.emptyTask).getVisibility());

        page.requireView().findViewById(ViewIds.more).performClick();
        // Picks mark all from the overflow popup; the following line confirms the dialog it opens.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(ViewIds.mark_all, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both tasks are now completed, so the list has no rows and the empty state shows again.
        assertTrue(emptyStateShows());
        assertEquals(Arrays.asList(), titles());
    }
}
