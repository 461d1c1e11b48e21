/*
 * Wraps a Flow so that each list it emits is mapped into LabelDisplay items, and holds small
 * executors that run a BaseUseCase from a view model. Every executor launches a coroutine on
 * vm.viewModelScope, invokes the use case with its stored param and sends failures to
 * vm.handleFailure. On success they differ: one does nothing, two post the result to completeItems
 * or uncompleteItems, and one posts its labelId to refreshCount.
 */
package com.dorrafen.application.presentation.viewModel

import androidx.lifecycle.viewModelScope
import app.domain.core.BaseUseCase
import app.domain.core.Result
import app.presentation.livedata.BaseViewModel
import app.model3.LabelDisplay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

abstract class TaskListGroupViewModel {

    // Maps every list emitted by the source through the label mapper.
    private inner class MappedListFlow<T>(
        private val source: Flow<T>,
    ) : Flow<List<LabelDisplay>> {
        override suspend fun collect(collector: FlowCollector<List<LabelDisplay>>) {
            // Nothing runs until a downstream collector arrives; each source value then passes
            // through MappedListCollector before reaching that collector.
            source.collect(MappedListCollector(collector))
        }
    }

    private inner class MappedListCollector(
        private val downstream: FlowCollector<List<LabelDisplay>>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Every value from the source must be a List, or this cast throws inside the
            // collecting coroutine.
            @Suppress("UNCHECKED_CAST")
            val entries = value as List<Any?>
            val mapped = labelMapper.map(entries)
            // Emitting from inside the source's collect keeps mapped lists in source order, one
            // per emission.
            downstream.emit(mapped)
        }
    }

    private class UpdateExpandToggleExecutor(
        private val useCase: BaseUseCase<Any?, Any>,
        private val param: Any?,
        private val vm: BaseViewModel,
    ) {
        fun execute() {
            // execute returns at once without waiting for the use case, and the work ends if the
            // view model scope is cancelled.
            vm.viewModelScope.launch {
                // The success value is discarded, so only failures have a visible effect.
                useCase.invoke(this, param) { result ->
                    result.fold(
                        { failure -> vm.handleFailure(failure) },
                        { },
                    )
                }
            }
        }
    }

    private class ToggleAllSectionExecutor(
        private val useCase: BaseUseCase<Any?, Any>,
        private val param: Any?,
        private val vm: BaseViewModel,
        private val target: TaskListGroupViewModel,
    ) {
        fun execute() {
            vm.viewModelScope.launch {
                // The data is wrapped in Result.Success, and postValue delivers it to the main
                // thread.
                useCase.invoke(this, param) { result ->
                    result.fold(
                        { failure -> vm.handleFailure(failure) },
                        { data ->
                            target.completeItems.postValue(Result.Success(data))
                        },
                    )
                }
            }
        }
    }

    private class UnCategorizeAllExecutor(
        private val useCase: BaseUseCase<Any?, Any>,
        private val param: Any?,
        private val vm: BaseViewModel,
        private val target: TaskListGroupViewModel,
    ) {
        fun execute() {
            vm.viewModelScope.launch {
                // The data is wrapped in Result.Success and posted to uncompleteItems.
                useCase.invoke(this, param) { result ->
                    result.fold(
                        { failure -> vm.handleFailure(failure) },
                        { data ->
                            target.uncompleteItems.postValue(Result.Success(data))
                        },
                    )
                }
            }
        }
    }

    private class UpdateLabelUsedExecutor<T : BaseViewModel>(
        private val useCase: BaseUseCase<Any?, Any>,
        private val param: Any?,
        private val vm: T,
        private val labelId: Long,
        private val target: TaskListGroupViewModel,
    ) {
        fun execute() {
            vm.viewModelScope.launch {
                // On success this posts labelId, not the use case's data, so observers learn which
                // label to refresh.
                useCase.invoke(this, param) { result ->
                    result.fold(
                        { failure -> vm.handleFailure(failure) },
                        { target.refreshCount.postValue(labelId) },
                    )
                }
            }
        }
    }

}
