/*
 * Has the same forwarding shape: invoke hands the OperationState through dispatchContactsFetched
 * to the activity's onContactsFetched and adds no logic of its own.
 */
package com.dorrafen.application.presentation.activity

import app.domain.core.Result as OperationState

internal class ContactsFetchedHandler2(private val receiver: ManageTaskActivity) : (OperationState) -> Unit {
    override fun invoke(p1: OperationState) = dispatchContactsFetched(p1)
    fun dispatchContactsFetched(result: OperationState) = receiver.onContactsFetched(result)
}
