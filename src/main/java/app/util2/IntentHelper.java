package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorrafen.application.R;

/**
 * Intents that leave the app for the app store.
 */
public final class IntentHelper {

    /**
     * Opens the app's store listing (store_url), where the user can rate it.
     */
    public static void rateApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.store_url))));
    }
}
