/*
 * Static setters that write dependencies straight into an AuthenticationActivity's fields: a
 * navigator, Firebase analytics, an analytics tracker and Google sign-in options. Each of the four
 * overwrites any earlier value with the argument as given, with no null check. None reads a field
 * another one sets, so they can run in any order.
 */
package app.auth.wiring;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorrafen.application.feature_authenticate.activity.AuthenticationActivity;

import app.analytics.ActivityListener;
import app.analytics.AnalyticsTracker;

public final class AuthenticationActivityInjector {

    public static void injectNavigator(
            AuthenticationActivity activity, ActivityListener navigator){
        activity.navigator = navigator;
    }

    public static void injectFirebaseAnalytics(
            AuthenticationActivity activity, FirebaseAnalytics firebaseAnalytics){
        activity.analytics = firebaseAnalytics;
    }

    /**
     * The tracker argument ends up in the analyticsTracker field.
     */
    public static void injectAnalyticsTracker(
            AuthenticationActivity activity,
            AnalyticsTracker tracker
            ){
        activity.analyticsTracker = tracker;
    }

    public static void injectSignInOptions(
            AuthenticationActivity activity,
            GoogleSignInOptions signInOptions){
        activity.googleSignInOptions = signInOptions;
    }
}
