/*
 * Runs the use case with the fixed params in the caller's scope; the first fold branch hands its
 * value to handleFailure, and the second stores the mapped contact with its index in categoryId.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.BaseUseCase
import app.domain.core.Result
import app.task.dto.ContactItem
import app.presentation.livedata.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class ExecuteLambda(
    private val useCase: BaseUseCase<Any?, Any?>,
    private val params: Any,
    private val baseViewModel: BaseViewModel,
    private val viewModel: TaskListGroupViewModel,
    private val index: Int
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        useCase(
            scope = scope,
            params = params
        ) {
            it.fold(
                {
                    baseViewModel.handleFailure(it)
                },
                {
                    // The success value must be a ContactItem, or the cast throws before
                    // categoryId changes.
                    viewModel.categoryId.value =
                        Result.Success(Pair(index, viewModel.taskListMapper.map(it as ContactItem)))
                }
            )
        }
    }
}
