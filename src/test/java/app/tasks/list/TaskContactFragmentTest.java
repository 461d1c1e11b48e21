package app.tasks.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.component.AppComponent;
import app.model.Contact;
import app.model.Label;
import app.model3.BaseCategorizeDisplay;
import app.ui.ids.ViewIds;
import com.dorrafen.application.R;
import com.dorrafen.application.cache.manager.DorrafenDB;
import com.dorrafen.application.peopletodo.application.AppApplication;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The contacts page: the list, search and its empty state, the label filter, the sort dialog. */
@RunWith(RobolectricTestRunner.class)
public class TaskContactFragmentTest {

    /** Hosts the page until the main screen does; its component comes from the app's AppComponent. */
    public static class Host extends AppCompatActivity implements GeneratedComponentManagerHolder {
        private ActivityComponentManager manager;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.DorrafenTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public ActivityComponentManager componentManager() {
            if (manager == null) manager = new ActivityComponentManager(this);
            return manager;
        }

        @Override
        public Object generatedComponent() {
            return componentManager().generatedComponent();
        }
    }

    private TaskContactFragment page;

    @Before
    public void showPage() throws Exception {
        DorrafenDB db = ((AppComponent) ((AppApplication) RuntimeEnvironment.getApplication()).generatedComponent()).dorrafenDB();
        Executors.newSingleThreadExecutor().submit(() -> {
            db.labelDao().insert(new Label(3, "Work", 1, 0, 0));
            db.contactDao().insert(new Contact(0, 1, 1, "bob", "555", null, null, "l1", 1, 0, 1, 0, 0, 7, 9, 1));
            db.contactDao().insert(new Contact(0, 2, 3, "Ann", "555", null, null, "l2", 1, 0, 1, 0, 0, 7, 5, 1));
            return db.contactDao().insert(new Contact(0, 3, 1, "Cid", "555", null, null, "l3", 1, 0, 1, 0, 0, 7, 1, 1));
        }).get();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        page = TaskContactFragment.FragmentProvider.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    /** Waits for the page's list to hold these names, in this order. */
    private void assertShown(String... expected) throws InterruptedException {
        List<String> names = new ArrayList<>();
        BooleanSupplier done = () -> {
            names.clear();
            for (BaseCategorizeDisplay contact : page.adapter.snapshot().getItems()) names.add(contact.getSubtitle());
            return names.equals(Arrays.asList(expected));
        };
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
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(ViewIds.tv_label)).getText().toString());
        EditText search = page.requireView().findViewById(ViewIds.searchContactView);
        search.setText("o");
        assertShown("bob");
        search.setText("zed");
        assertShown();
        assertEquals(View.VISIBLE, page.requireView().findViewById(ViewIds.tv_hint).getVisibility());
    }

    @Test
    public void aLabelFiltersOrTakesTheSelectionAndTheSortOptionOrders() throws Exception {
        assertShown("Ann", "bob", "Cid");
        ViewGroup chips = page.requireView().findViewById(ViewIds.chipContainer);
        View work = chips.getChildAt(1);
        work.performClick();
        assertShown("Ann");
        chips.getChildAt(0).performClick();
        assertShown("Ann", "bob", "Cid");
        // a long press selects bob; a label then takes the selection and the list shows that label
        ViewGroup list = page.requireView().findViewById(ViewIds.contactsList);
        list.getChildAt(1).performLongClick();
        work.performClick();
        assertShown("Ann", "bob");
        assertTrue(page.adapter.getSelectedContacts().isEmpty());

        page.requireView().findViewById(ViewIds.contactSortText).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.sortContactMostRecentDesc).performClick();
        assertShown("bob", "Ann");
    }
}
