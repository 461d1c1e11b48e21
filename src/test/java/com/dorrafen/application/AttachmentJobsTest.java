/*
 * Exercises a task's photo attachments through the real screens under Robolectric: a gallery pick
 * copied into the task screen, the thumbnail's popup menu for viewing and deleting, saving that
 * persists the attachment row, the preview's share and save actions, and the attachment icons on
 * the main screen's task and calendar pages. Pictures are tiny JPEGs written into the app's files
 * folder. Tasks are stored through the use-case helpers inherited from UseCaseTest, and helpers
 * from sibling tests launch screens and settle background work. A @Before hook empties
 * FileProvider's static root cache, so that each test's folders are read afresh.
 */
package com.dorrafen.application;

import static com.dorrafen.application.SettingsJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.model2.ImageInfo;
import app.task.dto.AttachmentDTO;
import app.task.dto.TaskEntry;
import app.ui.ids.ViewIds;
import app.util2.Permissions;
import com.android.providers.calendar.CalendarProvider2;
import com.dorrafen.application.imagespreview.activity.ImagePreviewActivity;
import com.dorrafen.application.imagespreview.ui.AttachmentContainer;
import com.dorrafen.application.presentation.activity.MainActivityRefactored;
import com.dorrafen.application.presentation.activity.ManageTaskActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** A task's photos: from the gallery into the task, the preview on them, delete; the preview's share and save. */
public class AttachmentJobsTest extends UseCaseTest {

    @Before
    public void freshFileProviderRoots() throws Exception {
        // FileProvider keeps the roots it read in a static cache, and each test has its own folders
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, hence setAccessible; the map is cleared in place, so FileProvider
        // keeps using the same instance.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4×4 bitmap compressed as JPEG at quality 90 gives a small, non-empty picture;
            // later checks on copies rely on length > 0 for that reason.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The picture paths of the preview that the activity started last. */
    private static String previewed(Activity activity) {
        // Reading the recorded start consumes it, so a later call will not return the same intent
        // again.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<ImageInfo> items = (List<ImageInfo>) preview.getSerializableExtra(ImagePreviewActivity.Companion.getEXTRA_IMAGE_ITEM());
        // The preview receives the whole image list plus the index of the one to show; the
        // returned path is the item at that index, and a missing index (-1) would throw.
        return items.get(preview.getIntExtra(ImagePreviewActivity.Companion.getEXTRA_CURRENT_ITEM(), -1)).imageUrl;
    }

    private static View thumbnail(ManageTaskActivity screen) {
        // The attachments row's first child is a tile, and that tile's first child is the
        // thumbnail that opens the popup menu.
        return ((ViewGroup) ((ViewGroup) screen.findViewById(ViewIds.attachmentsLinearLayout)).getChildAt(0)).getChildAt(0);
    }

    private long taskWith(File photo, Long reminder) throws Exception {
        // Stores a contact, then a task for it with one attachment whose image path is the given
        // file, and returns the stored task's uid, looked up by its title.
        contact(42, "Ann");
        run(app.updateAddTaskEntry(), new TaskEntry(run(app.getContactDetails(), 42L), task(0, 42, null, "Call", reminder),
                null, null, Collections.singletonList(new AttachmentDTO(0, 0, photo.getPath(), null))));
        return stored("Call").getTask().getUid();
    }

    @Test
    public void aGalleryPictureIsStoredWithTheTaskAndViewPhotoOpensThePreviewOnIt() throws Exception {
        File picked = picture("picked.jpg");
        // Opens an empty new-task screen; the typed title lets the saved task be found later by
        // name.
        ManageTaskActivity screen = ManageTaskJobsTest.launch(ManageTaskJobsTest.newTask(false));
        ManageTaskJobsTest.type(screen, ViewIds.taskEditText, "Paint");
        screen.findViewById(ViewIds.addAttachment).performClick();
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The source dialog's second entry (position 1) is the one asserted to start an
        // ACTION_PICK with request code 1008.
        sources.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1008, gallery.requestCode);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The pick is fed back as RESULT_OK and the screen copies the picture; the copy's path,
        // not the picked file's, is what the preview and the database must hold.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // the picture's thumbnail, then the plus tile
        assertEquals(2, ((ViewGroup) screen.findViewById(ViewIds.attachmentsLinearLayout)).getChildCount());
        String copy = ((AttachmentContainer) screen.findViewById(ViewIds.attachmentContainer)).getTmpImageFilePath();
        assertTrue(new File(copy).length() > 0);

        thumbnail(screen).performClick();
        // view_photo from the thumbnail's popup starts the preview on the copy.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(ViewIds.view_photo, 0);
        assertEquals(copy, previewed(screen));

        ManageTaskJobsTest.save(screen);
        long uid = stored("Paint").getTask().getUid();
        // The attachment row saved for the task holds the copy's path.
        assertEquals(copy, io(() -> db.attachmentDao().getByTaskId(uid)).get(0).getImage());
    }

