/*
 * Folds an expand outcome: the failure side goes to ExpandFailureReporter, and the success value
 * goes to ExpandSuccessPoster, which sets expandResult.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Either
import app.error.Failure
import app.presentation.livedata.BaseViewModel

class ExpandResultHandler(
    private val base: BaseViewModel,
    private val model: ManageTaskViewModel
) {
    fun handleResult(result: Either<Failure, Any>) {
        result.fold(
            ExpandFailureReporter(base)::reportFailure,
            ExpandSuccessPoster(model)::postSuccess
        )
    }
}
