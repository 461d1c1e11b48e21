package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsTracker;

public final class ProvideAnalyticsTrackerFactory implements i.a.a {
    /**
     * Wraps the FirebaseAnalytics instance in a new AnalyticsLogger on every call.
     */
    public static AnalyticsTracker get(ProvidersModule instance, FirebaseAnalytics analytics) {
        AnalyticsTracker provideAnalyticsTracker = instance.provideAnalyticsTracker(analytics);
        g.b.d_2.d(provideAnalyticsTracker);
        return provideAnalyticsTracker;
    }
}
