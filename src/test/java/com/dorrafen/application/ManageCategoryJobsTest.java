/*
 * Exercises the categories screen through its UI: adding names with the field's end icon, renaming
 * in a row, deleting, and the dialogs for a blank, taken or in-use name. It checks both the list
 * shown and what the database holds. The private helpers launch, add, row, rows and stored serve
 * every test. The last test starts the screen from the main screen's drawer and hands its result
 * back, so the task list page shows the new name.
 */
package com.dorrafen.application;

import static com.dorrafen.application.SettingsJobsTest.settle;
import static com.dorrafen.application.SettingsJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.model.Category;
import app.ui.ids.ViewIds;
import com.dorrafen.application.presentation.activity.MainActivityRefactored;
import com.dorrafen.application.presentation.activity.ManageCategoryActivity;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The categories screen, started directly and from the main screen's drawer. */
public class ManageCategoryJobsTest extends UseCaseTest {

    @Test
    public void addsRenamesAndDeletesCategoriesAndReportsTheChange() throws Exception {
        ManageCategoryActivity activity = launch();
        add(activity, "Home");
        add(activity, "Work");
        assertEquals(Arrays.asList("Home", "Work"), rows(activity));
        // A successful add also empties the name field for the next name.
        assertEquals("", ((EditText) activity.findViewById(ViewIds.newCategoryName)).getText().toString());

        View home = row(activity, 0);
        // The first tap on a row's edit icon opens its name for editing, and the second saves the
        // typed text, so the rename needs both taps around setText.
        home.findViewById(ViewIds.edit_icon).performClick();
        ((EditText) home.findViewById(ViewIds.category_edit_text)).setText("House");
        home.findViewById(ViewIds.edit_icon).performClick();
        settle();
        // Row 1 is Work; after its delete only House remains, both on screen and in the database.
        row(activity, 1).findViewById(ViewIds.deleteCategory).performClick();
        settle();
        assertEquals(Arrays.asList("House"), rows(activity));
        assertEquals(Arrays.asList("House"), stored());

        activity.onBackPressed();
        // Leaving the screen reports RESULT_OK with category_management_status true, which is what
        // the main screen receives in the drawer test.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("category_management_status", false));
    }

    @Test
    public void deletingTheLastCategoryEmptiesTheList() throws Exception {
        io(() -> db.categoryDao().insert(new Category(0, "Home", 0, 0, 0, 1, 0, 0)));
        ManageCategoryActivity activity = launch();
        row(activity, 0).findViewById(ViewIds.deleteCategory).performClick();
        settle();
        assertEquals(Arrays.asList(), rows(activity));
        // With no category left, the emptyCategories view is shown.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.emptyCategories).getVisibility());
    }

    @Test
    public void refusesAnEmptyOrTakenNameWithItsDialogAndSavesNothing() throws Exception {
        ManageCategoryActivity activity = launch();
        add(activity, "Home");
        // A name of only spaces is refused as empty. "home" is refused as taken although its case
        // differs from "Home", and neither reaches the database.
        add(activity, "  ");
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Empty name"));
        add(activity, "home");
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Name taken"));
        assertEquals(Arrays.asList("Home"), stored());
    }

    @Test
    public void aCategoryWithTasksShowsTheNotDeletableDialogAndStays() throws Exception {
        long home = io(() -> db.categoryDao().insert(new Category(0, "Home", 0, 1, 0, 0, 0, 0)));
        // A task saved under Home puts the category in use.
        save(run(app.getCategoryDetails(), home), task(0, ME, home, "Paint", null), null);
        ManageCategoryActivity activity = launch();
        row(activity, 0).findViewById(ViewIds.deleteCategory).performClick();
        settle();
        // The delete is refused with the Category in use dialog, and Home stays stored.
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Category in use"));
        assertEquals(Arrays.asList("Home"), stored());
    }

    @Test
    public void fromTheMainScreensDrawerARenamedCategoryShowsOnThePages() throws Exception {
        long home = io(() -> db.categoryDao().insert(new Category(0, "Home", 0, 1, 0, 0, 0, 0)));
        save(run(app.getCategoryDetails(), home), task(0, ME, home, "Paint", null), null);
        MainActivityRefactored main = MainScreenTest.started();
        ((NavigationView) main.findViewById(ViewIds.nv)).getMenu().performIdentifierAction(ViewIds.nav_folders, 0);
        // The drawer's folders item starts the categories screen for a result, and the screen is
        // built from that very intent.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        ManageCategoryActivity activity = Robolectric.buildActivity(ManageCategoryActivity.class, started.intent).setup().get();
        settle();
        View row = row(activity, 0);
        row.findViewById(ViewIds.edit_icon).performClick();
        ((EditText) row.findViewById(ViewIds.category_edit_text)).setText("House");
        row.findViewById(ViewIds.edit_icon).performClick();
        settle();
        activity.onBackPressed();
        // Handing the result back with the original intent makes page 1 of the main screen show
        // the renamed category as its first row's title.
        shadowOf(main).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        RecyclerView tasks = MainScreenTest.page(main, 1).requireView().findViewById(ViewIds.taskList);
        MainScreenTest.until(() -> tasks.getChildCount() > 0);
        assertEquals("House", ((TextView) tasks.getChildAt(0).findViewById(ViewIds.title)).getText().toString());
    }

    private static ManageCategoryActivity launch() throws Exception {
        ManageCategoryActivity activity = Robolectric.buildActivity(ManageCategoryActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Types a name and taps the add icon at the field's right end. */
    private static void add(ManageCategoryActivity activity, String name) throws Exception {
        EditText field = activity.findViewById(ViewIds.newCategoryName);
        field.setText(name);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at x = width - 1 and y = 1 lands on the field's rightmost column, where the
        // add icon sits; no ACTION_DOWN is sent before it.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getWidth() - 1, 1, 0));
        settle();
    }

    private static View row(ManageCategoryActivity activity, int position) {
        RecyclerView list = activity.findViewById(ViewIds.categoriesRv);
        // findViewHolderForAdapterPosition gives null for a row the list has not laid out, and
        // this then throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> rows(ManageCategoryActivity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView list = activity.findViewById(ViewIds.categoriesRv);
        // Names are read from each row's edit field in adapter order, so the list is what the user
        // sees, unsaved edits included.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((EditText) row(activity, i).findViewById(ViewIds.category_edit_text)).getText().toString());
        }
        return names;
    }

    private List<String> stored() throws Exception {
        List<String> names = new ArrayList<>();
        // The database's side: names from the DAO's observed categories, read through first with a
        // predicate that accepts any list.
        for (Category category : first(db.categoryDao().observeCategories(), c -> true)) names.add(category.getName());
        return names;
    }
}
