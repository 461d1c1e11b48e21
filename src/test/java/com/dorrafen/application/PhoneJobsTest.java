/*
 * Checks the app's jobs against the phone's contacts and calendar providers. It covers importing
 * contacts with their phone, email and lookup key, importing again to pick up a rename, and the
 * calendar sync that clears the event id of a task whose event was deleted on the phone. Before
 * each test both providers are registered and one primary calendar is inserted. day is also fixed
 * so events get known times.
 */
package com.dorrafen.application;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import app.result.AsyncResult;
import app.task.dto.CalendarDTO;
import app.task.dto.ContactDTO;
import com.android.providers.calendar.CalendarProvider2;
import com.android.providers.contacts.ContactsProvider2;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The jobs on the phone's contacts and calendars (stand-in providers from stubs/). */
public class PhoneJobsTest extends UseCaseTest {
    /**
     * The one resolver through which the tests write the phone's data and the app's jobs read it.
     */
    private final ContentResolver phone = RuntimeEnvironment.getApplication().getContentResolver();
    private final Calendar day = Calendar.getInstance();

    @Before
    public void phone() {
        Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(CalendarProvider2.class, CalendarContract.AUTHORITY);
        // A primary calendar named Home, for the events that tasks are saved with.
        insert(CalendarContract.Calendars.CONTENT_URI, "calendar_displayName", "Home", "isPrimary", 1);
        day.set(2030, Calendar.JUNE, 12, 10, 0, 0);
        // Zeroing the milliseconds makes at() return exact hour boundaries.
        day.set(Calendar.MILLISECOND, 0);
    }

    private long insert(Uri uri, Object... columns) {
        ContentValues values = new ContentValues();
        // columns holds name-value pairs, each value stored as its text, so ("contact_id", 7L)
        // puts "7"; an odd count throws ArrayIndexOutOfBoundsException at the last name.
        for (int i = 0; i < columns.length; i += 2) values.put((String) columns[i], String.valueOf(columns[i + 1]));
        return ContentUris.parseId(phone.insert(uri, values));
    }

    private long at(int hour) {
        // Hours count from day's 10:00, so at(11) = day + 3_600_000 and at(9) = day - 3_600_000.
        return day.getTimeInMillis() + (hour - 10) * 3_600_000L;
    }

    private CalendarDTO event() {
        // An event from at(10) to at(11), one hour long.
        return new CalendarDTO(1L, at(10), at(11), 15, false, null, null, "");
    }

    @Test
    public void importThePhonesContacts() throws Exception {
        long ann = insert(ContactsContract.Contacts.CONTENT_URI, "display_name", "Ann", "lookup", "a1");
        // Ann's phone and email rows are linked to her by contact_id; Bob has a name and lookup
        // key only.
        insert(ContactsContract.Data.CONTENT_URI, "contact_id", ann, "mimetype", Phone.CONTENT_ITEM_TYPE, "data1", "555");
        insert(ContactsContract.Data.CONTENT_URI, "contact_id", ann, "mimetype", Email.CONTENT_ITEM_TYPE, "data1", "a@b.c");
        long bob = insert(ContactsContract.Contacts.CONTENT_URI, "display_name", "Bob", "lookup", "b1");

        List<AsyncResult> progress = all(app.refreshPhoneContactDetails().invoke());
        // With two contacts, the import reports progress 50 and then 100.
        assertEquals(Arrays.asList(new AsyncResult.Progress(50), new AsyncResult.Progress(100)), progress);
        ContactDTO stored = run(app.getContactDetails(), ann);
        assertEquals(Arrays.asList("Ann", "555", "a@b.c", "a1"),
                Arrays.asList(stored.getName(), stored.getNumber(), stored.getEmail(), stored.getLookupId()));

        // importing again updates the contacts already there
        ContentValues renamed = new ContentValues();
        renamed.put("display_name", "Robert");
        phone.update(ContactsContract.Contacts.CONTENT_URI, renamed, "_id = ?", new String[] {String.valueOf(bob)});
        // The second import reports the same steps and stores Bob under his new name.
        assertEquals(progress, all(app.refreshPhoneContactDetails().invoke()));
        assertEquals("Robert", run(app.getContactDetails(), bob).getName());
    }

    @Test
    public void syncForgetsEventsDeletedOnThePhone() throws Exception {
        contact(42, "Ann");
        save(run(app.getContactDetails(), 42L), task(0, 42, null, "Call", null), null);
        // Call is saved without an event, while Meet and Lunch each get one on the phone.
        save(run(app.getContactDetails(), 42L), task(0, 42, null, "Meet", null), event());
        save(run(app.getContactDetails(), 42L), task(0, 42, null, "Lunch", null), event());
        long meetEvent = stored("Meet").getTask().getEventId();
        long lunchEvent = stored("Lunch").getTask().getEventId();
        // Only Meet's event is deleted, directly in the provider.
        phone.delete(CalendarContract.Events.CONTENT_URI, "_id = ?", new String[] {String.valueOf(meetEvent)});

        run(app.syncEventsWithCalendar(), Unit.INSTANCE);
        // After the sync Meet's eventId is 0, while Lunch keeps its own.
        assertEquals(0L, (long) stored("Meet").getTask().getEventId());
        assertEquals(lunchEvent, (long) stored("Lunch").getTask().getEventId());
    }
}
