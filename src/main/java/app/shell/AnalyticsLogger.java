/*
 * Routes tracking calls to Firebase: events and screens go to the injected FirebaseAnalytics,
 * while timings and exceptions go to the Crashlytics singleton. Analytics events are logged by
 * name only, with a null parameter bundle.
 */
package app.shell;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLogger implements AnalyticsTracker {
    public final FirebaseAnalytics analytics;

    public AnalyticsLogger(FirebaseAnalytics firebaseAnalytics) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "analytics");
        this.analytics = firebaseAnalytics;
    }

    @Override // app.analytics.AnalyticsTracker
    public void onTrackTime(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A timing is stored as a Crashlytics custom key, so a later call with the same key
        // overwrites the earlier value instead of adding a data point.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    @Override // app.analytics.AnalyticsTracker
    public void logEvent(AnalyticsEvent analyticsEvent) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "event");
        this.analytics.logEvent(analyticsEvent.getEventType(), null);
    }

    @Override // app.analytics.AnalyticsTracker
    public void logException(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "e");
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    @Override // app.analytics.AnalyticsTracker
    public void logScreen(String eventText) {
        Intrinsics.checkNotNullParameter(eventText, "eventText");
        // The screen text itself becomes the event name, with no parameters attached.
        this.analytics.logEvent(eventText, null);
    }
}
