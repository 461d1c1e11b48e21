/*
 * Reports a calendar retrieval error as a BackupFailure; any Throwable that is not an Exception
 * makes the cast throw.
 */
package com.dorrafen.application.presentation.viewModel

import app.error.Failure

class RetrieveCalendarsErrorHandler(
    private val viewModel: ManageTaskViewModel
) {

    fun invokeSuspend(throwable: Throwable) {
        viewModel.handleFailure(Failure.BackupFailure(throwable as Exception))
    }
}
