/*
 * Routes a delete outcome: a failure goes to the base view model's failure handling, and a success
 * value is posted to deleteResult.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Either
import app.error.Failure
import app.presentation.livedata.BaseViewModel

class DeleteResultHandler(
    private val base: BaseViewModel,
    private val model: ManageTaskViewModel
) {
    fun handleResult(result: Either<Failure, Any>) {
        result.fold(
            FailureReporter(base)::reportFailure,
            SuccessPoster(model)::postSuccess
        )
    }
}
