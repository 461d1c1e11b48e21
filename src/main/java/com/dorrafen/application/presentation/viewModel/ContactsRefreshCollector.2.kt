/*
 * Turns AsyncResult updates into integer progress for the wrapped collector: a Progress forwards
 * its percentage, and any other result emits 100.
 */
package com.dorrafen.application.presentation.viewModel

import app.result.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class ContactsRefreshCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<AsyncResult<*>> {
    override suspend fun emit(value: AsyncResult<*>) {
        // Only a Progress of exactly 100 also sends -1; a non-Progress result stops at 100 with no
        // -1.
        when (value) {
            is AsyncResult.Progress -> {
                collector.emit(value.progress)
                // A finished refresh is followed by -1
                if (value.progress == 100) {
                    collector.emit(-1)
                }
            }
            else -> collector.emit(100)
        }
    }
}
