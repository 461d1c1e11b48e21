package app.shell;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import j.z.d.Intrinsics;

public final class AnalyticsLogger implements AnalyticsTracker {
    public final FirebaseAnalytics analytics;

    public AnalyticsLogger(FirebaseAnalytics firebaseAnalytics) {
        Intrinsics.e(firebaseAnalytics, "analytics");
        this.analytics = firebaseAnalytics;
    }

    @Override // app.analytics.AnalyticsTracker
    public void trackTimedEvent(String key, long value) {
        Intrinsics.e(key, "key");
        // The key and value go through unchanged; key must be non-null.
        f.d.c.r.c.a().e(key, value);
    }

    @Override // app.analytics.AnalyticsTracker
    public void logEvent(AnalyticsEvent analyticsEvent) {
        Intrinsics.e(analyticsEvent, "event");
        // Only the event type is passed; the second argument is null, so no extra parameters go
        // with it.
        this.analytics.a(analyticsEvent.getEventType(), null);
    }

    @Override // app.analytics.AnalyticsTracker
    public void logException(Throwable throwable) {
        Intrinsics.e(throwable, "e");
        f.d.c.r.c.a().c(throwable);
    }

    @Override // app.analytics.AnalyticsTracker
    public void logScreen(String eventText) {
        Intrinsics.e(eventText, "eventText");
        // The screen text is passed in the same call shape as logEvent, with a null second
        // argument.
        this.analytics.a(eventText, null);
    }
}
