package app.presentation.base;

import app.analytics.AnalyticsTracker;

public final class ComponentFieldBinder {
    /**
     * Overwrites the eventBus field on each call, and a null tracker is stored as given.
     */
    public static void setAnalyticsTracker(BaseActivity instance, AnalyticsTracker tracker) {
        instance.eventBus = tracker;
    }
}
