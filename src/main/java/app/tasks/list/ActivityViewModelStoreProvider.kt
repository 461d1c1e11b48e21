package app.tasks.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the ViewModelStore owned by the hosting activity.
 */
private class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not attached, so call only while attached.
        return fragment.requireActivity().viewModelStore
    }
}
