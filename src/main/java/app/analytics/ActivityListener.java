package app.analytics;

import android.app.Activity;

public interface ActivityListener {
    /**
     * Attach and detach both receive the Activity, letting implementations pair calls per
     * instance.
     */
    void onActivityAttached(Activity activity);

    void onVisibilityChanged(boolean visible, boolean manual);

    void onActivityDetached(Activity activity);
}
