/*
 * Passes an expand failure unchanged to the base view model's failure handling.
 */
package com.dorrafen.application.presentation.viewModel

import app.error.Failure
import app.presentation.livedata.BaseViewModel

class ExpandFailureReporter(private val base: BaseViewModel) {

    fun reportFailure(failure: Failure) {
        base.handleFailure(failure)
    }
}
