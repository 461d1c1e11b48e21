/*
 * Runs the calendar sync use case with fixed params in the supplied scope and reports the outcome:
 * a Failure is forwarded to the base view model's handleFailure, while any success payload is
 * published unchanged as a Result.Success on syncResult. Unlike the detail coroutines, no mapper
 * or cast is applied, so a payload of any type is accepted.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.domain.core.Result
import app.error.Failure
import app.presentation.livedata.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class SyncTasksWithCalendarCoroutine<Params>(
    private val useCase: BaseUseCase<Params, *>,
    private val params: Params,
    private val viewModelBase: BaseViewModel,
    private val viewModel: ManageTaskViewModel
) {

    fun invokeSuspend(scope: CoroutineScope) {
        useCase.invoke(scope, params, SyncTasksResultHandler(viewModelBase, viewModel))
    }

    private class SyncTasksResultHandler(
        private val viewModelBase: BaseViewModel,
        private val viewModel: ManageTaskViewModel
    ) : (Either<Failure, Any>) -> Unit {
        /**
         * The fold sends the left side to the failure handler and the right side to the success
         * handler, and both are built anew for each result.
         */
        override fun invoke(result: Either<Failure, Any>) {
            result.fold(
                SyncTasksFailureHandler(viewModelBase),
                SyncTasksSuccessHandler(viewModel)
            )
        }
    }

    private class SyncTasksFailureHandler(
        private val viewModelBase: BaseViewModel
    ) : (Failure) -> Unit {
        override fun invoke(failure: Failure) {
            viewModelBase.handleFailure(failure)
        }
    }

    private class SyncTasksSuccessHandler(
        private val viewModel: ManageTaskViewModel
    ) : (Any) -> Unit {
        override fun invoke(data: Any) {
            viewModel.syncResult.value = Result.Success(data)
        }
    }
}
