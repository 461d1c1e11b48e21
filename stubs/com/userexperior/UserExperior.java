// Stand-in for the UserExperior session-recording SDK (not served here): static no-ops, since
// nothing is recorded or sent. Only the members the app calls.
package com.userexperior;

import android.content.Context;

public final class UserExperior {
    private UserExperior() {
    }

    public static void startRecording(Context context, String versionKey) {
    }

    public static void setCustomTag(String tag, String type) {
    }

    public static void startScreen(String screenName) {
    }

    public static void startTimer(String timerName) {
    }

    public static void endTimer(String timerName) {
    }
}
