package app.tasks.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.contacts.adapter.ContactAdapter
import app.listener.GroupListener
import app.model3.BaseCategorizeDisplay
import app.model3.ContactSortOrder
import app.model3.LabelDisplay
import app.util2.PreferenceSettings
import com.bumptech.glide.RequestManager
import com.dorrafen.application.R
import com.dorrafen.application.presentation.activity.MainActivityRefactored
import com.dorrafen.application.presentation.activity.ManageTaskActivity
import com.dorrafen.application.presentation.viewModel.TaskContactViewModel
import com.dorrafen.application.presentation.viewModel.TaskListGroupViewModel
import kotlinx.android.synthetic.main.fragment_task_contact.*

/**
 * Page 0 of the main screen: the contacts, paged from the database, searched by name, sorted
 * (sortingContactsOption) and filtered by label. A long press starts selecting contacts; a label
 * chosen while some are selected puts them on it.
 */
class TaskContactFragment : HiltFragmentWithBinding(), GroupListener {

    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var glideRequestManager: RequestManager

    private val viewModel: TaskContactViewModel by viewModels()

    // the labels, which the main screen's pages share
    private val groups: TaskListGroupViewModel by activityViewModels { defaultViewModelProviderFactory }

    lateinit var adapter: ContactAdapter

    companion object FragmentProvider {
        fun newInstance() = TaskContactFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_task_contact, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ContactAdapter(glideRequestManager, this)
        contactsList.layoutManager = LinearLayoutManager(requireContext())
        contactsList.adapter = adapter
        // The empty state shows once a load has ended with no row.
        adapter.addLoadStateListener {
            tv_hint.visibility = if (it.refresh is LoadState.NotLoading && adapter.itemCount == 0) View.VISIBLE else View.GONE
        }
        viewModel.contacts.observe(viewLifecycleOwner) { adapter.submitData(viewLifecycleOwner.lifecycle, it) }
        // Contacts were put on a label: the selection ends and the list shows that label.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            adapter.clearSelection()
            refresh()
        }
        // label 2 holds the categories, never a contact
        groups.getGroups().observe(viewLifecycleOwner) { labels -> showLabels(labels.filter { it.id != 2L }) }
        searchContactView.doAfterTextChanged { search(it.toString()) }
        contactSortText.setOnClickListener { showSortDialog() }
        viewModel.clearSearchQuery()
    }

    // The DAO matches names with LIKE, so the text is wrapped to match anywhere in a name.
    private fun search(text: String) {
        adapter.searchQuery = text
        viewModel.searchQuery.value = if (text.isBlank()) "" else "%$text%"
    }

    private fun refresh() {
        viewModel.searchQuery.value = viewModel.searchQuery.value ?: ""
    }

    /** The labels as chips; tapping one filters the list or, while selecting, labels the selection. */
    fun showLabels(labels: List<LabelDisplay>) {
        // If the stored label is not among the shown labels, the list falls back to label 1 and reloads.
        if (labels.none { it.id == viewModel.labelId }) {
            viewModel.labelId = 1L
            refresh()
        }
        contactLabelsPanel.setLabels(labels.map { it.copy(it.id, it.name, it.id == viewModel.labelId) }) { onLabelSelected(it) }
    }

    private fun onLabelSelected(labelId: Long) {
        PreferenceSettings.getInstance().put("labelSelectedContactOption", labelId)
        if (adapter.selectionMode) {
            // A contact display's lastModified holds the contact's id (ContactDisplay).
            viewModel.setLabelToContacts(labelId to adapter.selectedContacts.map { it.lastModified })
        } else {
            viewModel.labelId = labelId
            refresh()
        }
    }

    /** The contacts' order (sortContact*), kept in sortingContactsOption. */
    fun showSortDialog() {
        val options = mapOf(
            R.id.sortContactMostRecentAsc to ContactSortOrder.MOST_RECENT_CONTACT_ASC,
            R.id.sortContactMostRecentDesc to ContactSortOrder.MOST_RECENT_CONTACT_DESC,
            R.id.sortContactAlphabeticalAsc to ContactSortOrder.A_Z_CONTACT,
            R.id.sortContactAlphabeticalDesc to ContactSortOrder.Z_A_CONTACT
        )
        val current = PreferenceSettings.getInstance().getInt("sortingContactsOption", ContactSortOrder.A_Z_CONTACT.value)
        val group = layoutInflater.inflate(R.layout.dialog_sort_contacts, null) as android.widget.RadioGroup
        group.check(options.entries.first { it.value.value == current }.key)
        val dialog = AlertDialog.Builder(requireContext()).setTitle(R.string.sort_contacts).setView(group).show()
        group.setOnCheckedChangeListener { _, id ->
            val order = options.getValue(id)
            PreferenceSettings.getInstance().put("sortingContactsOption", order.value)
            analyticsTracker.logEvent(AnalyticsEvent.valueOf("SORT_BY_${order.name}"))
            dialog.dismiss()
            refresh()
        }
    }

    // The first long press: the selection has begun, and the label chips now take it.
    override fun onRefresh() {
    }

    // Leaving none selected ends the selection.
    override fun onGroupColorChanged(color: Int) {
        if (color == 0) adapter.clearSelection()
    }

    // A tap on a contact opens the task screen on a new task of the contact (its lastModified
    // holds its id); the main screen takes the result (2003).
    override fun onGroupEdited(item: BaseCategorizeDisplay) {
        requireActivity().startActivityForResult(ManageTaskActivity.groupIntent(requireContext(), item.lastModified, null), MainActivityRefactored.TASK)
    }

    // ContactAdapter calls none of these.
    override fun onGroupSelected(item: BaseCategorizeDisplay) {
    }

    override fun onGroupOpened(item: BaseCategorizeDisplay) {
    }

    override fun onGroupDeleted(item: BaseCategorizeDisplay) {
    }
}
