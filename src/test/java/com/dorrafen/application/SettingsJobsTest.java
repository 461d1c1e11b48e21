/*
 * Exercises the settings screen through launch, which can sign in a user with subject u1, starts
 * the activity, reports a network as available and waits with settle. The data jobs, CSV export
 * and database backup or restore, first show a premium dialog; pay pushes a purchase straight into
 * the billing client's listener, found by reflection, after which the jobs open their own dialogs.
 * Other tests check the backup file written under firebase-storage/backup/u1, the exported CSV
 * rows and the wait for the storage permission. settle, launch, premiumDialog and texts are static
 * and reused by the other test classes.
 */
package com.dorrafen.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.startup.InitializationProvider;
import app.billing.adapter.BillingFlowAdapter;
import app.domain.tasks.TaskTimestamps;
import app.model.Category;
import app.model.Contact;
import app.task.dto.AttachmentDTO;
import app.task.dto.TaskEntry;
import app.ui.ids.ViewIds;
import app.util2.PreferenceSettings;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dorrafen.application.billing.impl.BillingClientOwnerImpl;
import com.dorrafen.application.presentation.activity.SettingActivity;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.opencsv.CSVReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's jobs and the premium checks before its data jobs. */
public class SettingsJobsTest extends UseCaseTest {

    @Test
    public void showsTheVersionAndStoresThePickedSoundAndTheFolderLabelSetting() throws Exception {
        // Launched signed out; the version text reflects the build's version name and code.
        SettingActivity activity = launch(false);
        assertEquals("Version 1.0 (1)", ((TextView) activity.findViewById(ViewIds.versionTextView)).getText().toString());

        activity.findViewById(ViewIds.notificationSoundTextView).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Uri sound = Settings.System.DEFAULT_NOTIFICATION_URI;
        // Robolectric's MediaPlayer shadow rejects a data source it has no info for, so the chosen
        // URI is registered before the result arrives.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, sound), new ShadowMediaPlayer.MediaInfo());
        // receiveResult delivers the picker's answer to the activity as if the default sound were
        // chosen; the preference then holds that URI's string form.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, sound));
        assertEquals(sound.toString(), PreferenceSettings.getInstance().getString("notificationSound", ""));

        // One click on the row turns the setting from its false default to true.
        activity.findViewById(ViewIds.includeFolderInLabel).performClick();
        assertTrue(PreferenceSettings.getInstance().getBoolean("customFoldersUnderLabel", false));
    }

