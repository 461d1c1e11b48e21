package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorrafen.application.R;

/**
 * Intents that leave the app for the app store, messages and mail.
 */
public final class IntentHelper {

    /**
     * Opens the app's store listing (store_url), where the user can rate it.
     */
    public static void rateApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.store_url))));
    }

    /** The messaging app, writing to number. */
    public static void sendSms(Context context, String number, String text) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(number))).putExtra("sms_body", text));
    }

    /** The mail app, writing to address. */
    public static void sendEmail(Context context, String address, String subject, String text) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(address)))
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text));
    }
}
