/*
 * Tests the main screen's calendar page against the platform calendar provider, seeded with one
 * primary calendar. Day cells get a dot for events and reminders, tapping a day fills the event
 * list, each kind of row opens its own screen, an empty day offers a new task, and the header
 * arrows change the month. The month field starts at the current time, and day() turns a day of
 * that month into midnight millis, which is how cells are matched against the grid adapter's days.
 * Each view change is followed by loaded() or by idling the main looper, because the month is
 * loaded off the main thread.
 */
package com.dorrafen.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.model3.CalendarDayDisplay;
import app.task.dto.CalendarDTO;
import app.ui.ids.ViewIds;
import com.android.providers.calendar.CalendarProvider2;
import com.dorrafen.application.presentation.activity.ManageTaskActivity;
import com.dorrafen.application.presentation.ui.CalendarCustomView;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The calendar page: the month's events and reminders on their days, a day's list, the months. */
@Config(qualifiers = "h800dp")
public class CalendarPageTest extends UseCaseTest {
    /**
     * Starts at the current time; theArrowsMoveTheMonth advances it by one month to build the
     * expected header.
     */
    private final Calendar month = Calendar.getInstance();
    private Activity main;
    private View page;
    /**
     * The intent last started from a row and the task screen launched from it, kept so the
     * screen's result can be handed back to the main activity.
     */
    private Intent opened;
    private ManageTaskActivity screen;

    @Before
    public void phoneCalendar() {
        Robolectric.setupContentProvider(CalendarProvider2.class, CalendarContract.AUTHORITY);
        ContentValues home = new ContentValues();
        home.put("calendar_displayName", "Home");
        home.put("isPrimary", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, home);
    }

    private void show() throws Exception {
        // Page 2 of the main screen is the calendar page; its activity and view are kept for the
        // lookups below.
        Fragment calendar = MainScreenTest.page(2);
        main = calendar.requireActivity();
        page = calendar.requireView();
    }

