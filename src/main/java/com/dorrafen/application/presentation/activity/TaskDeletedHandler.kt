/*
 * Passes each OperationState from invoke to ManageTaskActivity.onTaskDeleted through
 * dispatchTaskDeleted, with no filtering or transformation.
 */
package com.dorrafen.application.presentation.activity

import app.domain.core.Result as OperationState

internal class TaskDeletedHandler(private val receiver: ManageTaskActivity) : (OperationState) -> Unit {
    override fun invoke(p1: OperationState) = dispatchTaskDeleted(p1)
    fun dispatchTaskDeleted(result: OperationState) = receiver.onTaskDeleted(result)
}
