/*
 * Turns a flow of calendar maps into Result values: invokeSuspend collects the upstream with a
 * filter collector that wraps each map and forwards it to the given downstream collector, such as
 * RetrieveCalendarsCollector.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetrieveCalendarsTransform(
    private val upstream: Flow<Map<String, String>>
) {

    suspend fun invokeSuspend(collector: FlowCollector<Result<*>>) {
        upstream.collect(RetrieveCalendarsFilter(collector))
    }

    private class RetrieveCalendarsFilter(
        private val downstream: FlowCollector<Result<*>>
    ) : FlowCollector<Map<String, String>> {
        /**
         * For example, a map with one id-to-name entry reaches downstream as a Success holding
         * that same map.
         */
        override suspend fun emit(value: Map<String, String>) {
            // An empty calendar map is passed on as the loading state.
            if (value.isNotEmpty()) {
                downstream.emit(Result.Success(value))
            } else {
                downstream.emit(Result.Loading)
            }
        }
    }
}