    @Test
    public void deletePhotoRemovesThePictureFromTheTask() throws Exception {
        File photo = picture("photo.jpg");
        long uid = taskWith(photo, null);
        // Opens the stored task in edit mode, so its existing attachment is shown as a thumbnail.
        ManageTaskActivity screen = ManageTaskJobsTest.launch(ManageTaskActivity.Companion.editIntent(RuntimeEnvironment.getApplication(), uid, false));
        thumbnail(screen).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(ViewIds.delete_photo, 0);
        // After deleting, the row has zero children, and the file is gone from disk even before
        // the task is saved.
        assertEquals(0, ((ViewGroup) screen.findViewById(ViewIds.attachmentsLinearLayout)).getChildCount());
        assertFalse(photo.exists());
        ManageTaskJobsTest.save(screen);
        // Once the task is saved, no attachment row remains for it.
        assertTrue(io(() -> db.attachmentDao().getByTaskId(uid)).isEmpty());
    }

    @Test
    public void thePreviewSharesAPictureThroughTheFileProviderAndSavesItToThePictures() throws Exception {
        File photo = picture("photo.jpg");
        // The save action below writes into the public pictures folder, so the storage permission
        // is granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                ImagePreviewActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), List.of(photo.getPath()), 0)).setup().get();
        shadowOf(preview).clickMenuItem(ViewIds.menu_share);
        // settle lets the share's background copy finish before the chooser intent is read.
        settle();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        // A chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // With the last segment stripped, what remains is the provider authority and the
        // attachments/shared/ root. The picture was therefore copied into the external "shared"
        // folder and is exposed through FileProvider, not as a file URI.
        assertEquals("content://com.dorrafen.application.peopletodo.fileprovider/attachments/shared/", shared.toString().replace(shared.getLastPathSegment(), ""));
        assertTrue(new File(preview.getExternalFilesDir("shared"), shared.getLastPathSegment()).length() > 0);

        shadowOf(preview).clickMenuItem(ViewIds.menu_save);
        settle();
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one non-empty file lands in the public Pictures directory.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void theAttachmentIconsOfATaskRowAndOfItsCalendarEventOpenThePreviewOnItsPictures() throws Exception {
        // Installs the platform calendar provider with one primary calendar and grants the
        // calendar permissions, so that the task's reminder has a phone calendar to appear on.
        Robolectric.setupContentProvider(CalendarProvider2.class, CalendarContract.AUTHORITY);
        ContentValues home = new ContentValues();
        home.put("calendar_displayName", "Home");
        home.put("isPrimary", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, home);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.calendarPermissions);
        Calendar noon = Calendar.getInstance();
        // The reminder is today at noon, so today's events list on the calendar page includes it.
        noon.set(Calendar.HOUR_OF_DAY, 12);
        File photo = picture("photo.jpg");
        taskWith(photo, noon.getTimeInMillis());
        MainActivityRefactored main = MainScreenTest.started();

        // Page 1 is the task list; the row must be expanded before its attachment icon exists, and
        // both waits poll until the view appears.
        View tasks = MainScreenTest.page(main, 1).requireView();
        MainScreenTest.until(() -> tasks.findViewById(ViewIds.expandImage) != null);
        tasks.findViewById(ViewIds.expandImage).performClick();
        MainScreenTest.until(() -> tasks.findViewById(ViewIds.attachment) != null);
        tasks.findViewById(ViewIds.attachment).performClick();
        assertEquals(photo.getPath(), previewed(main));

        // Page 2 is the calendar page; the first event row's attachment icon opens the same
        // preview.
        RecyclerView events = MainScreenTest.page(main, 2).requireView().findViewById(ViewIds.eventsList);
        MainScreenTest.until(() -> events.getChildCount() > 0);
        events.getChildAt(0).findViewById(ViewIds.calendarAttachment).performClick();
        assertEquals(photo.getPath(), previewed(main));
        // once: not again when the screen is made anew (a rotation)
        main.recreate();
        MainScreenTest.until(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
