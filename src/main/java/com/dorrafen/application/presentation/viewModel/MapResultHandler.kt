/*
 * Folds a use case outcome: failures go to MapFailureReporter, and success values go to
 * MapSuccessPoster, which turns them into a category model.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Either
import app.error.Failure
import app.presentation.livedata.BaseViewModel

class MapResultHandler(
    private val base: BaseViewModel,
    private val model: ManageTaskViewModel
) {
    fun handleResult(result: Either<Failure, Any>) {
        result.fold(
            MapFailureReporter(base)::reportFailure,
            MapSuccessPoster(model)::postMappedSuccess
        )
    }
}
