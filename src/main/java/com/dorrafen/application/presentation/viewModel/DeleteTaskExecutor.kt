/*
 * Runs the delete use case in the given scope with the stored params. Its Either outcome goes to
 * DeleteResultHandler, which reports a failure or posts the success.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.BaseUseCase
import app.presentation.livedata.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class DeleteTaskExecutor(
    private val useCase: BaseUseCase<Any, Any>,
    private val params: Any,
    private val base: BaseViewModel,
    private val model: ManageTaskViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        useCase.invoke(
            scope = scope,
            params = params,
            onResult = DeleteResultHandler(base, model)::handleResult
        )
    }
}
