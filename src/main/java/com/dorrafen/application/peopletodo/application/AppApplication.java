/*
 * Runs process-wide setup once when the application is created. It enables vector drawables from
 * resources and initialises PreferenceSettings, the Places client with the app's API key and
 * dalvik's CloseGuard, then turns on Crashlytics collection.
 */
package com.dorrafen.application.peopletodo.application;

import com.google.android.libraries.places.api.Places;
import com.dorrafen.application.R;
import app.component.BaseApplication;
import app.util2.PreferenceSettings;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.Method;

public final class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // This must run before any PreferenceSettings.getInstance call, such as the one in
        // SampleSchedulingService.
        PreferenceSettings.init(this);
        Places.initialize(this, getString(R.string.dorrafen_google_api_key));
        // Turns on dalvik's CloseGuard through reflection
        try {
            Class<?> closeGuardClass = Class.forName("dalvik.system.CloseGuard");
            Method method = closeGuardClass.getMethod("setEnabled", Boolean.TYPE);
            method.invoke(null, true);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure is rethrown unchecked, so application start fails if the
            // class or method cannot be found.
            throw new RuntimeException(e);
        }
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }
}
