/*
 * Runs the edit-task use case with fixed params in the given scope and splits its Either result. A
 * Failure is passed to the base view model's handleFailure, while success data is cast to
 * TaskEntry, converted with taskMapper and stored on editTaskResult as a Result.Success. Each
 * branch is a small function class passed to fold.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.domain.core.Result
import app.task.dto.TaskEntry
import app.error.Failure
import app.presentation.livedata.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class EditTaskDetailsCoroutine<Params>(
    private val useCase: BaseUseCase<Params, *>,
    private val params: Params,
    private val viewModelBase: BaseViewModel,
    private val viewModel: ManageTaskViewModel
) {

    fun invokeSuspend(scope: CoroutineScope) {
        useCase.invoke(scope, params, EditTaskResultHandler(viewModelBase,viewModel))
    }

    private class EditTaskResultHandler(
        private val viewModelBase: BaseViewModel,
        private val viewModel: ManageTaskViewModel
    ) : (Either<Failure, Any>) -> Unit {
        override fun invoke(result: Either<Failure, Any>) {
            result.fold(
                EditTaskFailureHandler(viewModelBase),
                EditTaskSuccessHandler(viewModel)
            )
        }
    }

    private class EditTaskFailureHandler(
        private val viewModelBase: BaseViewModel
    ) : (Failure) -> Unit {
        override fun invoke(failure: Failure) {
            viewModelBase.handleFailure(failure)
        }
    }

    private class EditTaskSuccessHandler(
        private val viewModel: ManageTaskViewModel
    ) : (Any) -> Unit {
        /**
         * The intermediate Result.Success only holds the data for the cast. The value that gets
         * published is a new Success around the mapped model, and a payload that is not a
         * TaskEntry throws ClassCastException.
         */
        override fun invoke(data: Any) {
            val result = Result.Success(data)
            viewModel.editTaskResult.value = Result.Success(
                viewModel.taskMapper.toModel(result.data as TaskEntry)
            )
        }
    }
}
