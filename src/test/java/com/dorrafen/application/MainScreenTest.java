/*
 * Drives the launcher's main activity under Robolectric and checks what a user reaches from it. It
 * covers the tutorial on the first start, the four tab pages in order, main_fab's popup and the
 * drawer's screens, the options menu's contact sync and per-page sort, and the calendar page after
 * a permission grant and a saved task's result. The static helpers launch, started, page, newItem,
 * until, asked and next are shared with the other test classes, which build on a started main
 * screen. Each test starts the activity and acts on its views or its shadow. It then lets
 * background work finish through settle or until before asserting, since the pages load their data
 * off the main thread.
 */
package com.dorrafen.application;

import static com.dorrafen.application.SettingsJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import app.model.Contact;
import app.tasks.list.TaskCalendarFragment;
import app.tasks.list.TaskContactFragment;
import app.tasks.list.TaskHistoryListFragment;
import app.tasks.list.TaskListFragment;
import app.ui.ids.ViewIds;
import app.util2.Permissions;
import app.util2.PreferenceSettings;
import com.android.providers.calendar.CalendarProvider2;
import com.android.providers.contacts.ContactsProvider2;
import com.dorrafen.application.feature_authenticate.activity.AuthenticationActivity;
import com.dorrafen.application.presentation.activity.MainActivityRefactored;
import com.dorrafen.application.presentation.activity.ManageCategoryActivity;
import com.dorrafen.application.presentation.activity.ManageTaskActivity;
import com.dorrafen.application.presentation.activity.SettingActivity;
import com.dorrafen.application.presentation.activity.TutorialActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The main screen as the launcher starts it: its pages, the tutorial, main_fab, the drawer, the menu, the task screen's result. */
public class MainScreenTest extends UseCaseTest {
    /** The manifest's launcher, with the providers that a device creates at start (ProcessLifecycleOwner's for the billing). */
    static MainActivityRefactored launch() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dorrafen.application.androidx-startup");
        Application application = RuntimeEnvironment.getApplication();
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // Resolving the package's launch intent and asserting its class ties the test to the
        // manifest's launcher entry, so a different launcher activity fails here instead of a
        // different screen being tested.
        assertEquals(MainActivityRefactored.class.getName(), launcher.getComponent().getClassName());
        // setup() carries the activity through create, start and resume until it is visible;
        // settle then lets the work its pages start finish before the caller looks at them.
        MainActivityRefactored main = Robolectric.buildActivity(MainActivityRefactored.class, launcher).setup().get();
        settle();
        return main;
    }

    /** A start after the tutorial was seen (it writes so when it opens). */
    static MainActivityRefactored started() throws Exception {
        // The tutorial activity is discarded once set up and only what it stored matters, so the
        // launch that follows starts no other screen, as the first test checks.
        Robolectric.buildActivity(TutorialActivity.class).setup();
        return launch();
    }

    /** main_fab, then the new task or note that its menu offers. */
    static void newItem(MainActivityRefactored main, int item) {
        main.findViewById(ViewIds.main_fab).performClick();
        // The popup is not tapped as a shown menu; the latest PopupMenu that Robolectric tracked
        // is taken, and its listener is called with the requested item directly. The item must be
        // one of that menu's ids, or findItem returns null.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    /**
     * Selecting the tab moves the pager, and after settle the page is looked up by "f" plus its
     * position, so position 2 is found as "f2". A page that was never created gives null.
     */
    static Fragment page(MainActivityRefactored main, int position) throws Exception {
        ((TabLayout) main.findViewById(ViewIds.tabMode)).getTabAt(position).select();
        settle();
        return main.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** A page of a started main screen; the calendar's permission is granted, else the calendar page, passed on the way, asks for it. */
    static Fragment page(int position) throws Exception {
        // The grant comes before the screen starts, so no permission request sits in the
        // started-activity queue that later asserts read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.calendarPermissions);
        return page(started(), position);
    }

    /** Lets the pages' loads run on their threads and the main looper until done holds. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // At least 10 and at most 300 rounds run, and done is not checked during the first 10.
        // Each round sleeps 10 ms of real time for the load threads and advances the main looper
        // by 20 ms, so a wait spans 200 ms to 6 s of looper time. If done never holds, the loop
        // just stops and the caller's own assertion reports the failure.
        for (int i = 0; i < 300 && (i < 10 || !done.getAsBoolean()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The permissions that the last request asked the user for. */
    static List<String> asked(MainActivityRefactored main) {
        // A permission request shows up as a started activity whose intent carries the asked names
        // in the REQUEST_PERMISSIONS_NAMES extra. Reading it takes that intent off the queue, and
        // an empty queue gives a NullPointerException.
        return List.of(shadowOf(main).getNextStartedActivity().getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
    }

    /**
     * Returns the class of the next activity the main screen started and takes it off the queue,
     * so successive calls read successive starts; with none left it throws NullPointerException.
     */
    static String next(MainActivityRefactored main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theLauncherShowsTheFourPagesAndTheFirstStartOnlyOpensTheTutorial() throws Exception {
        // The very first launch, with no tutorial seen, must start the tutorial.
        assertEquals(TutorialActivity.class.getName(), next(launch()));
        MainActivityRefactored main = started();
        // Once the tutorial was seen, the main screen starts no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Expected page classes, indexed by tab position.
        Class<?>[] pages = {TaskContactFragment.class, TaskListFragment.class, TaskCalendarFragment.class, TaskHistoryListFragment.class};
        for (int i = 0; i < pages.length; i++) {
            Fragment page = page(main, i);
            // Each selected tab must give a fragment of the expected class that is resumed, that
            // is, the page actually shown.
            assertTrue(pages[i].isInstance(page) && page.isResumed());
        }
    }

    @Test
    public void mainFabAndTheDrawerStartWhatTheyName() throws Exception {
        MainActivityRefactored main = started();
        newItem(main, ViewIds.create_new_note);
        // Building the task screen from the intent main_fab's note item started shows that the
        // intent opens it as a note, titled title_note.
        ManageTaskActivity note = Robolectric.buildActivity(ManageTaskActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(note.getString(R.string.title_note), note.getSupportActionBar().getTitle());
        Menu drawer = ((NavigationView) main.findViewById(ViewIds.nv)).getMenu();
        int[] items = {ViewIds.nav_folders, ViewIds.nav_settings, ViewIds.nav_help, ViewIds.nav_sign};
        Class<?>[] screens = {ManageCategoryActivity.class, SettingActivity.class, TutorialActivity.class, AuthenticationActivity.class};
        // Items and screens pair by index; next consumes one start per item, so an item that
        // starts nothing fails, and one that starts two shifts the pairing.
        for (int i = 0; i < items.length; i++) {
            assertTrue(drawer.findItem(items[i]).isVisible());
            drawer.performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), next(main));
        }
    }

    @Test
    public void theMenuSyncsThePhonesContactsAndSortsTheCurrentPage() throws Exception {
        // The contacts provider is registered under ContactsContract's authority, so the sync
        // reads Ann from it.
        Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY);
        Application application = RuntimeEnvironment.getApplication();
        ContentValues ann = new ContentValues();
        ann.put("display_name", "Ann");
        // The id the provider gives Ann is the key under which the sync must store her, checked
        // through getContactDetails.
        long id = ContentUris.parseId(application.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, ann));
        shadowOf(application).grantPermissions(Permissions.contactsAndCalendarPermissions);
        MainActivityRefactored main = started();
        shadowOf(main).clickMenuItem(ViewIds.main_activity_menu_sync);
        settle();
        assertEquals("Ann", run(app.getContactDetails(), id).getName());

        // On page 0 the sort dialog offers a contact order; after moving to page 1 the same menu
        // item offers a task order, so the dialog follows the current page.
        shadowOf(main).clickMenuItem(ViewIds.main_activity_menu_sort);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(ViewIds.sortContactMostRecentDesc));
        page(main, 1);
        shadowOf(main).clickMenuItem(ViewIds.main_activity_menu_sort);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(ViewIds.sortTaskRecently));
    }

    @Test
    public void theCalendarPageGetsItsPermissionAndShowsATaskSavedFromMainFabAfterItsResult() throws Exception {
        // The phone's calendar store starts with one calendar, marked primary.
        Robolectric.setupContentProvider(CalendarProvider2.class, CalendarContract.AUTHORITY);
        Application application = RuntimeEnvironment.getApplication();
        ContentValues home = new ContentValues();
        home.put("calendar_displayName", "Home");
        home.put("isPrimary", 1);
        application.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, home);
        MainActivityRefactored main = started();
        // The calendar permission is not granted here, so showing page 2 makes it ask through the
        // main screen.
        View calendar = page(main, 2).requireView();
        // the page asks through the main screen, which answers it
        assertEquals(List.of(Permissions.calendarPermissions), asked(main));
        shadowOf(application).grantPermissions(Permissions.calendarPermissions);
        // The answer is delivered with request code 203 and results of 0, which is
        // PackageManager.PERMISSION_GRANTED.
        main.onRequestPermissionsResult(203, Permissions.calendarPermissions, new int[] {0, 0});
        // The page is done loading once its progress bar is gone and its next-month header is
        // enabled.
        until(() -> calendar.findViewById(ViewIds.calendarProgressBar).getVisibility() == View.GONE
                && calendar.findViewById(ViewIds.headerNextMonth).isEnabled());
        newItem(main, ViewIds.create_new_task);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // 2003 is the request code under which main_fab's new task reports back to the main
        // screen.
        assertEquals(2003, started.requestCode);
        ManageTaskActivity screen = Robolectric.buildActivity(ManageTaskActivity.class, started.intent).setup().get();
        settle();
        ((EditText) screen.findViewById(ViewIds.taskEditText)).setText("Call");
        // a reminder today at noon
        Calendar today = Calendar.getInstance();
        // The alarm switch turns the reminder on, and then its date and time are picked.
        screen.findViewById(ViewIds.alarmSwitch).performClick();
        screen.findViewById(ViewIds.reminderStartDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the date dialog's click runs from the main looper, before the time is picked
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(ViewIds.reminderStartTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(12, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.findViewById(ViewIds.txtSaveTask).performClick();
        settle();
        RecyclerView events = calendar.findViewById(ViewIds.eventsList);
        // Saving alone leaves the calendar page unchanged; its event list stays empty until the
        // main screen receives the task screen's result.
        assertEquals(0, events.getChildCount());

        // The result goes back with the intent that started the screen, and the main screen then
        // refreshes the calendar page until the new task shows as its first event.
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        until(() -> events.getChildCount() > 0);
        assertEquals("Call", ((TextView) events.getChildAt(0).findViewById(ViewIds.eventName)).getText().toString());
    }

    @Test
    public void theContactsPageFallsBackToAllWhenItsStoredLabelIsGone() throws Exception {
        // Ann is the only contact stored, so the fallback list holds one item.
        io(() -> db.contactDao().insert(new Contact(0, 1, 1, "Ann", "555", null, null, "l1", 1, 0, 1, 0, 0, 7, 9, 1)));
        // the chip of label 3 was tapped, then that label was deleted
        PreferenceSettings.getInstance().put("labelSelectedContactOption", 3L);
        TaskContactFragment contacts = (TaskContactFragment) page(started(), 0);
        until(() -> contacts.adapter.getItemCount() == 1);
        // The count is asserted again because until returns without failing when its condition
        // never holds.
        assertEquals(1, contacts.adapter.getItemCount());
    }
}
