/*
 * Exposes methods that JavaScript in a WebView can call. Each method uses the stored context to
 * open a web page or video with a VIEW intent, start the rating flow, or open a share sheet. The
 * constructor rejects null for both arguments and keeps them in public final fields.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.dorrafen.application.R;

import app.util2.IntentHelper;
import com.dorrafen.application.util.IntentUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WebBridge {

    public final Context context;
    public final Function0<Unit> onTutorial;

    public WebBridge(Context context, Function0<Unit> onTutorial) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onTutorial, "onTutorial");

        this.context = context;
        this.onTutorial = onTutorial;
    }

    /**
     * The annotation makes the method callable from page JavaScript once the bridge is added to a
     * WebView, and such calls arrive on a background thread, not the main thread.
     */
    @JavascriptInterface
    public final void showVideo() {
        Intent videoIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=roA_6j9h3C0"));

        context.startActivity(videoIntent);
    }

    @JavascriptInterface
    public final void quickTutorial() {
        Intent tutorialInt = new Intent("android.intent.action.VIEW", Uri.parse("http://app-home.example/quick-guide/"));
        context.startActivity(tutorialInt);
    }

    @JavascriptInterface
    public final void chat() {
        Intent chatIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://app-home.example"));
        context.startActivity(chatIntent);
    }

    @JavascriptInterface
    public final void rateTheApp() {
        // Hands the rating flow to IntentHelper, passing only the stored context.
        IntentHelper.rateApp(context);
    }

    @JavascriptInterface
    public final void goToWebsite() {
        Intent siteInt = new Intent("android.intent.action.VIEW", Uri.parse("http://app-home.example"));
        context.startActivity(siteInt);
    }

    @JavascriptInterface
    public final void shareApp() {
        // Shares a newline followed by the store URL string resource, plus the new_app_for_better
        // string, and leaves the other arguments null or empty.
        IntentUtils.shareContent(context,
                "\n" + context.getString(R.string.store_url), "",
                null, "",
                context.getString(R.string.new_app_for_better),
                null);
    }
}
