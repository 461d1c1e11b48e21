/*
 * Packages a use case call together with its parameters and the view models and task data that a
 * save result needs, so the caller only supplies a coroutine scope when it invokes the object.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.BaseUseCase
import app.task.dto.TaskEntry
import app.presentation.livedata.BaseViewModel
import app.model3.BaseCategorizeDisplay
import kotlinx.coroutines.CoroutineScope

class UpdateAddTask(
    private val useCase: BaseUseCase<Any?, Any?>,
    private val params: Any?,
    private val viewModel: BaseViewModel,
    private val manageTaskViewModel: ManageTaskViewModel,
    private val categorizeDisplay: BaseCategorizeDisplay,
    private val taskEntry: TaskEntry
) {
    // Runs the use case in the given scope and hands its result to the save-task handler
    suspend operator fun invoke(scope: CoroutineScope) {
        // A new result handler is built on each invocation, holding the same view models and task
        // data.
        useCase.invoke(
            scope = scope,
            params = params,
            onResult =
            SaveTaskResultHandler(
                viewModel = viewModel,
                manageTaskViewModel = manageTaskViewModel,
                categorizeDisplay = categorizeDisplay,
                taskEntry = taskEntry
            )
        )
    }
}
