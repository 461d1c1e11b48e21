/*
 * Builds a blocking progress dialog from the progress_dialog layout through a stateless shared
 * factory.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public final class ProgressDialog {
    public static final DialogFactory factory = new DialogFactory();

    public static final class DialogFactory {
        public DialogFactory() {}

        // Builds a non-cancelable dialog with a transparent window showing the given message.
        public final Dialog createDialog(Context context, String message) {
            Dialog loadingDialog = new Dialog(context);
            View layout = LayoutInflater.from(context).inflate(LayoutIds.progress_dialog, null);
            // If the inflated layout has no view with this id, findViewById returns null and
            // setText throws.
            TextView progressMessage = (TextView) layout.findViewById(ResourceIds.progress_message);
            progressMessage.setText(message);
            loadingDialog.setContentView(layout);
            // Back presses and outside touches won't close it, so the caller must both call show()
            // and later dismiss().
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return loadingDialog;
        }
    }
}
