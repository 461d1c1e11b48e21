/*
 * Exposes ManageTaskActivity.onContactsFetched as an (OperationState) -> Unit value, and invoke
 * delegates through dispatchContactsFetched with no checks.
 */
package com.dorrafen.application.presentation.activity

import app.domain.core.Result as OperationState

internal class ContactsFetchedHandler(private val receiver: ManageTaskActivity) : (OperationState) -> Unit {
    override fun invoke(p1: OperationState) = dispatchContactsFetched(p1)
    fun dispatchContactsFetched(result: OperationState) = receiver.onContactsFetched(result)
}