    /** Midnight of this month's day. */
    private long day(int dayOfMonth) {
        Calendar day = (Calendar) month.clone();
        // Works on a clone so that month stays untouched; set with six fields leaves the
        // milliseconds as they were, so they are zeroed separately for the exact equality used in
        // cell().
        day.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), dayOfMonth, 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** The grid's cell of this month's day. */
    private View cell(int dayOfMonth) {
        // Finds the index of the adapter day equal to that midnight value and maps it to the
        // grid's laid-out view; returns null when the day is not in the list.
        List<CalendarDayDisplay> days = ((CalendarCustomView) page.findViewById(ViewIds.calendarCustomView)).getAdapter().events;
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getDay() == day(dayOfMonth)) {
                return ((RecyclerView) page.findViewById(ViewIds.calendar_grid)).getLayoutManager().findViewByPosition(i);
            }
        }
        return null;
    }

    private int dot(int dayOfMonth) {
        // The eventIndicator's visibility is the dot: VISIBLE on the 12th and the 20th, GONE on
        // the empty 13th, as asserted.
        return cell(dayOfMonth).findViewById(ViewIds.eventIndicator).getVisibility();
    }

    /** Lets the load on the IO thread and the page's looper run until the month is drawn. */
    private void loaded() throws InterruptedException {
        BooleanSupplier done = () -> page.findViewById(ViewIds.calendarProgressBar).getVisibility() == View.GONE
                && page.findViewById(ViewIds.headerNextMonth).isEnabled();
        // Each round sleeps 10 ms of real time for the IO thread and advances the looper by 20 ms,
        // for up to 300 rounds. The done check is skipped for the first 11 rounds, so a done state
        // left from before a click cannot end the wait early.
        for (int i = 0; i < 300 && !(i > 10 && done.getAsBoolean()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The month's days are black, the days around it grey, whichever cells the grid reuses. */
    private void assertDaysDrawn() {
        List<CalendarDayDisplay> days = ((CalendarCustomView) page.findViewById(ViewIds.calendarCustomView)).getAdapter().events;
        for (int i = 0; i < days.size(); i++) {
            TextView text = ((RecyclerView) page.findViewById(ViewIds.calendar_grid)).getLayoutManager().findViewByPosition(i).findViewById(ViewIds.calendarDateId);
            // Today's cell is skipped because it is drawn differently. Every other cell must be
            // opaque black inside the month and light grey outside it, checked by adapter position
            // so that recycled cells are covered too.
            if (!days.get(i).isCurrentDay()) assertEquals(days.get(i).isInCurrentMonth() ? 0xFF000000 : 0xFFE0E0E0, text.getCurrentTextColor());
        }
    }

    /** The title that the task screen shows, started by a row's tap. */
    private String taskScreen() throws Exception {
        opened = shadowOf(main).getNextStartedActivity();
        // Takes the intent the row's tap started, launches it as the task screen and reads its
        // title field.
        screen = ManageTaskJobsTest.launch(opened);
        return ((TextView) screen.findViewById(ViewIds.taskEditText)).getText().toString();
    }

    private String header() {
        return ((TextView) page.findViewById(ViewIds.headerCurrentDateText)).getText().toString();
    }

    @Test
    public void theMonthShowsEventsAndRemindersOnTheirDaysAndEachDaysList() throws Exception {
        contact(42, "Ann");
        // A reminder at 15:00 on the 20th, so the 20th gets a dot and its list shows the task.
        save(run(app.getContactDetails(), 42L), task(0, 42, null, "Call", day(20) + 15 * 3_600_000L), null);
        // a task saved with its phone-calendar event
        save(run(app.getContactDetails(), ME), task(0, ME, null, "Meet", null),
                new CalendarDTO(1L, day(12) + 10 * 3_600_000L, day(12) + 11 * 3_600_000L, null, false, null, null, ""));
        ContentValues dentist = new ContentValues();
        // calendar_id 1 is the calendar inserted in phoneCalendar, the first row of a fresh
        // provider.
        dentist.put("calendar_id", 1);
        dentist.put("title", "Dentist");
        dentist.put("dtstart", day(12) + 9 * 3_600_000L);
        dentist.put("eventLocation", "Main St 1");
        long dentistId = Long.parseLong(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(CalendarContract.Events.CONTENT_URI, dentist).getLastPathSegment());
        show();
        loaded();

        assertEquals(View.VISIBLE, dot(12));
        assertEquals(View.VISIBLE, dot(20));
        assertEquals(View.GONE, dot(13));
        ShadowActivity activity = shadowOf(main);
        RecyclerView events = page.findViewById(ViewIds.eventsList);

        // a phone event opens in the calendar app, its address in a maps app; a task's event in the task screen
        cell(12).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On the 12th the provider's event at 09:00 is row 0 and the task's 10:00 event is row 1.
        assertEquals("Dentist", ((TextView) events.getChildAt(0).findViewById(ViewIds.eventName)).getText().toString());
        events.getChildAt(0).performClick();
        // A phone event opens its own provider URI, Events.CONTENT_URI followed by the inserted
        // id.
        assertEquals(CalendarContract.Events.CONTENT_URI + "/" + dentistId, activity.getNextStartedActivity().getDataString());
        events.getChildAt(0).findViewById(ViewIds.directions).performClick();
        // The directions button puts the event's location, URL-encoded, into a geo: query at 0,0.
        assertEquals("geo:0,0?q=Main%20St%201", activity.getNextStartedActivity().getDataString());
        assertEquals("Meet", ((TextView) events.getChildAt(1).findViewById(ViewIds.eventName)).getText().toString());
        events.getChildAt(1).performClick();
        assertEquals("Meet", taskScreen());

        // a reminder task opens in the task screen
        cell(20).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Call with Ann", ((TextView) events.getChildAt(0).findViewById(ViewIds.eventName)).getText().toString());
        events.getChildAt(0).performClick();
        assertEquals("Call", taskScreen());
        // saved there under another title: the day shows it anew
        ((TextView) screen.findViewById(ViewIds.taskEditText)).setText("Visit");
        screen.findViewById(ViewIds.txtSaveTask).performClick();
        SettingsJobsTest.settle();
        // Robolectric does not pass results between activities, so the task screen's result code
        // and intent are delivered to the main activity by hand; loaded() then waits for the day
        // to redraw.
        activity.receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        loaded();
        assertEquals("Visit with Ann", ((TextView) events.getChildAt(0).findViewById(ViewIds.eventName)).getText().toString());

        // a day with nothing shows the empty state, which offers a new task
        cell(13).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty day hides the list as INVISIBLE, not GONE, and shows the empty-state view.
        assertEquals(View.INVISIBLE, events.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.emptyEvents).getVisibility());
        page.findViewById(ViewIds.createNewTaskFromCalendar).performClick();
        ShadowActivity.IntentForResult newTask = activity.getNextStartedActivityForResult();
        // The new-task tap starts the task screen for a result with request code 2003.
        assertEquals(2003, newTask.requestCode);
        assertEquals(ManageTaskActivity.class.getName(), newTask.intent.getComponent().getClassName());
    }

    @Test
    public void theArrowsMoveTheMonth() throws Exception {
        show();
        loaded();
        assertDaysDrawn();
        // The header text before moving, compared again after going forward and then back.
        String now = header();
        page.findViewById(ViewIds.headerNextMonth).performClick();
        loaded();
        assertDaysDrawn();
        month.add(Calendar.MONTH, 1);
        // %tB %<tY prints the full English month name, a space and the year, both read from the
        // same Calendar through the < flag.
        assertEquals(String.format(java.util.Locale.ENGLISH, "%tB %<tY", month), header());
        page.findViewById(ViewIds.headerPreviousMonth).performClick();
        loaded();
        assertEquals(now, header());
    }
}
