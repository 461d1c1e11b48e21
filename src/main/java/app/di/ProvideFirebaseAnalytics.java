/*
 * Provider of FirebaseAnalytics that passes its stored Context to
 * FirebaseModule.provideFirebaseAnalytics and rejects a null result.
 */
package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFirebaseAnalytics implements Provider<FirebaseAnalytics> {
    private final FirebaseModule firebaseModule;
    private final Context context;

    public ProvideFirebaseAnalytics(FirebaseModule firebaseModule, Context context) {
        this.firebaseModule = firebaseModule;
        this.context = context;
    }

    @Override
    public FirebaseAnalytics get() {
        return provideFirebaseAnalytics(firebaseModule, context);
    }

    public static FirebaseAnalytics provideFirebaseAnalytics(FirebaseModule firebaseModule, Context context) {
        // FirebaseAnalytics.getInstance returns the shared instance, so each call here hands back
        // the same object.
        FirebaseAnalytics analytics = firebaseModule.provideFirebaseAnalytics(context);
        // Throws NullPointerException on a null result.
        Preconditions.checkNotNullFromProvides(analytics);
        return analytics;
    }
}
