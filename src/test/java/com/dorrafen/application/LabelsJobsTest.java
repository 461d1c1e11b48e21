/*
 * Drives ManageLabelsActivity, built from the intent that the history page's tuneLabels button
 * starts, and checks what it stores through the label DAO and the contact use cases. A label is
 * added by typing a name and sending a touch to the right end of the field, renamed through its
 * row's edit icon and deleted through its delete icon. After each action, settle gives the label
 * flow time to reach the list. Rows are found by the text in their edit field, so the names on
 * screen must be unique.
 */
package com.dorrafen.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.ids.ViewIds;
import com.dorrafen.application.presentation.activity.ManageLabelsActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The labels screen, opened from the history page. */
public class LabelsJobsTest extends UseCaseTest {
    /**
     * Set by start, so every test calls start before the helpers read any views.
     */
    private ManageLabelsActivity activity;

    @Test
    public void addRenameAndDeleteLabelsWithTheirContacts() throws Exception {
        start();
        // With no labels, the empty view is visible.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.emptyLabels).getVisibility());
        add("Work");
        add("Home");
        // Compared as sets, so the order of the rows is not checked here.
        assertEquals(new HashSet<>(Arrays.asList("Work", "Home")), new HashSet<>(names()));
        contact(42, "Ann");
        contact(43, "Bob");
        long work = io(() -> db.labelDao().getByName("Work").getUid());
        // Work, the first label added, is stored with order position 1.
        assertEquals(1, (int) io(() -> db.labelDao().getByName("Work").getOrderPosition()));
        long home = io(() -> db.labelDao().getByName("Home").getUid());
        run(app.addContactsToLabel(), new Pair<>(work, Arrays.asList(42L)));
        run(app.addContactsToLabel(), new Pair<>(home, Arrays.asList(43L)));

        // rename: the row's edit icon opens the name, a second tap saves it
        View row = row("Work");
        row.findViewById(ViewIds.edit_icon).performClick();
        ((EditText) row.findViewById(ViewIds.label_edit_text)).setText("Job");
        row.findViewById(ViewIds.edit_icon).performClick();
        settle();
        // Renaming keeps the uid, so Ann still points at the same label.
        assertEquals(work, run(app.getContactDetails(), 42L).getLabelId());

        row("Home").findViewById(ViewIds.delete_label).performClick();
        settle();
        assertEquals(Arrays.asList("Job"), names());
        assertNull(io(() -> db.labelDao().getByName("Home")));
        // Bob's label was deleted, and his label id afterwards reads 1 rather than the deleted
        // uid.
        assertEquals(1L, run(app.getContactDetails(), 43L).getLabelId());
    }

    @Test
    public void anEmptyOrDuplicatedNameIsRefused() throws Exception {
        start();
        // Blank spaces are refused like an empty name, with a dialog.
        add("  ");
        assertEquals("Please type a name.", message());
        add("Work");
        // The duplicate check ignores case, so "work" clashes with "Work" and the list keeps a
        // single row.
        add("work");
        assertEquals("This name is already taken. Please choose another one.", message());
        assertEquals(Arrays.asList("Work"), names());
    }

    /** Opens the screen from the history page's tuneLabels. */
    private void start() throws Exception {
        Fragment page = MainScreenTest.page(3);
        page.requireView().findViewById(ViewIds.tuneLabels).performClick();
        // Robolectric only records the start, so the activity is built and set up from that
        // intent.
        activity = Robolectric.buildActivity(ManageLabelsActivity.class, shadowOf(page.requireActivity()).getNextStartedActivity()).setup().get();
        settle();
    }

    /** Types a name and taps the add icon at the end of the field. */
    private void add(String name) throws Exception {
        EditText field = activity.findViewById(ViewIds.newLabelName);
        field.setText(name);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at x = width − 1, y = 1 falls on the field's right end, where the add
        // icon sits.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getWidth() - 1, 1, 0));
        settle();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        RecyclerView list = activity.findViewById(ViewIds.labelsRv);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads each attached row's edit field, in screen order.
            names.add(((EditText) list.getChildAt(i).findViewById(ViewIds.label_edit_text)).getText().toString());
        }
        return names;
    }

    private View row(String name) {
        RecyclerView list = activity.findViewById(ViewIds.labelsRv);
        // An absent name gives index -1, and getChildAt then returns null.
        return list.getChildAt(names().indexOf(name));
    }

    private static String message() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog is dismissed after its view is taken, so a later refusal's dialog becomes the
        // latest one.
        ShadowDialog.getLatestDialog().dismiss();
        return message.getText().toString();
    }

    private static void settle() throws InterruptedException {
        // The labels are collected on Dispatchers.IO and posted to the main looper.
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of 100 ms of looper time plus a 10 ms sleep each.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
