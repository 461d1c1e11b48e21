package com.dorrafen.application.presentation.activity

import app.domain.core.Result as OperationState

/**
 * Every result reaches afterTaskUpdated; this class never inspects the OperationState.
 */
internal class ToggleAllSectionsHandler(private val receiver: ManageTaskActivity) : (OperationState) -> Unit {
    override fun invoke(p1: OperationState) = dispatchAfterTaskUpdated(p1)
    fun dispatchAfterTaskUpdated(result: OperationState) = receiver.afterTaskUpdated(result)
}
