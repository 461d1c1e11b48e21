/*
 * Routes each Failure given to invoke to ManageTaskActivity.onFailure, so the activity handles
 * errors through a function value.
 */
package com.dorrafen.application.presentation.activity

import app.error.Failure

internal class FailureHandler(private val receiver: ManageTaskActivity) : (Failure) -> Unit {
    override fun invoke(p1: Failure) = dispatchFailure(p1)
    fun dispatchFailure(failure: Failure) = receiver.onFailure(failure)
}
