/*
 * Holds an AsyncResult flow and, when invoked, collects it into the given Int collector through a
 * new ContactsRefreshCollector, suspending until the upstream completes.
 */
package com.dorrafen.application.presentation.viewModel

import app.result.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactsRefreshCollectorLambda(
    private val upstream: Flow<AsyncResult<*>>
) {
    suspend operator fun invoke(
        collector: FlowCollector<Int>
    ) {
        upstream.collect(ContactsRefreshCollector(collector))
    }
}
