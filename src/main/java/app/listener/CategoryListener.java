/*
 * Callback pair that tells a listener a category display was added or removed.
 */
package app.listener;

import app.model3.CategoryDisplay;

public interface CategoryListener {

    void onCategoryAdded(CategoryDisplay category);
    void onCategoryRemoved(CategoryDisplay category);
}
