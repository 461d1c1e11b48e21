/*
 * Lets afterTaskChanged on ManageTaskActivity act as an (OperationState) -> Unit, so every result
 * goes straight through unexamined.
 */
package com.dorrafen.application.presentation.activity

import app.domain.core.Result as OperationState

internal class TaskChangedHandler(private val receiver: ManageTaskActivity) : (OperationState) -> Unit {
    override fun invoke(p1: OperationState) = dispatchAfterTaskChanged(p1)
    fun dispatchAfterTaskChanged(result: OperationState) = receiver.afterTaskChanged(result)
}
