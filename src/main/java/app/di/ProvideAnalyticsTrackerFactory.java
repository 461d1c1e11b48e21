/*
 * Static provider helper that asks ProvidersModule for an AnalyticsTracker built from the given
 * FirebaseAnalytics, and rejects a null result before returning it.
 */
package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsTracker;

import dagger.internal.Preconditions;

public final class ProvideAnalyticsTrackerFactory {
    public static AnalyticsTracker get(ProvidersModule instance, FirebaseAnalytics analytics) {
        AnalyticsTracker provideAnalyticsTracker = instance.provideAnalyticsTracker(analytics);
        Preconditions.checkNotNullFromProvides(provideAnalyticsTracker);
        return provideAnalyticsTracker;
    }
}
