/*
 * Wraps the fragment's isTimeFiltered check as a SingleTask predicate, usable wherever a
 * (SingleTask) -> Boolean function is expected.
 */
package app.tasks.list

import app.presentation.model.SingleTask

/**
 * Time filter predicate for single list.
 */
private class TimeFilterPredicate(
    private val owner: TaskHistoryListFragment
) : (SingleTask) -> Boolean {

    override fun invoke(value: SingleTask): Boolean {
        return owner.isTimeFiltered(value)
    }
}
