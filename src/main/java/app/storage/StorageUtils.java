/*
 * Reports whether external storage is mounted with read and write access.
 */
package app.storage;

import android.os.Environment;

public class StorageUtils {
    public static boolean isExternalStorageMounted() {
        // A read-only mount reports a different state and returns false. Calling equals on the
        // constant means a null state also yields false instead of throwing.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
