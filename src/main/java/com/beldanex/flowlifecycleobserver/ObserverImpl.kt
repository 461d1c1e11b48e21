/*
 * Ties a flow collection to a lifecycle: the constructor registers itself as an observer, onStart
 * launches collection in the owner's lifecycleScope and keeps the Job, and onStop cancels it, so
 * each start begins collecting the flow afresh.
 */
package com.beldanex.flowlifecycleobserver

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ObserverImpl<T>(
    lifecycleOwner: LifecycleOwner,
    private val flow: Flow<T>,
    private val collector: suspend (T) -> Unit
) : DefaultLifecycleObserver {

    private var job: Job? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    // Collects the flow only while the owner is started.
    override fun onStart(owner: LifecycleOwner) {
        job = owner.lifecycleScope.launch {
            flow.collect(
                FlowCollector { collector(it) }
            )
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        job?.cancel()
        // Dropping the cancelled Job means a later onStop without a start finds null and does
        // nothing.
        job = null
    }
}
