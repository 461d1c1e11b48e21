/*
 * Drives the history page of the main screen, fetched with MainScreenTest.page(3), under
 * Robolectric. Tasks are stored through use cases, then the page is shown and its list is read
 * back by shown as strings, with headers marked by "#". Database flows reach the page
 * asynchronously, so every check waits in until, which alternates short sleeps with idling the
 * main looper until the condition has held for ten rounds in a row. Taps on headers, rows, the
 * filter, the search field, popup actions and chips go through the same wait before the list or
 * the stored tasks are compared.
 */
package com.dorrafen.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.task.dto.LabelDTO;
import app.task.dto.Task;
import app.tasks.list.TaskHistoryListFragment;
import app.ui.ids.ViewIds;
import app.util2.Permissions;
import com.dorrafen.application.presentation.activity.MainActivityRefactored;
import com.dorrafen.application.presentation.activity.ManageTaskActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The history page: groups, expand and collapse, search, the date filter, label chips, group actions. */
@Config(qualifiers = "h800dp")
public class HistoryPageTest extends UseCaseTest {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000, used to date a completion five days
     * back.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Reassigned by each show, so views must be looked up again after a reload.
     */
    private TaskHistoryListFragment page;

    /**
     * Fetching the page again is how the tests check what survives a reload, such as a collapsed
     * group.
     */
    private void show() throws Exception {
        page = (TaskHistoryListFragment) MainScreenTest.page(3);
    }

    /** Saves a task, created now, for a contact (or for the owner in a category), completed at a time unless null. */
    private void save(long contact, Long category, String title, Long completed) throws Exception {
        long now = System.currentTimeMillis();
        // With no category, the contact's details own the task; otherwise the category's details
        // do, and the task carries both ids.
        save(category == null ? run(app.getContactDetails(), contact) : run(app.getCategoryDetails(), category),
                new Task(0, contact, category, 0, title, null, null, 0, 0L, null, null, null, null, now, now, null), null);
        // The new task is found by its title, so titles must be unique within a test.
        if (completed != null) run(app.setTaskCompleted(), new Pair<>(stored(title).getTask().getUid(), completed));
    }

