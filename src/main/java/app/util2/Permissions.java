/*
 * Holds the Android runtime permission groups the app asks for, as static arrays read through
 * getters on the INSTANCE singleton. Contacts and calendar also come combined in one array. Two
 * nested enums sit here too: TaskColor ties each task colour to a color resource, and
 * ValidationState names the outcomes empty, duplicated and valid.
 */
package app.util2;

import android.Manifest;

import com.dorrafen.application.R;

public final class Permissions {

    public final String[] getContactsPermissions() {
        return contactsPermissions;
    }

    public final String[] getCalendarPermissions() {
        return calendarPermissions;
    }

    public final String[] getStoragePermissions() {
        return storagePermissions;
    }

    public final String[] getCameraPermissions() {
        return cameraPermissions;
    }

    public final String[] getContactsAndCalendarPermissions() {
        return contactsAndCalendarPermissions;
    }

    public final String[] getLocationPermissions() {
        return locationPermissions;
    }

    public enum TaskColor {
        YELLOW(R.color.task_yellow), GREEN(R.color.task_green), RED(R.color.task_red);

        /**
         * A color resource id from R.color, not an ARGB value; resolve it through resources before
         * drawing with it.
         */
        private final int rgb;

        TaskColor(int rgb) {
            this.rgb = rgb;
        }

        public final int getRgb() {
            return this.rgb;
        }
    }

    public enum ValidationState {
        EMPTY, DUPLICATED, VALID
    }

    public static final Permissions INSTANCE = new Permissions();

    /**
     * The getters return these arrays themselves, so a caller writing into one changes it for
     * every later caller.
     */
    public static final String[] contactsPermissions = new String[]{Manifest.permission.READ_CONTACTS};

    public static final String[] calendarPermissions = new String[]{Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR};

    public static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    public static final String[] contactsAndCalendarPermissions = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };
    public static final String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
}
