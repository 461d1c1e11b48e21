package app.tasks.list

import app.domain.core.OperationState

/**
 * Refresh callback: refresh task list after an operation.
 */
private class RefreshTaskListCallback(
    private val owner: TaskHistoryListFragment
) : (OperationState) -> Unit {

    override fun invoke(result: OperationState) {
        // Forwards every OperationState, not only successful ones, to the fragment.
        owner.afterRefreshTaskList(result)
    }
}
