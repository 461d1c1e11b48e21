/*
 * Passes each loaded label list, even an empty one, straight to the fragment's afterLabelsLoaded
 * method.
 */
package app.tasks.list

import app.model3.LabelDisplay

/**
 * Callback for labels loading completion.
 */
private class LabelsLoadedHandler(
    private val owner: TaskHistoryListFragment
) : (List<LabelDisplay>) -> Unit {

    override fun invoke(value: List<LabelDisplay>) {
        owner.afterLabelsLoaded(value)
    }
}
