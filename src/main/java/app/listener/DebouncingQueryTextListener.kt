/*
 * Turns text edits into a delayed callback. Each edit cancels the pending coroutine and launches
 * another in the lifecycle's scope, which waits debounceMillis and then delivers the text, so only
 * a pause in typing reaches the callback.
 */
package app.listener

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncingQueryTextListener(lifecycle: Lifecycle, private val onDebouncingQueryTextChange: (String) -> Unit) : TextWatcher {

    private var searchJob: Job? = null
    var debounceMillis: Long = 300
        private set
    private val lifecycleScope: LifecycleCoroutineScope = lifecycle.coroutineScope

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not needed for debouncing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Not needed for debouncing
    }

    override fun afterTextChanged(newText: Editable) {
        // Cancelling first means that edits 100 ms apart, with the 300 ms default, deliver only
        // the last text, 300 ms after it.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            val query = newText.toString()
            delay(debounceMillis)
            onDebouncingQueryTextChange(query)
        }
    }
}
