/*
 * Static setter that stores an AnalyticsTracker in a BaseViewModel's public events field.
 */
package app.presentation.livedata;

import app.analytics.AnalyticsTracker;

public final class BaseViewModelInjector {

    public static void setAnalyticsTracker(BaseViewModel instance, AnalyticsTracker binding) {
        instance.events = binding;
    }
}
