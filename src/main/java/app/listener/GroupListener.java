/*
 * Callbacks for a group list: a refresh, selecting, opening, editing or deleting one group item,
 * and a color change passed as an int.
 */
package app.listener;

import app.model3.BaseCategorizeDisplay;

public interface GroupListener {

    void onRefresh();
    void onGroupSelected(BaseCategorizeDisplay item);
    void onGroupOpened(BaseCategorizeDisplay item);
    void onGroupEdited(BaseCategorizeDisplay item);
    void onGroupDeleted(BaseCategorizeDisplay item);
    void onGroupColorChanged(int color);
}
