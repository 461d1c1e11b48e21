/*
 * Invoking this collects the contact list flow into the given collector, with each list wrapped as
 * Success, and suspends until the flow ends.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Result
import com.dorrafen.application.presentation.model.ContactModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContactsTransform(private val flow: Flow<List<ContactModel>>) {

    suspend operator fun invoke(collector: FlowCollector<Result.Success<List<ContactModel>>>) {
        flow.collect(ContactsResultCollector(collector))
    }
}
