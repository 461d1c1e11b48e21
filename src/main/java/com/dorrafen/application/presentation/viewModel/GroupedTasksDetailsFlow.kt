/*
 * Each collect runs the upstream through a fresh GroupedTasksDetailsCollector, so collectors
 * receive contact lists with empty-task entries removed and the rest mapped.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Result
import app.task.dto.ContactItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupedTasksDetailsFlow(
    private val upstream: Flow<Result<List<ContactItem>>>,
    private val viewModel: TaskListGroupViewModel
) : Flow<Result<List<Any?>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<Any?>>>) {
        upstream.collect(GroupedTasksDetailsCollector(collector, viewModel))
    }
}
