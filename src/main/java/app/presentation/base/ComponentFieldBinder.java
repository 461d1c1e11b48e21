package app.presentation.base;

import app.analytics.AnalyticsTracker;

public final class ComponentFieldBinder {
    /**
     * Overwrites the eventBus field on each call, and a null component is stored as given.
     */
    public static void setComponentField(BaseActivity instance, AnalyticsTracker component) {
        instance.eventBus = component;
    }
}
