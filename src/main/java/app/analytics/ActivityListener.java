package app.analytics;

import android.app.Activity;

public interface ActivityListener {
    /**
     * The tutorial and the sign-in screen both receive the calling Activity, which starts them for
     * a result.
     */
    void openSignIn(Activity activity);

    void openMain(boolean tutorialDone, boolean contactsSynced);

    void openTutorial(Activity activity);
}
