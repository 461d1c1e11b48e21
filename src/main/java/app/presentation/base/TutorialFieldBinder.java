package app.presentation.base;

import com.dorrafen.application.presentation.activity.TutorialActivity;

import app.analytics.ActivityListener;

public final class TutorialFieldBinder {
    /**
     * Stores the listener in navigator and replaces any earlier value.
     */
    public static void setNavigator(TutorialActivity instance,
            ActivityListener navigator) {
        instance.navigator = navigator;
    }
}
