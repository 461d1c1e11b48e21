/*
 * A flow that, on each collect, runs the upstream contact results through a new
 * GroupedHistoryCollector, so downstream receives lists filtered by task and mapped.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Result
import app.task.dto.ContactItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupedHistoryFlow(
    private val upstream: Flow<Result<List<ContactItem>>>,
    private val viewModel: TaskListGroupViewModel
) : Flow<Result<List<Any?>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<Any?>>>) {
        upstream.collect(GroupedHistoryCollector(collector, viewModel))
    }
}
