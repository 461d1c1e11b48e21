/*
 * Turns async refresh events into Success results for the downstream collector. Progress values
 * pass straight through, finished results are mapped to contact models, and any other event is
 * dropped.
 */
package com.dorrafen.application.presentation.viewModel

import app.result.AsyncResult
import app.domain.core.Result
import com.dorrafen.application.domain.model.ContactDTO
import com.dorrafen.application.presentation.model.ContactModel
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable

internal class ContactsRefreshCollector(
    private val collector: FlowCollector<Result.Success<out Serializable>>,
    private val model: ManageTaskViewModel
) : FlowCollector<AsyncResult> {

    override suspend fun emit(value: AsyncResult) {
        when (value) {
            is AsyncResult.Progress -> {
                collector.emit(Result.Success(value.progress))
                // A progress of 100 is followed by an extra Success of -1, so the collector sees
                // 100 and then -1.
                if (value.progress == 100) {
                    collector.emit(Result.Success(-1))
                }
            }
            is AsyncResult.Success -> {
                // Assumes every Success event carries a ContactDTO, which the view model's contact
                // mapper converts.
                val contact: ContactModel = model.contactMapper.toContactModel(value.result as ContactDTO)
                collector.emit(Result.Success(contact))
            }
            else -> {}
        }
    }
}
