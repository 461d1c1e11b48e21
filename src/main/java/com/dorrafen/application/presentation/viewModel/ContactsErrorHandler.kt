/*
 * Reports a failed contacts flow to the view model as an IO failure. Nothing is emitted to the
 * given collector.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Result
import app.error.Failure
import com.dorrafen.application.presentation.model.ContactModel
import kotlinx.coroutines.flow.FlowCollector

internal class ContactsErrorHandler(private val model: ManageTaskViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Result.Success<List<ContactModel>>>, error: Throwable) {
        // A Throwable that is not an Exception fails this cast.
        model.handleFailure(Failure.IoFailure(error as Exception))
    }
}
