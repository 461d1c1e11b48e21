/*
 * Works as a function-typed adapter: invoke forwards the OperationState to the activity's
 * onTaskDetails through dispatchTaskDetails and leaves all handling to the activity.
 */
package com.dorrafen.application.presentation.activity

import app.domain.core.Result as OperationState

internal class TaskDetailsHandler(private val receiver: ManageTaskActivity) : (OperationState) -> Unit {
    override fun invoke(p1: OperationState) = dispatchTaskDetails(p1)
    fun dispatchTaskDetails(result: OperationState) = receiver.onTaskDetails(result)
}
