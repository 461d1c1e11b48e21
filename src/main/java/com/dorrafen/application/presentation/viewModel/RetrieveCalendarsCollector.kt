/*
 * Acts as the terminal flow collector for calendar results, writing each emitted Result straight
 * into the view model's calendars.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Result
import kotlinx.coroutines.flow.FlowCollector

class RetrieveCalendarsCollector(
    private val viewModel: ManageTaskViewModel
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        viewModel.calendars.value = value
    }
}
