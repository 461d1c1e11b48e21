/*
 * Checks the main screen's contacts page against three contacts and a Work label inserted before
 * each test. assertShown polls the adapter's current snapshot on the main looper until the
 * subtitles match the expected order, so each asynchronous list update is waited for before the
 * next action. The tests cover the default order, text search with its empty hint, filtering by a
 * label chip, moving a long-pressed selection into a label, and the sort dialog.
 */
package com.dorrafen.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.model.Contact;
import app.model.Label;
import app.model3.BaseCategorizeDisplay;
import app.tasks.list.TaskContactFragment;
import app.ui.ids.ViewIds;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The contacts page: the list, search and its empty state, the label filter, the sort dialog. */
public class TaskContactFragmentTest extends UseCaseTest {

    /**
     * Set by showPage before each test; the tests read its adapter and views directly.
     */
    private TaskContactFragment page;

    @Before
    public void showPage() throws Exception {
        // The rows are inserted before the page is shown, so its first load already includes them.
        io(() -> {
            db.labelDao().insert(new Label(3, "Work", 1, 0, 0));
            db.contactDao().insert(new Contact(0, 1, 1, "bob", "555", null, null, "l1", 1, 0, 1, 0, 0, 7, 9, 1));
            db.contactDao().insert(new Contact(0, 2, 3, "Ann", "555", null, null, "l2", 1, 0, 1, 0, 0, 7, 5, 1));
            return db.contactDao().insert(new Contact(0, 3, 1, "Cid", "555", null, null, "l3", 1, 0, 1, 0, 0, 7, 1, 1));
        });
        // page(0) comes from MainScreenTest and gives the first page held by the main screen.
        page = (TaskContactFragment) MainScreenTest.page(0);
    }

    /** Waits for the page's list to hold these names, in this order. */
    private void assertShown(String... expected) throws InterruptedException {
        List<String> names = new ArrayList<>();
        // Each check refills names from the adapter's snapshot, so after a timeout the final
        // assertion shows what was last listed.
        BooleanSupplier done = () -> {
            names.clear();
            for (BaseCategorizeDisplay contact : page.adapter.snapshot().getItems()) names.add(contact.getSubtitle());
            return names.equals(Arrays.asList(expected));
        };
        // Up to 200 rounds of idling the main looper and sleeping 10 ms, about 2 s of real time,
        // before the assertion decides.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList(expected), names);
    }

    @Test
    public void listsSearchesAndShowsTheEmptyState() throws Exception {
        // A to Z until another order is chosen; the owner's own contact is not listed
        assertShown("Ann", "bob", "Cid");
        ViewGroup list = page.requireView().findViewById(ViewIds.contactsList);
        // The first row's label view also reads Ann, so the order reaches the shown rows, not only
        // the snapshot.
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(ViewIds.tv_label)).getText().toString());
        EditText search = page.requireView().findViewById(ViewIds.searchContactView);
        // Of Ann, bob and Cid only bob contains o, so the search matches inside names.
        search.setText("o");
        assertShown("bob");
        search.setText("zed");
        // With nothing matching, the list is empty and the hint view is shown.
        assertShown();
        assertEquals(View.VISIBLE, page.requireView().findViewById(ViewIds.tv_hint).getVisibility());
    }

    @Test
    public void aLabelFiltersOrTakesTheSelectionAndTheSortOptionOrders() throws Exception {
        assertShown("Ann", "bob", "Cid");
        ViewGroup chips = page.requireView().findViewById(ViewIds.chipContainer);
        // Chip 1 is Work, which lists Ann alone; chip 0 lists every contact again.
        View work = chips.getChildAt(1);
        work.performClick();
        assertShown("Ann");
        chips.getChildAt(0).performClick();
        assertShown("Ann", "bob", "Cid");
        // a long press selects bob; a label then takes the selection and the list shows that label
        ViewGroup list = page.requireView().findViewById(ViewIds.contactsList);
        list.getChildAt(1).performLongClick();
        // The label takes the selection, so the adapter's selected set ends up empty.
        work.performClick();
        assertShown("Ann", "bob");
        assertTrue(page.adapter.getSelectedContacts().isEmpty());

        page.requireView().findViewById(ViewIds.contactSortText).performClick();
        // The most-recent-descending option puts bob before Ann while the Work filter stays on.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.sortContactMostRecentDesc).performClick();
        assertShown("bob", "Ann");
    }
}
