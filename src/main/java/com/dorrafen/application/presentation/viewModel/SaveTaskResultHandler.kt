/*
 * Handles the outcome of saving a task: a Failure goes to handleFailure, while a success may set
 * an alarm display and task count before publishing saveResult. The categorize display and
 * TaskEntry captured at construction feed createAlarm.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Either
import app.domain.core.Result
import app.task.dto.TaskEntry
import app.error.Failure
import app.presentation.livedata.BaseViewModel
import app.model3.BaseCategorizeDisplay

class SaveTaskResultHandler(
    private val viewModelBase: BaseViewModel,
    private val viewModel: ManageTaskViewModel,
    private val categorize: BaseCategorizeDisplay,
    private val taskEntry: TaskEntry
) : (Either<Failure, Any>) -> Unit {
    override fun invoke(result: Either<Failure, Any>) {
        result.fold(
            SaveTaskFailureHandler(viewModelBase),
            SaveTaskSuccessHandler(viewModel, categorize, taskEntry)
        )
    }

    private class SaveTaskFailureHandler(
        private val viewModelBase: BaseViewModel
    ) : (Failure) -> Unit {
        override fun invoke(failure: Failure) {
            viewModelBase.handleFailure(failure)
        }
    }

    private class SaveTaskSuccessHandler(
        private val viewModel: ManageTaskViewModel,
        private val categorize: BaseCategorizeDisplay,
        private val taskEntry: TaskEntry
    ) : (Any) -> Unit {
        override fun invoke(data: Any) {
            val result = Result.Success(data)
            // createAlarm may return null, in which case taskCount and alarmDisplay stay untouched
            // and only saveResult changes.
            val alarm = viewModel.createAlarm(categorize, taskEntry.task)
            alarm?.let {
                // Only a positive lookupId updates taskCount. For example, 5 sets it to 5, while 0
                // leaves the previous count in place.
                if (taskEntry.task.lookupId.toInt() > 0) {
                    viewModel.taskCount.value = taskEntry.task.lookupId.toInt()
                }
                viewModel.alarmDisplay.value = it
            }
            viewModel.saveResult.value = result
        }
    }
}
