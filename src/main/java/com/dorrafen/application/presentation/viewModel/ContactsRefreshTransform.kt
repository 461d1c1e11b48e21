/*
 * Invoking this collects the wrapped async result flow and routes each event through a
 * ContactsRefreshCollector built with the view model.
 */
package com.dorrafen.application.presentation.viewModel

import app.result.AsyncResult
import app.domain.core.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable

internal class ContactsRefreshTransform(
    private val flow: Flow<AsyncResult>,
    private val model: ManageTaskViewModel
) {
    suspend operator fun invoke(flowValue: FlowCollector<Result.Success<out Serializable>>) {
        // Suspends until the source flow completes.
        flow.collect(ContactsRefreshCollector(flowValue, model))
    }
}
