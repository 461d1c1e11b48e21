package app.tasks.list

import app.domain.core.OperationState

/**
 * Callback: refresh task list after an operation.
 */
private class ActionRefreshTaskListCallback(
    private val owner: TaskHistoryListFragment
) : (OperationState) -> Unit {

    override fun invoke(result: OperationState) {
        // Forwards every OperationState, not only successful ones, to the fragment.
        owner.afterRefreshTaskList(result)
    }
}
