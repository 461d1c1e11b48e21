/*
 * Contract for recording analytics events, timed measurements, thrown exceptions and screen views.
 */
package app.analytics;

public interface AnalyticsTracker {
    void logEvent(AnalyticsEvent param);

    void onTrackTime(String param, long timeMS);

    void logException(Throwable throwable);

    void logScreen(String screenName);
}