    @Test
    public void webRateAndShareStartTheIntentsTheyName() throws Exception {
        SettingActivity activity = launch(false);
        activity.findViewById(ViewIds.webAddressTextView).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://app-home.example", web.getDataString());

        activity.findViewById(ViewIds.rateThisAppButton).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Only the ending is checked, so the store's base address may vary while the query still
        // names this package.
        assertTrue(rate.getDataString().endsWith("?id=com.dorrafen.application"));

        activity.findViewById(ViewIds.shareThisAppButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text equals the rate link, so both actions point to the same store page.
        assertEquals(rate.getDataString(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Share the app", chooser.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void signedInTheDataJobsAreBehindPremiumUntilATestPaysForIt() throws Exception {
        // Signed in as u1 but not paid, so both data rows must open the premium dialog instead of
        // their own dialogs.
        SettingActivity activity = launch(true);
        activity.findViewById(ViewIds.textViewSettingCSV).performClick();
        settle();
        // premiumDialog looks the fragment up by tag, so null would mean it never opened.
        DialogFragment premium = premiumDialog(activity);
        assertNotNull(premium);
        // Dismissed so the database row's click opens a fresh dialog, whose button text is checked
        // next.
        premium.dismiss();
        activity.findViewById(ViewIds.textViewSettingDB).performClick();
        settle();
        TextView subscribe = premiumDialog(activity).getView().findViewById(ViewIds.premium_subs_btn);
        assertEquals("Unlock for $2.99", subscribe.getText().toString());

        // The billing stand-in answers unpaid: the flow starts and ends cancelled, nothing unlocks.
        subscribe.performClick();
        settle();
        // After the cancelled flow the dialog is still there, the profile flag is unset, no backup
        // folder exists and no dialog titled Choose an option was ever shown.
        assertNotNull(premiumDialog(activity));
        assertNull(profileFlag());
        assertFalse(new File(activity.getFilesDir(), "firebase-storage").exists());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> texts(d).contains("Choose an option")));

        // Once paid, userProfile/u1/isSubscribed reads 1 and the job that was waiting opens its
        // chooser straight away.
        pay(activity);
        assertEquals("1", profileFlag());
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Choose an option"));
        ShadowDialog.getLatestDialog().dismiss();

        // Clearing the recorded dialogs makes the count below cover only the two new clicks: paid,
        // each row opens its own dialog with no premium step.
        ShadowDialog.reset();
        activity.findViewById(ViewIds.textViewSettingCSV).performClick();
        activity.findViewById(ViewIds.textViewSettingDB).performClick();
        settle();
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Choose an option"));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backupUploadsTheDatabaseWithItsAttachmentAndRestoreBringsBackADeletedTask() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A small JPEG on disk gives the task a real attachment file for the backup to carry.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Stored through app.updateAddTaskEntry with the owner's contact details and one
        // AttachmentDTO pointing at the image's path.
        run(app.updateAddTaskEntry(), new TaskEntry(run(app.getContactDetails(), ME), task(0, ME, null, "Call Ann", null),
                null, null, Collections.singletonList(new AttachmentDTO(0, 0, image.getPath(), null))));
        // pay(launch(true)) signs in as u1 and unlocks the data jobs before any click.
        SettingActivity activity = pay(launch(true));
        // Nothing backed up yet: the restore fails and keeps the data.
        activity.findViewById(ViewIds.textViewSettingDB).performClick();
        // Item 0 restores; with no backup for u1 yet the screen reports failure, and the local
        // task must remain.
        choose(0);
        assertEquals("The restore failed.", ShadowToast.getTextOfLatestToast());
        assertNotNull(stored("Call Ann"));

        activity.findViewById(ViewIds.textViewSettingDB).performClick();
        // Item 1 backs up; the toast counts one attachment and the latest dialog's progress bar
        // has switched to a determinate value.
        choose(1);
        assertEquals("Backup complete, 1 attachments.", ShadowToast.getTextOfLatestToast());
        assertFalse(((ProgressBar) ShadowDialog.getLatestDialog().findViewById(R.id.dtProgressBar)).isIndeterminate());
        // The backup is a SQLite file under firebase-storage/backup/u1, u1 being the subject in
        // the sign-in claims, and it opens read-only like any database.
        File backup = new File(activity.getFilesDir(), "firebase-storage/backup/u1/DATABASE_TODO");
        try (SQLiteDatabase copy = SQLiteDatabase.openDatabase(backup.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            assertEquals("Call Ann", DatabaseUtils.stringForQuery(copy, "SELECT title FROM Task", null));
            // The Attachment table's imageBackup column holds a value in the copy for the one
            // attached image.
            assertNotNull(DatabaseUtils.stringForQuery(copy, "SELECT imageBackup FROM Attachment", null));
        }

        // Both the task row and its image file are removed, so the restore has to bring back each
        // of them.
        run(app.deleteTaskOrNote(), new TaskTimestamps(ME, false, stored("Call Ann").getTask().getUid()));
        assertTrue(image.delete());
        assertNull(stored("Call Ann"));
        activity.findViewById(ViewIds.textViewSettingDB).performClick();
        choose(0);
        // Item 0 again, now with a backup present: the task is found by title and the image path
        // exists again.
        assertEquals("Restore complete.", ShadowToast.getTextOfLatestToast());
        assertNotNull(stored("Call Ann"));
        assertTrue(image.exists());
    }

    @Test
    public void csvExportWritesARowPerTaskWithItsTitleIntoThePickedFolder() throws Exception {
        // a phone contact without a number
        io(() -> db.contactDao().insert(new Contact(0, 42, 1, "Ann", null, null, null, "lookup42", 1, 0, 1, 0, 0, 7, 0, 1)));
        // One task for that contact and one, below, for a new category Home owned by ME; each
        // becomes a CSV row.
        save(run(app.getContactDetails(), 42L), task(0, 42, null, "Call Ann", null), null);
        // insert returns the new category's id, used both to load its details and as the task's
        // category.
        long home = io(() -> db.categoryDao().insert(new Category(0, "Home", 0, 0, 0, 1, 0, 0)));
        save(run(app.getCategoryDetails(), home), task(0, ME, home, "Pay rent", null), null);
        SettingActivity activity = pay(launch(true));
        activity.findViewById(ViewIds.textViewSettingCSV).performClick();
        // The app's external files folder is marked in the picker and Select is pressed, as a user
        // picking the target folder would.
        File folder = activity.getExternalFilesDir(null);
        FilePickerDialog picker = (FilePickerDialog) ShadowDialog.getLatestDialog();
        picker.markFiles(Collections.singletonList(folder.getPath()));
        picker.findViewById(com.github.angads25.filepicker.R.id.select).performClick();
        settle();
        assertEquals("Tasks and notes exported to CSV.", ShadowToast.getTextOfLatestToast());
        // The CSV is taken as the first file in the folder; a header plus two task rows gives
        // three rows.
        List<String[]> rows = new CSVReader(new FileReader(folder.listFiles()[0])).readAll();
        assertEquals(3, rows.size());
        // by group name: Ann, then Home; no number is an empty cell, a category's row keeps the header's columns
        assertEquals("Call Ann", rows.get(1)[3]);
        assertEquals("", rows.get(1)[1]);
        assertEquals("Pay rent", rows.get(2)[3]);
        assertEquals(rows.get(0).length, rows.get(2).length);
    }

    @Test
    public void aCsvExportThatWaitsForTheStoragePermissionOpensTheFolderPickerOnceGranted() throws Exception {
        SettingActivity activity = pay(launch(true));
        // Denying the permission before the click makes the export ask for it and wait instead of
        // opening the picker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(ViewIds.textViewSettingCSV).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permission is granted, then the result is handed to the activity with request code
        // 206 and 0, which is PackageManager.PERMISSION_GRANTED; the waiting export then shows the
        // folder picker.
        activity.onRequestPermissionsResult(206, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {0});
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FilePickerDialog);
    }

    /** Paid only by the test's own code: the store answers a purchase it never made itself. */
    private static SettingActivity pay(SettingActivity activity) throws Exception {
        // Reflection walks from the adapter's biller to its billingClientOwner field, whose result
        // flow holds the live BillingClient.
        Object biller = ((BillingFlowAdapter) activity.billingFlow).biller;
        // The client's private listener then receives an OK result with one purchase of
        // master_iap, as if the store had answered.
        BillingClient client = ((BillingClientOwnerImpl) field(biller, "billingClientOwner")).getResultFlow().getValue();
        ((PurchasesUpdatedListener) field(client, "listener")).onPurchasesUpdated(
                new BillingResult(BillingClient.BillingResponseCode.OK), Collections.singletonList(new Purchase(
                        "{\"productId\":\"master_iap\",\"purchaseState\":1,\"purchaseToken\":\"token\"}", "")));
        // settle runs the work the purchase update posts, so callers see the unlocked screen.
        settle();
        return activity;
    }

    /** Picks an item of the backup chooser: 0 restores, 1 backs up. */
    private static void choose(int item) throws Exception {
        // clickOnItem acts on the latest AlertDialog, so the data row must have been clicked just
        // before; settle then waits for the job's toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        settle();
    }

    static SettingActivity launch(boolean signedIn) throws Exception {
        // Android creates the manifest's providers at start, Robolectric does not: this one starts
        // ProcessLifecycleOwner, which the billing runs on.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dorrafen.application.androidx-startup");
        // Granted up front so the CSV job does not stop to ask; the permission test revokes it
        // after launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (signedIn) {
            // The claims are a JSON object whose subject is u1, which is why the backup path and
            // the profile flag sit under u1.
            String claims = Base64.encodeToString("{\"sub\":\"u1\"}".getBytes(), Base64.URL_SAFE);
            FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(claims, null));
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Every registered network callback is told a network is available, so code listening for
        // connectivity sees the device online.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        settle();
        return activity;
    }

    /**
     * Returns null when no fragment tagged premium_dialog is attached, which the tests use to show
     * the dialog never opened.
     */
    static DialogFragment premiumDialog(SettingActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("premium_dialog");
    }

    private static Object profileFlag() {
        // The listener writes into a one-element array, since an anonymous class cannot assign a
        // local; the value is read right after the listener is added, so null comes back when
        // nothing has arrived by then.
        Object[] flag = new Object[1];
        FirebaseDatabase.getInstance().getReference("userProfile").child("u1").child("isSubscribed")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        flag[0] = snapshot.getValue();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        return flag[0];
    }

    /**
     * Walks the dialog's whole decor view and joins every TextView's text with newlines, so a test
     * can look for a phrase anywhere in the dialog.
     */
    static String texts(Dialog dialog) {
        StringBuilder texts = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // TextView is tested first, so buttons and edit fields, being TextViews, count too; any
        // other ViewGroup is searched child by child, and plain views add nothing.
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static void settle() throws InterruptedException {
        // The view models' LiveData collect on Dispatchers.IO and post to the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only fields declared on the object's own class, not inherited
        // ones, so a field declared higher up throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
