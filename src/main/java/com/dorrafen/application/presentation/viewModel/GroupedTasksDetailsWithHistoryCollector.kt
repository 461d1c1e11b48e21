/*
 * Emits to the wrapped collector a mapped copy of every Success contact list, keeping only
 * contacts whose tasks are non-empty; any other Result is re-emitted unchanged, one emission per
 * upstream value.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Result
import app.task.dto.ContactItem
import kotlinx.coroutines.flow.FlowCollector

class GroupedTasksDetailsWithHistoryCollector(
    private val collector: FlowCollector<Result<List<Any?>>>,
    private val viewModel: TaskListGroupViewModel
) : FlowCollector<Result<List<ContactItem>>> {
    override suspend fun emit(value: Result<List<ContactItem>>) {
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
