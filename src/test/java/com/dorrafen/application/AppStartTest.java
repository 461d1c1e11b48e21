package com.dorrafen.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.component.AppComponent;
import app.util2.PreferenceSettings;
import com.dorrafen.application.peopletodo.application.AppApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromItsManifestAndBuildsItsComponent() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        assertTrue(((AppApplication) app).generatedComponent() instanceof AppComponent);
        assertNotNull(PreferenceSettings.getInstance());
    }
}
