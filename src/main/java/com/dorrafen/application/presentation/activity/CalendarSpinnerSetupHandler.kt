/*
 * Adapts ManageTaskActivity.setUpCalendarSpinner into a function value, so any OperationState
 * passed to invoke reaches the activity unchanged.
 */
package com.dorrafen.application.presentation.activity

import app.domain.core.Result as OperationState

internal class CalendarSpinnerSetupHandler(private val receiver: ManageTaskActivity) : (OperationState) -> Unit {
    override fun invoke(p1: OperationState) = dispatchSetUpCalendarSpinner(p1)
    fun dispatchSetUpCalendarSpinner(result: OperationState) = receiver.setUpCalendarSpinner(result)
}
