/*
 * Wraps each contact list from the upstream flow in Result.Success and forwards it to the
 * downstream collector, one emission per list.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Result
import com.dorrafen.application.presentation.model.ContactModel
import kotlinx.coroutines.flow.FlowCollector

internal class ContactsResultCollector(
    private val collector: FlowCollector<Result.Success<List<ContactModel>>>
) : FlowCollector<List<ContactModel>> {

    override suspend fun emit(value: List<ContactModel>) {
        collector.emit(Result.Success(value))
    }
}
