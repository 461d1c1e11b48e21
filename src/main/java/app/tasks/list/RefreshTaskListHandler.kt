package app.tasks.list

import app.domain.core.OperationState

/**
 * Lambda handler for refreshing the task list.
 */
private class RefreshTaskListHandler(
    private val owner: TaskHistoryListFragment
) : (OperationState) -> Unit {

    override fun invoke(result: OperationState) {
        // Forwards every OperationState, not only successful ones, to the fragment.
        owner.afterRefreshTaskList(result)
    }
}
