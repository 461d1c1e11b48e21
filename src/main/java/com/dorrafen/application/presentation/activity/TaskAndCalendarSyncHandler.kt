/*
 * Callback wrapper whose invoke forwards the OperationState, through
 * dispatchAfterTaskAndCalendarSync, to the activity's afterTaskAndCalendarSync without inspecting
 * it.
 */
package com.dorrafen.application.presentation.activity

import app.domain.core.Result as OperationState

internal class TaskAndCalendarSyncHandler(private val receiver: ManageTaskActivity) : (OperationState) -> Unit {
    override fun invoke(p1: OperationState) = dispatchAfterTaskAndCalendarSync(p1)
    fun dispatchAfterTaskAndCalendarSync(result: OperationState) = receiver.afterTaskAndCalendarSync(result)
}
