/*
 * Runs four use cases in viewModelScope and folds each result, sending the failure branch to
 * handleFailure and the other branch to one of four LiveData fields as a Result.Success. The two
 * contact-wide actions post the use case's own output. The two single-task actions post the
 * TaskItem the caller passed in. A nested flow wrapper turns a stream of contact lists into UI
 * items, dropping contacts with no tasks and passing non-success results through.
 */
package com.dorrafen.application.presentation.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.core.BaseUseCase
import app.domain.core.Result
import app.task.dto.ContactItem
import app.presentation.livedata.BaseViewModel
import app.model3.TaskItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TaskListGroupViewModel(
    private val labelAllTaskWithContactUseCase: BaseUseCase<Any, Any>,
    private val markAllTaskCompletedForContactUseCase: BaseUseCase<Any, Any>,
    private val completeTaskUseCase: BaseUseCase<Any, Any>,
    private val reopenTaskUseCase: BaseUseCase<Any, Any>,
    private val taskListMapper: TaskListMapper
) : BaseViewModel() {
    /**
     * postValue lets these fields be set from any thread; observers get the value later on the
     * main thread, and quick repeated posts may reach them as only the last one.
     */
    val itemsGroupedWithTasksLive = MutableLiveData<Result<Any>>()
    val historyTrigger = MutableLiveData<Result<Any>>()
    val itemsLabelTrigger = MutableLiveData<Result<TaskItem>>()
    val historyLabelTrigger = MutableLiveData<Result<TaskItem>>()

    fun labelAllTaskWithContact(params: Any) {
        viewModelScope.launch {
            labelAllTaskWithContactUseCase(this, params) { result ->
                result.fold(::handleFailure) {
                    itemsGroupedWithTasksLive.postValue(Result.Success(it))
                }
            }
        }
    }

    fun markAllTaskCompletedForContact(params: Any) {
        viewModelScope.launch {
            markAllTaskCompletedForContactUseCase(this, params) { result ->
                result.fold(::handleFailure) {
                    historyTrigger.postValue(Result.Success(it))
                }
            }
        }
    }

    fun onTaskCompleted(taskItem: TaskItem, params: Any) {
        viewModelScope.launch {
            completeTaskUseCase(this, params) { result ->
                result.fold(::handleFailure) {
                    // Posts the caller's taskItem rather than the use case output, so observers
                    // learn which item was completed.
                    itemsLabelTrigger.postValue(Result.Success(taskItem))
                }
            }
        }
    }

    fun onTaskReopened(taskItem: TaskItem, params: Any) {
        viewModelScope.launch {
            reopenTaskUseCase(this, params) { result ->
                result.fold(::handleFailure) {
                    // Reopening is reported on historyLabelTrigger, separate from completion on
                    // itemsLabelTrigger.
                    historyLabelTrigger.postValue(Result.Success(taskItem))
                }
            }
        }
    }

    /**
     * Each call to collect starts a new collection of source, so the filtering and mapping run
     * again for every collector.
     */
    inner class GroupedTasksFlow(
        private val source: Flow<Result<List<ContactItem>>>,
        private val model: TaskListGroupViewModel
    ) : Flow<Result<List<UIItem>>> {
        override suspend fun collect(collector: FlowCollector<Result<List<UIItem>>>) {
            source.collect(GroupedTasksCollector(collector, model))
        }
    }

    // Intercepts each emitted result and transforms successful ones

    private class GroupedTasksCollector(
        private val collector: FlowCollector<Result<List<UIItem>>>,
        private val model: TaskListGroupViewModel
    ) : FlowCollector<Result<List<ContactItem>>> {

        /**
         * The else branch below re-types the result by cast, which cannot be checked at run time.
         */
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: Result<List<ContactItem>>) {
            // Example: a success holding three contacts, one with an empty task list, becomes a
            // success holding two UI items in the same order.
            val transformed: Result<List<UIItem>> = when (value) {
                is Result.Success -> {
                    // Step 1: Keep only contacts that have tasks
                    val filtered = value.data
                        .filter { contact -> contact.tasks.isNotEmpty() }
                    // Step 2: Map each remaining contact to its UI item
                    val mapped = filtered.map { model.taskListMapper.toUiItem(it) }
                    Result.Success(mapped)
                }
                // Any other result is passed on unchanged
                else -> value as Result<List<UIItem>>
            }
            // Emits one value for each upstream value, in upstream order.
            collector.emit(transformed)
        }
    }
}
