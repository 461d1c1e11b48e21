/*
 * Reports a failed contact refresh flow to the view model as a sync failure, without emitting
 * anything to the collector.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Result
import app.error.Failure
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable

internal class ContactsRefreshErrorHandler(private val model: ManageTaskViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Result.Success<out Serializable>>, error: Throwable) {
        model.handleFailure(Failure.SyncFailure(error as Exception))
    }
}
