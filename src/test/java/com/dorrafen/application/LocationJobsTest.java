/*
 * Follows a task's place from the task screen through SearchLocationActivity and back: the
 * permission request, the location-settings prompt, a simulated GPS fix, an address query, and the
 * pick that returns to the task screen, whose saved task then carries the address and coordinates.
 * Each activity is built by hand from the intent its caller started, and results are passed back
 * with receiveResult, in the same order as the real hand-offs. A second test stores a task with a
 * LocationDTO and checks that the directions button on its row starts a geo: view at those
 * coordinates. settle, from SettingsJobsTest, runs between steps that wait on asynchronous work.
 */
package com.dorrafen.application;

import static com.dorrafen.application.SettingsJobsTest.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Task;
import app.task.dto.LocationDTO;
import app.ui.ids.ViewIds;
import app.util2.Permissions;
import com.dorrafen.application.presentation.activity.MainActivityRefactored;
import com.dorrafen.application.presentation.activity.ManageTaskActivity;
import com.dorrafen.application.presentation.activity.SearchLocationActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A task's place: searched near the device's location, saved with the task; a task row's directions. */
@Config(qualifiers = "h800dp")
public class LocationJobsTest extends UseCaseTest {

    @Test
    public void aPlaceSearchedNearTheDeviceIsSavedWithTheTask() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MainActivityRefactored main = MainScreenTest.started();
        MainScreenTest.newItem(main, ViewIds.create_new_task);
        ManageTaskActivity task = ManageTaskJobsTest.launch(shadowOf(main).getNextStartedActivity());
        ((EditText) task.findViewById(ViewIds.taskEditText)).setText("Visit");
        task.findViewById(ViewIds.placeAddress).performClick();
        // The place field starts the search for a result, and that intent is kept so the answer
        // can be delivered back later.
        Intent searchIntent = shadowOf(task).getNextStartedActivityForResult().intent;

        // without the permission it is asked for; granted, location off asks for the settings
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS is off before the search screen starts, so once the permission is granted the screen
        // must ask for the settings.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SearchLocationActivity search = Robolectric.buildActivity(SearchLocationActivity.class, searchIntent).setup().get();
        assertArrayEquals(Permissions.locationPermissions, shadowOf(search).getLastRequestedPermission().requestedPermissions);
        // Without the permission, setup both requests the location permissions and starts an
        // activity for result with code 207.
        assertEquals(207, shadowOf(search).getNextStartedActivityForResult().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.locationPermissions);
        // Both permissions are answered as granted (0 each).
        search.onRequestPermissionsResult(207, Permissions.locationPermissions, new int[] {0, 0});
        settle();
        ShadowActivity.IntentForResult settings = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // With GPS still off, the location settings open for a result under code 1011.
        assertEquals(1011, settings.requestCode);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is turned on before the settings return RESULT_OK, so the screen can go on to read a
        // location.
        shadowOf(search).receiveResult(settings.intent, Activity.RESULT_OK, null);
        settle();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.1);
        here.setLongitude(11.5);
        // The saved task's coordinates are checked against these values at the end.
        shadowOf(locations).simulateLocation(here);

        SearchView query = (SearchView) shadowOf(search).getOptionsMenu().findItem(R.id.search).getActionView();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        query.setQuery("1 Main St", false);
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        query.setQuery(" ", false);
        settle();
        // One result for the address, then a blank query clears the list to zero.
        assertEquals(0, list.getAdapter().getItemCount());
        query.setQuery("1 Main St", false);
        settle();
        list.measure(0, 0);
        // The list is measured and laid out by hand so that its first row exists as a child to
        // read and tap.
        list.layout(0, 0, 1000, 1000);
        assertEquals("1 Main St", ((TextView) list.getChildAt(0).findViewById(R.id.text_view_title)).getText().toString());
        // Picking the row sets the search screen's result.
        list.getChildAt(0).performClick();
        settle();

        // That result reaches the task screen under the search intent, and save then stores the
        // task with the place.
        shadowOf(task).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        task.findViewById(ViewIds.txtSaveTask).performClick();
        settle();
        Task saved = stored("Visit").getTask();
        assertEquals("1 Main St", saved.getLocation());
        // A tolerance of 0.01 degrees.
        assertEquals(48.1, saved.getLatitude(), 0.01);
        assertEquals(11.5, saved.getLongitude(), 0.01);
    }

    @Test
    public void aTaskRowsDirectionsOpenAMapOnItsCoordinates() throws Exception {
        contact(42, "Ann");
        save(run(app.getContactDetails(), 42L), new app.task.dto.Task(0, 42, null, 0, "Visit", null,
                new LocationDTO("1 Main St", 48.1, 11.5), 0, 0L, null, null, null, null, 1, 1, null), null);
        Fragment page = MainScreenTest.page(1);
        // Expanding the group attaches the task row as child 1, below the header.
        page.requireView().findViewById(ViewIds.expandImage).performClick();
        settle();
        RecyclerView rows = page.requireView().findViewById(ViewIds.taskList);
        rows.getChildAt(1).findViewById(ViewIds.directions).performClick();
        // Directions open a geo: URI with the coordinates both as the point and as the query.
        assertEquals(Uri.parse("geo:48.1,11.5?q=48.1,11.5"), shadowOf(page.requireActivity()).getNextStartedActivity().getData());
    }
}
