/*
 * Covers the first start from the launcher through the tutorial to the main screen, against the
 * real contacts provider, which each test fills with phone contacts. The activity that launch()
 * returns starts the tutorial, built here as a full Robolectric activity. Continue and then OK on
 * the sync dialog either ask for the contacts permission or, once it is granted, import the
 * phone's contacts and open the main screen. The contact page's adapter snapshot then shows what
 * was imported, and a later sync from the menu drops contacts removed from the phone.
 */
package com.dorrafen.application;

import static com.dorrafen.application.MainScreenTest.launch;
import static com.dorrafen.application.MainScreenTest.page;
import static com.dorrafen.application.MainScreenTest.until;
import static com.dorrafen.application.SettingsJobsTest.settle;
import static com.dorrafen.application.SettingsJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract.Contacts;
import androidx.appcompat.app.AlertDialog;
import app.model3.BaseCategorizeDisplay;
import app.tasks.list.TaskContactFragment;
import app.ui.ids.ViewIds;
import app.util2.Permissions;
import com.android.providers.contacts.ContactsProvider2;
import com.dorrafen.application.presentation.activity.MainActivityRefactored;
import com.dorrafen.application.presentation.activity.TutorialActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The tutorial as the first start opens it: skip, or continue to import the phone's contacts. */
public class TutorialTest extends UseCaseTest {
    /**
     * Shared by the tests for the content resolver and for granting permissions.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void phone() {
        // Registers the contacts provider under the com.android.contacts authority, so inserts and
        // deletes on Contacts.CONTENT_URI reach it in every test.
        Robolectric.setupContentProvider(ContactsProvider2.class, "com.android.contacts");
    }

    private long onPhone(String name) {
        ContentValues values = new ContentValues();
        values.put("display_name", name);
        // Returns the id parsed from the inserted row's URI; the first test saves a task under the
        // id it gets for Cid.
        return ContentUris.parseId(application.getContentResolver().insert(Contacts.CONTENT_URI, values));
    }

    /** The tutorial that the launcher's first start opens. */
    private TutorialActivity tutorial() throws Exception {
        // The launcher's first start hands off to the tutorial; the intent it started is built
        // here as a set-up activity.
        Intent opened = shadowOf(launch()).getNextStartedActivity();
        return Robolectric.buildActivity(TutorialActivity.class, opened).setup().get();
    }

    /** Continue, then OK on the sync dialog. */
    private static void proceed(TutorialActivity tutorial) {
        tutorial.findViewById(ViewIds.txtContinue).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen that the tutorial opened, once it is gone. */
    private MainActivityRefactored main(TutorialActivity tutorial) throws Exception {
        // Waits for the tutorial to finish, then builds the activity it started.
        until(tutorial::isFinishing);
        assertTrue(tutorial.isFinishing());
        Intent opened = shadowOf(application).getNextStartedActivity();
        MainActivityRefactored main = Robolectric.buildActivity(MainActivityRefactored.class, opened).setup().get();
        settle();
        // The main screen must not go on to open another activity by itself.
        assertNull(shadowOf(main).getNextStartedActivity());
        return main;
    }

    private static List<String> contacts(TaskContactFragment page) {
        List<String> names = new ArrayList<>();
        // Each item's subtitle is its name here, read from the adapter's current snapshot in list
        // order.
        for (BaseCategorizeDisplay contact : page.adapter.snapshot().getItems()) names.add(contact.getSubtitle());
        return names;
    }

    @Test
    public void continueImportsThePhonesContactsAndASyncDropsOneGoneFromThePhone() throws Exception {
        onPhone("Ann");
        onPhone("Bob");
        long cid = onPhone("Cid");
        // Granting contacts and calendar permissions up front lets Continue import without asking.
        shadowOf(application).grantPermissions(Permissions.contactsAndCalendarPermissions);
        TutorialActivity tutorial = tutorial();
        proceed(tutorial);
        MainActivityRefactored main = main(tutorial);
        TaskContactFragment page = (TaskContactFragment) page(main, 0);
        // Waits for the import to show all three phone contacts.
        until(() -> contacts(page).size() == 3);
        assertEquals(List.of("Ann", "Bob", "Cid"), contacts(page));

        // gone from the phone: Bob goes; Cid, who has a task, stays, as does the owner
        save(run(app.getContactDetails(), cid), task(0, cid, null, "Call", null), null);
        // Deletes each phone contact whose name isn't Ann, so Bob and Cid are gone from the phone;
        // Cid's task keeps Cid in the app after the sync.
        application.getContentResolver().delete(Contacts.CONTENT_URI, "display_name != ?", new String[] {"Ann"});
        // A sync from the main menu checks the app's contacts against the phone again.
        shadowOf(main).clickMenuItem(ViewIds.main_activity_menu_sync);
        until(() -> contacts(page).size() == 2);
        assertEquals(List.of("Ann", "Cid"), contacts(page));
        // The owner ME survives the sync with its name ME.
        assertEquals("ME", run(app.getContactDetails(), ME).getName());
    }

    @Test
    public void skipOpensTheMainScreenWithNothingImported() throws Exception {
        onPhone("Ann");
        TutorialActivity tutorial = tutorial();
        // Skip leaves without importing Ann.
        tutorial.findViewById(ViewIds.txtSkipForNow).performClick();
        TaskContactFragment page = (TaskContactFragment) page(main(tutorial), 0);
        settle();
        assertTrue(contacts(page).isEmpty());
    }

    @Test
    public void aDeniedPermissionShowsItsMessageAndAGrantedOneOnAnEmptyPhoneGoesOn() throws Exception {
        TutorialActivity tutorial = tutorial();
        proceed(tutorial);
        Intent asked = shadowOf(tutorial).getNextStartedActivity();
        // With no permission granted, Continue asks only for the contacts permission, through the
        // system's permission request intent.
        assertEquals(List.of(Permissions.contactsPermissions), List.of(asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        // Feeds back a denial for request code 204; -1 is PackageManager.PERMISSION_DENIED.
        tutorial.onRequestPermissionsResult(204, Permissions.contactsPermissions, new int[] {-1});
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Permission denied"));
        // the tutorial stays, and back does not leave it
        tutorial.onBackPressed();
        // Back does not finish the tutorial while the permission is missing.
        assertFalse(tutorial.isFinishing());

        // Once the permission is granted, Continue goes on to the main screen even though the
        // phone holds no contacts.
        shadowOf(application).grantPermissions(Permissions.contactsPermissions);
        proceed(tutorial);
        main(tutorial);
    }
}
