// Stand-in for Firebase Crashlytics (its dependencies are not served here): a crash reporter with
// no server. Only the members this app calls; collection is a flag and reports go nowhere.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void recordException(Throwable throwable) {
    }

    public void setCustomKey(String key, long value) {
    }
}
