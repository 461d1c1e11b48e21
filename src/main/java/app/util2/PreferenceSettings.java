/*
 * Wraps one private SharedPreferences file in a process-wide instance: init builds it from the
 * application context, and getInstance returns whatever init last stored, so it is null until init
 * has run. Each getter returns its default when the key is absent, and each put opens its own
 * editor and applies it, so two puts in a row are two separate commits.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings (sorting, filters, sound, tutorial state), kept in one SharedPreferences
 * file. AppApplication.onCreate calls init before anything reads getInstance().
 */
public final class PreferenceSettings {

    private static final String PREFERENCES_NAME = "com.application.dorrafen";

    public static PreferenceSettings instance;

    private final SharedPreferences preferences;

    private PreferenceSettings(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is kept, not the caller's, so the instance, which lives as long
        // as the process, holds no activity or service alive.
        instance = new PreferenceSettings(context.getApplicationContext());
    }

    public static PreferenceSettings getInstance() {
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a get
     * right after a put already sees the new value.
     */
    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