    /** The list as shown: "#" and a group's name for its header, a task's title for its row. */
    private List<String> shown() {
        ViewGroup list = page.requireView().findViewById(ViewIds.taskList);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            String title = ((TextView) child.findViewById(ViewIds.title)).getText().toString();
            // A child with id ViewIds.container counts as a task row; every other child counts as
            // a header and gets "#". Only children present in the list are read.
            shown.add(child.getId() == ViewIds.container ? title : "#" + title);
        }
        return shown;
    }

    /** Lets the database's flows and the page's looper run until done holds, and a while longer. */
    private boolean until(Job<Boolean> done) throws Exception {
        // Each round sleeps 10 ms and advances the looper 50 ms. settled counts consecutive rounds
        // in which done held and drops to 0 on a miss, so the loop ends after 10 settled rounds or
        // 300 rounds in all (3 s of sleep, 15 s of looper time).
        for (int i = 0, settled = 0; i < 300 && settled < 10; i++, settled = done.call() ? settled + 1 : 0) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The last check is returned, not asserted, so callers that depend on it wrap it in
        // assertTrue.
        return done.call();
    }

    private void assertShown(String... expected) throws Exception {
        // The wait's outcome is ignored: the assertEquals below reports any mismatch with both
        // lists.
        until(() -> shown().equals(Arrays.asList(expected)));
        assertEquals(Arrays.asList(expected), shown());
    }

    private View header(String name) {
        ViewGroup list = page.requireView().findViewById(ViewIds.taskList);
        // A missing header gives indexOf -1, so getChildAt returns null and the caller's
        // findViewById fails.
        return list.getChildAt(shown().indexOf("#" + name));
    }

    private void check(String task) {
        ViewGroup list = page.requireView().findViewById(ViewIds.taskList);
        // Taps the completion checkbox on the row with this title, which toggles that task's
        // completion.
        list.getChildAt(shown().indexOf(task)).findViewById(ViewIds.completeCheckbox).performClick();
    }

    private void confirm(String group, int action) throws Exception {
        // Opens the group's more menu, runs the item with this id and accepts the confirmation
        // dialog that follows.
        header(group).findViewById(ViewIds.more).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(action, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void groupsByContactAndCategoryAndKeepsACollapsedGroupOnReload() throws Exception {
        long now = System.currentTimeMillis();
        contact(42, "Ann");
        run(app.addEditCategory(), new app.task.dto.CategoryDTO(0, 0, "Home", 0, 0, 0, 0, 0, 1));
        long home = io(() -> db.categoryDao().getByName("Home").getUid());
        save(42, null, "Call", now);
        save(42, null, "Write", null);
        save(ME, home, "Paint", now);
        show();
        // Groups start collapsed: Ann shows for her completed Call and Home for Paint, while the
        // open Write is not listed.
        assertShown("#Ann", "#Home");
        page.requireView().findViewById(ViewIds.expandAll).performClick();
        assertShown("#Ann", "Call", "#Home", "Paint");
        header("Ann").findViewById(ViewIds.expandImage).performClick();
        // Collapsing Ann alone hides Call and leaves Home expanded.
        assertShown("#Ann", "#Home", "Paint");
        show();
        // After a reload the same state shows, so the per-group flags are stored rather than held
        // by the page.
        assertShown("#Ann", "#Home", "Paint");
    }

    @Test
    public void searchesAndFiltersByDate() throws Exception {
        long now = System.currentTimeMillis();
        contact(42, "Ann");
        contact(43, "Bob");
        save(42, null, "Call", now);
        // Completed five days ago, this task falls outside the default range until the filter
        // changes.
        save(42, null, "Old", now - 5 * DAY);
        save(43, null, "Paint", now);
        show();
        page.requireView().findViewById(ViewIds.expandAll).performClick();
        // yesterday and today's completions until another range or field is chosen
        assertShown("#Ann", "Call", "#Bob", "Paint");
        page.requireView().findViewById(ViewIds.filter).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(ViewIds.datesRangeFieldSpinner)).setSelection(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertShown("#Ann", "Call", "Old", "#Bob", "Paint");

        EditText search = page.requireView().findViewById(ViewIds.searchView);
        // "pai" matches Paint regardless of case, so Ann's group drops out entirely.
        search.setText("pai");
        assertShown("#Bob", "Paint");
        search.setText("zzz");
        // With no match the list is empty, and the empty view shows the history-specific message.
        assertShown();
        assertEquals(page.getString(R.string.no_tasks_match_criteria_history),
                ((TextView) page.requireView().findViewById(ViewIds.emptyTask)).getText().toString());
        // a new task starts from the search
        page.requireView().findViewById(ViewIds.createNewTask).performClick();
        Intent started = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(ManageTaskActivity.class.getName(), started.getComponent().getClassName());
        // The task screen receives the search text as extra_task_query.
        assertEquals("zzz", started.getStringExtra("extra_task_query"));
    }

    @Test
    public void completesAndReopensACategorysTask() throws Exception {
        run(app.addEditCategory(), new app.task.dto.CategoryDTO(0, 0, "Home", 0, 0, 0, 0, 0, 1));
        long home = io(() -> db.categoryDao().getByName("Home").getUid());
        save(ME, home, "Paint", null);
        show();
        ((EditText) page.requireView().findViewById(ViewIds.searchView)).setText("pai");
        assertShown("#Home", "Paint");
        check("Paint");
        // The first tap stores a nonzero completion time, and the row stays because the search
        // still matches it.
        assertTrue(until(() -> stored("Paint").getTask().getCompletedTime() > 0));
        assertShown("#Home", "Paint");
        check("Paint");
        // The second tap reopens the task, which sets its completion time back to 0.
        assertTrue(until(() -> stored("Paint").getTask().getCompletedTime() == 0));
    }

    @Test
    public void markAllCompletesAGroupAndUncategorizeAllMovesItToMe() throws Exception {
        contact(42, "Ann");
        save(42, null, "Call", null);
        save(42, null, "Write", null);
        show();
        ((EditText) page.requireView().findViewById(ViewIds.searchView)).setText("wri");
        // While the tasks are open, the group shows both of them, including Call, which does not
        // match "wri".
        assertShown("#Ann", "Call", "Write");
        confirm("Ann", ViewIds.mark_all);
        // all done now: the search keeps the match
        assertShown("#Ann", "Write");
        // Mark all completed both tasks, not only the one the search matched.
        assertTrue(stored("Call").getTask().getCompletedTime() > 0 && stored("Write").getTask().getCompletedTime() > 0);

        ((EditText) page.requireView().findViewById(ViewIds.searchView)).setText("");
        // Without a search the completed group shows collapsed, as a header only.
        assertShown("#Ann");
        confirm("Ann", ViewIds.uncategorize_all_task);
        // Uncategorize all moves both tasks under the R.string.section_tasks header, and they show
        // expanded there.
        assertShown("#" + page.getString(R.string.section_tasks), "Call", "Write");
        assertEquals(ME, stored("Call").getTask().getContactId());
        assertEquals(ME, stored("Write").getTask().getContactId());
    }

    @Test
    public void throughTheMainScreenARowOrNewTaskOpensTheTaskScreenAndMovingAsksForTheContactsOnce() throws Exception {
        contact(42, "Ann");
        save(42, null, "Call", System.currentTimeMillis());
        show();
        MainActivityRefactored main = (MainActivityRefactored) page.requireActivity();
        page.requireView().findViewById(ViewIds.expandAll).performClick();
        assertShown("#Ann", "Call");
        ((ViewGroup) page.requireView().findViewById(ViewIds.taskList)).getChildAt(1).performClick();
        assertEquals(stored("Call").getTask().getUid(), shadowOf(main).getNextStartedActivity().getLongExtra("extra_task_edit_id", 0));
        header("Ann").findViewById(ViewIds.newTask).performClick();
        // The header's new-task button passes the group's contact id, 42.
        assertEquals(42L, shadowOf(main).getNextStartedActivity().getLongExtra("extra_task_contact_id", 0));
        header("Ann").findViewById(ViewIds.more).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(ViewIds.change_all_tasks, 0);
        // Change all tasks first asks for the contacts permission; the test then grants it and
        // answers request code 204 with PERMISSION_GRANTED (0).
        assertEquals(List.of(Permissions.contactsPermissions), MainScreenTest.asked(main));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.contactsPermissions);
        main.onRequestPermissionsResult(204, Permissions.contactsPermissions, new int[] {0});
        // Once the permission is granted, a contact picker starts with ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivity().getAction());
        // the answer opens the picker once: not again when the screen is made anew (a rotation)
        main.recreate();
        // Because the condition is always true, this just runs ten rounds so that the recreation
        // completes.
        until(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aNewLabelShowsAsAChipAndFiltersTheHistory() throws Exception {
        contact(42, "Ann");
        contact(43, "Bob");
        save(42, null, "Call", System.currentTimeMillis());
        save(43, null, "Paint", System.currentTimeMillis());
        show();
        // The label is created after the page is shown, so the chips must follow the label data as
        // it changes.
        run(app.addEditLabel(), new LabelDTO(0, "Work", 0, 0, 0));
        long work = io(() -> db.labelDao().getByName("Work").getUid());
        run(app.addContactsToLabel(), new Pair<>(work, Arrays.asList(43L)));
        assertShown("#Ann", "#Bob");
        ViewGroup chips = page.requireView().findViewById(ViewIds.chipContainer);
        assertEquals("Work", ((TextView) chips.getChildAt(1)).getText().toString());
        // Tapping the Work chip narrows history to contacts on Work, which leaves only Bob.
        chips.getChildAt(1).performClick();
        assertShown("#Bob");
    }

    @Test
    public void aTaskSavedForAContactOnALabelShowsThatLabelsChipSelectedWithItsHistory() throws Exception {
        contact(42, "Ann");
        contact(43, "Bob");
        save(42, null, "Call", System.currentTimeMillis());
        save(43, null, "Paint", System.currentTimeMillis());
        run(app.addEditLabel(), new LabelDTO(0, "Work", 0, 0, 0));
        run(app.addContactsToLabel(), new Pair<>(io(() -> db.labelDao().getByName("Work").getUid()), Arrays.asList(43L)));
        MainActivityRefactored main = MainScreenTest.started();
        ViewGroup contacts = MainScreenTest.page(main, 0).requireView().findViewById(ViewIds.contactsList);
        // Waits until both contacts are listed; child 1 is the one whose group the assertion below
        // expects, Bob.
        MainScreenTest.until(() -> contacts.getChildCount() == 2);
        contacts.getChildAt(1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        ManageTaskActivity screen = ManageTaskJobsTest.launch(opened);
        ManageTaskJobsTest.type(screen, ViewIds.taskEditText, "Visit");
        ManageTaskJobsTest.save(screen);
        // The saved task's result is passed back to the main screen, which is what selects the
        // chip and group checked below.
        shadowOf(main).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The page is taken from this same main activity, so it reflects the returned result.
        page = (TaskHistoryListFragment) MainScreenTest.page(main, 3);
        // the saved task's group opens, under the chip of its contact's label
        assertShown("#Bob", "Paint");
        ViewGroup chips = page.requireView().findViewById(ViewIds.chipContainer);
        // Chip 1, Work, is checked because Bob is on that label.
        assertTrue(((CompoundButton) chips.getChildAt(1)).isChecked());
    }
}
