package com.dorrafen.application.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Intents that open a link or share content with another app.
 */
public final class IntentUtils {

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Sends text (and a stream, when given) through ACTION_SEND: to targetPackage when given,
     * else through a chooser titled chooserTitle. An empty mimeType means plain text.
     */
    public static void shareContent(Context context, String text, String subject, Uri stream,
            String mimeType, String chooserTitle, String targetPackage) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(TextUtils.isEmpty(mimeType) ? "text/plain" : mimeType);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (stream != null) {
            intent.putExtra(Intent.EXTRA_STREAM, stream);
        }
        if (targetPackage != null) {
            context.startActivity(intent.setPackage(targetPackage));
        } else {
            context.startActivity(Intent.createChooser(intent, chooserTitle));
        }
    }
}
