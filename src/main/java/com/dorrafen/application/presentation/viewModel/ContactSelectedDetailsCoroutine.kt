/*
 * Runs a use case for the selected contact and routes its Either result: a Failure goes to the
 * base view model's handleFailure, while success data is mapped through contactMapper and
 * published as a Result.Success on categoryDetails. Nested function classes stand in for lambdas,
 * one for each branch of the fold.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.BaseUseCase
import app.domain.core.Either
import app.domain.core.Result
import app.task.dto.ContactDTO
import app.error.Failure
import app.presentation.livedata.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class ContactSelectedDetailsCoroutine<Params>(
    private val useCase: BaseUseCase<Params, *>,
    private val params: Params,
    private val viewModelBase: BaseViewModel,
    private val viewModel: ManageTaskViewModel
) {

    fun invokeSuspend(scope: CoroutineScope) {
        useCase.invoke(scope, params, ContactDetailsResultHandler(viewModelBase, viewModel))
    }

    private class ContactDetailsResultHandler(
        private val viewModelBase: BaseViewModel,
        private val viewModel: ManageTaskViewModel
    ) : (Either<Failure, Any>) -> Unit {
        /**
         * Each call folds the result once with fresh branch handlers: the left side goes to the
         * failure handler and the right side to the success handler.
         */
        override fun invoke(result: Either<Failure, Any>) {
            result.fold(
                ContactDetailsFailureHandler(viewModelBase),
                ContactDetailsSuccessHandler(viewModel)
            )
        }
    }

    private class ContactDetailsFailureHandler(
        private val viewModelBase: BaseViewModel
    ) : (Failure) -> Unit {
        override fun invoke(failure: Failure) {
            viewModelBase.handleFailure(failure)
        }
    }

    private class ContactDetailsSuccessHandler(
        private val viewModel: ManageTaskViewModel
    ) : (Any) -> Unit {
        /**
         * The use case must deliver a ContactDTO, because any other value makes the cast throw
         * before categoryDetails is written.
         */
        override fun invoke(data: Any) {
            val result = Result.Success(data)
            viewModel.categoryDetails.value =
                Result.Success(
                    viewModel.contactMapper.toModel(
                        result.data as ContactDTO
                    )
                )
        }
    }
}
