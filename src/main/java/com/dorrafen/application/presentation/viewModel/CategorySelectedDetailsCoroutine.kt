/*
 * Runs the given use case with its fixed params in the caller's scope, handing the outcome to a
 * MapResultHandler built from both view models.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.BaseUseCase
import app.presentation.livedata.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class CategorySelectedDetailsCoroutine<Params>(
    private val useCase: BaseUseCase<Params, *>,
    private val params: Params,
    private val viewModelBase: BaseViewModel,
    private val viewModel: ManageTaskViewModel
) {

    fun invokeSuspend(scope: CoroutineScope) {
        useCase.invoke(scope, params, MapResultHandler(viewModelBase, viewModel))
    }
}
