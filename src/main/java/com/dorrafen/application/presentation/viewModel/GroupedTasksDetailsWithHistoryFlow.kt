/*
 * Adapts the upstream contact-list flow so that each collection passes values through a new
 * GroupedTasksDetailsWithHistoryCollector, emitting filtered, mapped Success lists and other
 * results untouched.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Result
import app.task.dto.ContactItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupedTasksDetailsWithHistoryFlow(
    private val upstream: Flow<Result<List<ContactItem>>>,
    private val viewModel: TaskListGroupViewModel
) : Flow<Result<List<Any?>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<Any?>>>) {
        upstream.collect(GroupedTasksDetailsWithHistoryCollector(collector, viewModel))
    }
}
