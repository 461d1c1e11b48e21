/*
 * Drives the task screen as a user would, built from the intents the app uses for a new task, a
 * new note, a prefilled title and an edit by id, and checks the stored Task after each save. The
 * helpers type, pick and save act on the views and then settle, so the database and the activity's
 * result are final before the asserts. save itself asserts that the screen finished with
 * RESULT_OK. Other tests reuse newTask, launch, type, text and save. The tests here also cover the
 * task list page starting the screen, a phone calendar event saved with a task, and the premium
 * dialog for a fourth contact with open tasks.
 */
package com.dorrafen.application;

import static com.dorrafen.application.SettingsJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;
import android.provider.CalendarContract;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import app.model.Category;
import app.model.Task;
import app.ui.ids.ViewIds;
import app.util2.Permissions;
import com.android.providers.calendar.CalendarProvider2;
import com.dorrafen.application.custom.CustomSwitch;
import com.dorrafen.application.presentation.activity.ManageTaskActivity;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The task screen: add, edit, star and delete a task or a note, and what it refuses. */
public class ManageTaskJobsTest extends UseCaseTest {

    @Test
    public void createsEditsStarsAndDeletesATaskOfAContact() throws Exception {
        contact(42, "Ann");
        ManageTaskActivity activity = launch(newTask(false));
        // The task is assigned by searching for Ann and tapping her, so its contactId is 42; a
        // plain task stores isNote 0.
        pick(activity, "Ann");
        type(activity, ViewIds.taskEditText, "Call");
        save(activity);
        Task task = stored("Call").getTask();
        assertEquals(42L, task.getContactId());
        assertEquals(0, task.getIsNote());

        activity = launch(edit(task.getUid()));
        assertEquals("Call", text(activity, ViewIds.taskEditText));
        type(activity, ViewIds.taskEditText, "Call back");
        // Starring from the menu stores priority 1, and switching the alarm on stores a reminder
        // in the future.
        shadowOf(activity).clickMenuItem(ViewIds.edit_task_menu_star);
        ((CustomSwitch) activity.findViewById(ViewIds.alarmSwitch)).performClick();
        save(activity);
        task = stored("Call back").getTask();
        assertEquals(1, task.getPriority());
        assertTrue(task.getReminder() > System.currentTimeMillis());
        // A single task row after the edit shows that saving an opened task updates it instead of
        // adding another.
        assertEquals(1, io(() -> db.taskDao().getAllChecklists()).size());

        activity = launch(edit(task.getUid()));
        shadowOf(activity).clickMenuItem(ViewIds.edit_task_menu_delete);
        settle();
        // Deleting from the menu finishes with RESULT_OK and leaves no task titled Call back.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(stored("Call back"));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void theTaskListPageCreatesATaskInAGroupAndOpensIt() throws Exception {
        contact(42, "Ann");
        save(run(app.getContactDetails(), 42L), task(0, 42, null, "Call", null), null);
        Fragment page = MainScreenTest.page(1);
        // The page's newTask button starts the task screen for the main screen's result; the saved
        // task takes Ann's contact 42 without a pick.
        page.requireView().findViewById(ViewIds.newTask).performClick();
        ManageTaskActivity activity = launch(forTheMainScreensResult(page));
        type(activity, ViewIds.taskEditText, "Write");
        save(activity);
        assertEquals(42L, stored("Write").getTask().getContactId());

        // settle lets the page reload its list with the new task.
        settle();
        RecyclerView list = page.requireView().findViewById(ViewIds.taskList);
        View written = null;
        // Only rows the list has laid out are its children, so written stays null, and the click
        // throws, when Write is outside the list's visible area.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(ViewIds.title);
            if (title != null && title.getText().toString().equals("Write")) written = list.getChildAt(i);
        }
        written.performClick();
        // Tapping the row starts the task screen again, and it opens with Write in its title
        // field.
        assertEquals("Write", text(launch(forTheMainScreensResult(page)), ViewIds.taskEditText));
    }

    /** The task screen that the page started for the main screen's result (2003), which shows the change on the calendar. */
    private static Intent forTheMainScreensResult(Fragment page) {
        ShadowActivity.IntentForResult started = shadowOf(page.requireActivity()).getNextStartedActivityForResult();
        assertEquals(2003, started.requestCode);
        return started.intent;
    }

    @Test
    public void createsANoteUnderACategoryAndATaskOfMeByDefault() throws Exception {
        long home = io(() -> db.categoryDao().insert(new Category(0, "Home", 0, 0, 0, 1, 0, 0)));
        ManageTaskActivity activity = launch(newTask(true));
        // pick searches categories as well as contacts; for a note, picking Home stores its id as
        // categoryId and isNote 1.
        pick(activity, "Home");
        type(activity, ViewIds.taskEditText, "Paint");
        save(activity);
        Task note = stored("Paint").getTask();
        assertEquals(1, note.getIsNote());
        assertEquals(home, (long) note.getCategoryId());

        // createIntent with a title fills it in, so saving without typing stores Shop, under ME,
        // since no contact was picked.
        save(activity = launch(ManageTaskActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false, "Shop")));
        assertEquals(ME, stored("Shop").getTask().getContactId());
    }

    @Test
    public void savesAPhoneCalendarEventWithTheTask() throws Exception {
        // The calendar provider, one primary calendar and the granted permission let the calendar
        // switch be turned on.
        Robolectric.setupContentProvider(CalendarProvider2.class, CalendarContract.AUTHORITY);
        ContentValues home = new ContentValues();
        home.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Home");
        home.put(CalendarContract.Calendars.IS_PRIMARY, 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, home);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.calendarPermissions);
        ManageTaskActivity activity = launch(newTask(false));
        type(activity, ViewIds.taskEditText, "Meet");
        activity.findViewById(ViewIds.calendarSwitch).performClick();
        settle();
        // the event ends a year on
        activity.findViewById(ViewIds.calendarToStartDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The end date is set to the first of January of the next year.
        date.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.JANUARY, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The event fields are captured before saving and compared with the screen reopened by the
        // task's id, so the event shown after reopening matches what was saved.
        List<Object> event = event(activity);
        save(activity);
        Task task = stored("Meet").getTask();
        // Exactly one phone event exists under the task's stored eventId.
        assertEquals(1, events(task.getEventId()));

        // opened again, the task shows its event
        assertEquals(event, event(launch(edit(task.getUid()))));
    }

    /** The task screen's event: on or off, with a reminder or not, its start and end. */
    private static List<Object> event(ManageTaskActivity activity) {
        List<Object> shown = new ArrayList<>();
        // Two switch states, then four texts in a fixed order, so two captures compare element by
        // element.
        for (int id : new int[] {ViewIds.calendarSwitch, ViewIds.calReminderSwitch}) {
            shown.add(((CustomSwitch) activity.findViewById(id)).getCheckBoxChecked());
        }
        for (int id : new int[] {ViewIds.calendarFromStartDate, ViewIds.calendarFromStartTime, ViewIds.calendarToStartDate, ViewIds.calendarToStartTime}) {
            shown.add(((TextView) activity.findViewById(id)).getText().toString());
        }
        return shown;
    }

    private static int events(long id) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), null, null, null, null)) {
            // The count is 1 while an event with that id exists and 0 once it is gone.
            return cursor.getCount();
        }
    }

    @Test
    public void refusesAnEmptyTitleAndSavesNothing() throws Exception {
        ManageTaskActivity activity = launch(newTask(false));
        type(activity, ViewIds.taskEditText, "  ");
        activity.findViewById(ViewIds.txtSaveTask).performClick();
        settle();
        // A blank title sets an error on the field, keeps the screen open and stores nothing.
        assertNotNull(((EditText) activity.findViewById(ViewIds.taskEditText)).getError());
        assertFalse(activity.isFinishing());
        assertTrue(io(() -> db.taskDao().getAllChecklists()).isEmpty());
    }

    @Test
    public void aTaskForAFourthContactWithOpenTasksNeedsPremium() throws Exception {
        for (long contact = 1; contact <= 4; contact++) contact(contact, "C" + contact);
        for (long contact = 1; contact <= 3; contact++) {
            // Raw SQL gives each of contacts 1 to 3 one task row with only contactId and title
            // set, without going through the DAO.
            db.getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO Task (contactId, title) VALUES (?, ?)", new Object[] {contact, "Call"});
        }
        ManageTaskActivity activity = launch(newTask(false));
        pick(activity, "C4");
        type(activity, ViewIds.taskEditText, "Visit");
        activity.findViewById(ViewIds.txtSaveTask).performClick();
        settle();
        // For C4, the fourth contact, the save stops at premium_dialog, the screen stays open and
        // Visit is not stored.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("premium_dialog"));
        assertFalse(activity.isFinishing());
        assertNull(stored("Visit"));
        // a contact among the three needs none
        activity = launch(newTask(false));
        // C2 already has a task, so its save goes through, which save asserts.
        pick(activity, "C2");
        type(activity, ViewIds.taskEditText, "Visit");
        save(activity);
    }

    static Intent newTask(boolean isNote) {
        return ManageTaskActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), isNote);
    }

    private static Intent edit(long uid) {
        // as the reminder's notification opens a task
        return new Intent(RuntimeEnvironment.getApplication(), ManageTaskActivity.class).putExtra("extra_task_edit_id", uid);
    }

    static ManageTaskActivity launch(Intent intent) throws Exception {
        // the billing runs on ProcessLifecycleOwner, which this provider starts
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dorrafen.application.androidx-startup");
        // setup() carries the screen to resumed, and settle lets its first loads finish.
        ManageTaskActivity activity = Robolectric.buildActivity(ManageTaskActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Searches the contacts and categories for a name and taps the one found. */
    private static void pick(ManageTaskActivity activity, String name) throws Exception {
        type(activity, ViewIds.search_contact, name);
        RecyclerView list = activity.findViewById(ViewIds.list_view_contacts);
        // RecyclerView makes row views only on layout, so the list is measured with 0, an
        // UNSPECIFIED spec, and laid out in 1000 by 1000 pixels before the first result's view
        // holder is fetched.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
    }

    static void type(ManageTaskActivity activity, int id, String text) throws Exception {
        ((EditText) activity.findViewById(id)).setText(text);
        // settle lets the screen react to the text, such as filtering the search list, before the
        // next step.
        settle();
    }

    static String text(ManageTaskActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    static void save(ManageTaskActivity activity) throws Exception {
        activity.findViewById(ViewIds.txtSaveTask).performClick();
        settle();
        // A save that the screen refuses fails here, because the screen neither sets RESULT_OK nor
        // finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
