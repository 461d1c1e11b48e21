/*
 * Callback pair that tells a listener a label display was added or removed.
 */
package app.listener;

import app.model3.LabelDisplay;

public interface LabelListener {
    void onLabelAdded(LabelDisplay model);

    void onLabelRemoved(LabelDisplay model);
}
