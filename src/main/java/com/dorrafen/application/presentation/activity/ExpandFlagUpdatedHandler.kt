/*
 * Turns ManageTaskActivity.afterExpandFlagUpdated into a callback, and invoke passes the
 * OperationState through dispatchAfterExpandFlagUpdated to the activity untouched.
 */
package com.dorrafen.application.presentation.activity

import app.domain.core.Result as OperationState

internal class ExpandFlagUpdatedHandler(private val receiver: ManageTaskActivity) : (OperationState) -> Unit {
    override fun invoke(p1: OperationState) = dispatchAfterExpandFlagUpdated(p1)
    fun dispatchAfterExpandFlagUpdated(result: OperationState) = receiver.afterExpandFlagUpdated(result)
}
