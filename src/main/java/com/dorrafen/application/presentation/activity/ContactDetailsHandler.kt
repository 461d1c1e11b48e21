/*
 * Forwards each OperationState given to invoke straight to ManageTaskActivity.onContactDetails,
 * letting that activity method serve as a function-typed callback.
 */
package com.dorrafen.application.presentation.activity

import app.domain.core.Result as OperationState

internal class ContactDetailsHandler(private val receiver: ManageTaskActivity) : (OperationState) -> Unit {
    override fun invoke(p1: OperationState) = dispatchContactDetails(p1)
    fun dispatchContactDetails(result: OperationState) = receiver.onContactDetails(result)
}
