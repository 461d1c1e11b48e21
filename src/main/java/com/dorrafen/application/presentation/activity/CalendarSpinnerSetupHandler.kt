package com.dorrafen.application.presentation.activity

import com.dorrafen.application.domain.core.OperationState

/**
 * The OperationState goes to setUpCalendarSpinner unchanged; the spinner setup lives in the
 * activity.
 */
internal class CalendarSpinnerSetupHandler(private val receiver: ManageTaskActivity) : (OperationState) -> Unit {
    override fun invoke(p1: OperationState) = dispatchSetUpCalendarSpinner(p1)
    fun dispatchSetUpCalendarSpinner(result: OperationState) = receiver.setUpCalendarSpinner(result)
}
