package com.dorrafen.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.view.View;
import androidx.startup.InitializationProvider;
import com.android.providers.calendar.CalendarProvider2;
import com.android.providers.contacts.ContactsProvider2;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: starts the app under Robolectric. The name is outside Surefire's default includes,
 * so `mvn test` skips it; run it with
 *
 *   mvn -q test -Dtest=LaunchApp [-Dlaunch.qualifiers=w411dp-h891dp-xxhdpi]
 *
 * Robolectric creates the Application of src/main/AndroidManifest.xml; the start then launches the
 * manifest's LAUNCHER activity, prints the visible view tree (class, id name, text, bounds) and
 * writes target/screenshots/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        String qualifiers = System.getProperty("launch.qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        Application app = RuntimeEnvironment.getApplication();
        // the phone's contacts and calendars (stand-ins in stubs/)
        Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(CalendarProvider2.class, CalendarContract.AUTHORITY);
        // androidx-startup's provider, which starts ProcessLifecycleOwner (a device creates it at start)
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        System.out.println("Application: " + app.getClass().getName() + " started");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("Launched:    (the manifest names no launcher activity yet)");
            return;
        }
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, launch).setup()) {
            ShadowLooper.idleMainLooper();
            View decor = c.get().getWindow().getDecorView();
            System.out.println("Launched:    " + cls.getName());
            System.out.print(ViewDump.tree(decor));
            File png = ViewDump.screenshot(decor, new File("target/screenshots/launch.png"));
            System.out.println("Screenshot:  " + png.getAbsolutePath());
            Intent next = Shadows.shadowOf(c.get()).getNextStartedActivity();
            if (next != null) System.out.println("It opens:    " + next.getComponent().getClassName());
        }
    }
}
