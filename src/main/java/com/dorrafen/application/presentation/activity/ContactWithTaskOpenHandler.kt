/*
 * Function-typed callback whose invoke passes every OperationState to the activity's
 * onCategoryDetails without reading or altering the result.
 */
package com.dorrafen.application.presentation.activity

import app.domain.core.Result as OperationState

internal class ContactWithTaskOpenHandler(private val receiver: ManageTaskActivity) : (OperationState) -> Unit {
    override fun invoke(p1: OperationState) = dispatchCategoryDetails(p1)
    fun dispatchCategoryDetails(result: OperationState) = receiver.onCategoryDetails(result)
}
