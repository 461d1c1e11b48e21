package app.tasks.list

import app.error.Failure

/**
 * Forwards failures to the fragment's failure handling.
 */
private class FailureHandler(
    private val owner: TaskHistoryListFragment
) : (Failure) -> Unit {

    override fun invoke(value: Failure) {
        // Only forwards; this keeps a strong reference to the fragment while registered.
        owner.handleFailure(value)
    }
}
