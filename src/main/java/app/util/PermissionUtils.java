/*
 * Permission helpers. Before API 23 permissions are granted at install time, so the check reports
 * granted; from API 23 it compares the result with PERMISSION_GRANTED (0). requestPermissions
 * calls the Activity method, which exists only from API 23, so callers must guard older versions.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class PermissionUtils  {

    public static final PermissionUtils INSTANCE = new PermissionUtils();

    public static boolean isPermissionGranted(String permission, Context context) {
        return Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static void requestPermissions(String[] permissions, int requestCode, Activity activity) {
        activity.requestPermissions(permissions, requestCode);
    }
}
