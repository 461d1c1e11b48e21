/*
 * Carries out navigation for the ActivityListener contract by building intents from each target
 * activity's companion factory. Every intent gets NEW_TASK plus CLEAR_TASK, so the target starts
 * as the root of a fresh task and the activities already in that task are finished. Tutorial and
 * sign-in start from the calling activity with a request code, while the main screen starts from
 * the stored Context.
 */
package app.shell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.analytics.ActivityListener;

import com.dorrafen.application.feature_authenticate.activity.AuthenticationActivity;
import com.dorrafen.application.presentation.activity.MainActivityRefactored;
import com.dorrafen.application.presentation.activity.TutorialActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityNavigator implements ActivityListener {
    public final Context context;

    public ActivityNavigator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override // app.analytics.ActivityListener
    public void openTutorial(Activity caller) {
        Intrinsics.checkNotNullParameter(caller, "caller");
        Intent intent = TutorialActivity.Companion.createIntent(caller);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The request code, 2001 here and 2002 in openSignIn, lets the caller tell the two results
        // apart in onActivityResult.
        caller.startActivityForResult(intent, 2001);
    }

    @Override // app.analytics.ActivityListener
    public void openSignIn(Activity caller) {
        Intrinsics.checkNotNullParameter(caller, "caller");
        Intent intent = AuthenticationActivity.Companion.createIntent(caller);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        caller.startActivityForResult(intent, 2002);
    }

    @Override // app.analytics.ActivityListener
    public void openMain(boolean tutorialDone, boolean contactsSynced) {
        Intent createIntent = MainActivityRefactored.Companion.createIntent(this.context, tutorialDone, contactsSynced);
        // Starting an activity from a plain Context rather than an Activity requires NEW_TASK, so
        // that flag must stay even if CLEAR_TASK is dropped.
        createIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.context.startActivity(createIntent);
    }
}
