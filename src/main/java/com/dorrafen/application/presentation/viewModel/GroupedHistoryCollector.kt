/*
 * Rewrites each Success list of contacts before passing it downstream: contacts with no tasks are
 * dropped and the rest are mapped by taskListMapper, while other results pass through unchanged.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Result
import app.task.dto.ContactItem
import kotlinx.coroutines.flow.FlowCollector

class GroupedHistoryCollector(
    private val collector: FlowCollector<Result<List<Any?>>>,
    private val viewModel: TaskListGroupViewModel
) : FlowCollector<Result<List<ContactItem>>> {
    override suspend fun emit(value: Result<List<ContactItem>>) {
        // If every contact lacks tasks, an empty Success list is still emitted.
        val emittable: Result<List<Any?>> = when (value) {
            is Result.Success -> Result.Success(
                value.data.filter { it.tasks.isNotEmpty() }
                    .map<ContactItem, Any?> { viewModel.taskListMapper.map(it) }
            )
            else -> value
        }
        collector.emit(emittable)
    }
}
