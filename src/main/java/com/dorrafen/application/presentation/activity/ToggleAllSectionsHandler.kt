package com.dorrafen.application.presentation.activity

import app.domain.core.Result as OperationState

/**
 * Every result reaches afterToggleAllSections; this class never inspects the OperationState.
 */
internal class ToggleAllSectionsHandler(private val receiver: ManageTaskActivity) : (OperationState) -> Unit {
    override fun invoke(p1: OperationState) = dispatchAfterToggleAllSections(p1)
    fun dispatchAfterToggleAllSections(result: OperationState) = receiver.afterToggleAllSections(result)
}
