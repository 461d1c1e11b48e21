package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dorrafen.application.R;

/**
 * Shows and hides the soft keyboard; opens a contact, a place or a calendar event in the phone's apps.
 */
public final class IntentHelper2 {

    /**
     * Hides the keyboard from the view that has the focus in the activity, if any.
     */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            hideKeyboardForView(activity, focus);
        }
    }

    public static void hideKeyboardForView(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** The phone's contacts app on the contact. */
    public static void openContact(Context context, long contactId) {
        open(context, ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId));
    }

    /** A maps app at the coordinates. */
    public static void openMap(Context context, Double latitude, Double longitude) {
        open(context, Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude));
    }

    /** A maps app searching for the address. */
    public static void openMapQuery(Context context, String address) {
        open(context, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
    }

    /** The phone's calendar app on the event. */
    public static void openCalendarEvent(Context context, long eventId) {
        open(context, ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId));
    }

    private static void open(Context context, Uri uri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_handle_intent_found, Toast.LENGTH_LONG).show();
        }
    }
}
