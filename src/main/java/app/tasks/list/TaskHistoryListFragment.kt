/*
 * Shows the history tab of a task list: tasks grouped into sections, one RecyclerView adapter per
 * section, chained in a ConcatAdapter. Data comes from an activity-scoped view model as Loading,
 * Empty or Success states. Each Success result is filtered by date range or search text, then
 * sorted, then merged into the existing section adapters. The search box, the filter dialog and
 * the label chips each change the filter state, switch which view model stream is observed, and
 * ask for a reload. Expand/collapse state lives in a persisted preference and in each section
 * adapter, and updateExpandIcon keeps the header icon in step with both.
 */
package app.tasks.list

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorrafen.application.R
import app.ui.ViewModelFactory
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import user.auth.repository.UserRepository
import app.domain.core.Result as OperationState
import app.error.Failure
import app.ui.ids.ViewIds
import com.dorrafen.application.presentation.activity.ManageLabelsActivity
import com.dorrafen.application.presentation.activity.MainActivityRefactored
import com.dorrafen.application.presentation.activity.ManageTaskActivity
import app.contacts.adapter.TaskGroupAdapter
import app.extensions.clearAdapters
import app.tasks.core.presentation.decoration.ListDividerDecoration
import app.extensions.filterBySection
import app.extensions.hide
import app.listener.DebouncingQueryTextListener
import app.listener.TaskListener
import app.livedata.LiveDataExtKt.observeData
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.mapper.TaskGroupMapper
import app.extensions.matchesBroadFilter
import app.extensions.matchesQuery
import app.extensions.matchesSectionQuery
import app.model3.ContactSortOrder
import app.model3.FilterOptions
import app.model3.LabelDisplay
import app.model3.TaskItem as SingleTask
import app.model3.SortOptions
import app.model3.TaskContact
import app.model3.TaskCategory
import app.model3.TaskGroupSection
import app.model3.TaskLocationDisplay as TaskLocation
import app.model3.TaskSectionDisplay
import app.model3.TaskSortOrder
import app.extensions.setBackgroundColorRes
import app.extensions.setSelectableBackground
import com.dorrafen.application.presentation.ui.ContactLabelsView
import com.dorrafen.application.presentation.viewModel.TaskListGroupViewModel
import app.util2.IntentHelper2
import app.util2.Permissions
import app.util2.PreferenceSettings
import com.userexperior.UserExperior
import pub.devrel.easypermissions.EasyPermissions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * One instance owns one ConcatAdapter whose children are only TaskGroupAdapter objects. Several
 * methods cast every child to that type, so any other adapter type added to concatAdapter would
 * throw ClassCastException.
 */
class TaskHistoryListFragment : HiltAndroidxFragment() {

    companion object {
        /**
         * Takes no arguments. All starting state comes from preferences in onCreate and from
         * defaults in onViewCreated.
         */
        fun newInstance() = TaskHistoryListFragment()
    }

    @Inject lateinit var events: AnalyticsTracker
    @Inject lateinit var glideManager: RequestManager
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var taskGroupMapper: TaskGroupMapper
    /**
     * Assigned in onViewCreated after the observers are registered. The observer callbacks use it,
     * so they must not run before that assignment.
     */
    private lateinit var concatAdapter: ConcatAdapter
    /**
     * Mirrors the persisted "expanseCollapseAllHistory1" flag and drives the expand-all arrow. It
     * is true while at least one section is expanded, as far as updateExpandIcon tracks it.
     */
    private var expanded = false
    /**
     * Contact id of the group being moved to another contact. Set in onMoveGroupToContact, read
     * when the contact picker returns, and reset to 0 when the picker is cancelled.
     */
    private var selectedContactId = 0L
    /**
     * Set to true when a single group is toggled and to false when a search of three or more
     * characters starts. filterByQuery turns its negation into each matching section's isExpanded.
     */
    private var includeEmptySections = false
    /**
     * Id of the last group the user toggled. scrollToGroupEnd uses it to scroll only when that
     * group is the last section; 0 means no group has been toggled yet.
     */
    private var groupToggleId = 0L
    /**
     * Label whose tasks are loaded. It falls back to 1 whenever the stored label is missing from
     * the label list, the result extra is absent, or no preference exists.
     */
    private var selectedLabelId = 1L
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    /**
     * Created on the main looper in onViewCreated. It runs the delayed per-adapter expand pass of
     * the expand-all button.
     */
    private var handler: Handler? = null
    /**
     * Shared with the hosting activity, so any other screen of that activity using the same view
     * model sees the same loads and stream values.
     */
    private val viewModel: TaskListGroupViewModel by activityViewModels()
    private var sections = mutableListOf<TaskGroupAdapter>()
    /**
     * Holds the date range, the chosen date field (0 = history date, 1 = creation date) and the
     * chosen filter mode, all read by matchesDateFilter and applyFilteringAndSorting.
     */
    private val dateFilter = FilterOptions(R.id.filterDateRanges)
    private val sorting = SortOptions(ContactSortOrder.A_Z_CONTACT, TaskSortOrder.RECENTLY_CREATED_TASK)
    /**
     * Lowercased text of the search box, stored only when it is longer than two characters, and ""
     * otherwise after a clear. A non-empty value makes applyFilteringAndSorting use filterByQuery
     * instead of the date filter.
     */
    private var searchQuery = ""

    /**
     * Callbacks handed to every TaskGroupAdapter. They turn row actions into view model calls,
     * intents or confirmation dialogs.
     */
    private val listener = object : TaskListener {
        override fun onOpenContact(contactId: Long) {
            UserExperior.setCustomTag("contact name clicked", "EVENT")
            IntentHelper2.openContact(requireContext(), contactId)
        }

        override fun onAttachmentsChanged(attachments: List<Pair<Long, String>>) {
            viewModel.setAttachments(attachments)
        }

        override fun onCoordinatesSelected(location: TaskLocation) {
            UserExperior.setCustomTag("directions clicked", "EVENT")
            // Kotlin's && binds tighter than ||. So the address query runs when an address exists
            // and latitude is null, or whenever longitude is null; all other cases open the map at
            // the coordinates.
            if (location.address != null && location.latitude == null ||
                location.longitude == null) {
                IntentHelper2.openMapQuery(requireContext(), location.address)
            } else {
                IntentHelper2.openMap(requireContext(), location.latitude, location.longitude)
            }
        }

        override fun onOpenLink(link: String) {
            UserExperior.setCustomTag("Description url clicked", "EVENT")
            val browserIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(link),
                )
            // Checks for a handler app before starting the intent, so a device without a browser
            // gets a toast instead of an ActivityNotFoundException.
            if (browserIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(browserIntent)
            } else {
                Toast.makeText(context, R.string.label_no_application_installed_for_links, Toast.LENGTH_LONG).show()
            }
        }

        override fun onToggleNotesOrHistory(
            categorizeItem: TaskGroupSection,
            parentPosition: Int,
        ) {
            // Let the view model rebuild this group first, then recompute the header arrow from
            // the group's expanded flag.
            viewModel.refreshContactGroup(categorizeItem, parentPosition)
            updateExpandIcon(categorizeItem)
        }

        override fun onReopenTask(task: SingleTask) {
            UserExperior.setCustomTag("Task was reopened", "EVENT")
            // Records the reopen, then asks the view model to mark the task not completed; the two
            // calls stay in this order.
            viewModel.markTaskReopened(task)
            viewModel.uncompleteTask(task)
        }

        override fun onCompleteTask(task: SingleTask) {
            viewModel.markTaskCompleted(task)
            UserExperior.setCustomTag("Task was completed", "EVENT")
            // Only category tasks complete themselves here before the view model completes them.
            if (task !is TaskContact && task is TaskCategory) {
                task.complete()
            }
            viewModel.completeTask(task)
        }

        override fun onOpenCalendarEvent(eventId: Long?) {
            UserExperior.setCustomTag("open calendar clicked", "EVENT")
            // A null id or an id of 0 or below means no calendar event is linked, and the tap does
            // nothing.
            if (eventId != null && eventId > 0L) {
                IntentHelper2.openCalendarEvent(requireContext(), eventId)
            }
        }

        override fun onAddTaskToGroup(categorizeItem: TaskGroupSection) {
            viewModel.mapGroupToCategory(categorizeItem)
        }

        override fun onEditTask(task: SingleTask) {
            viewModel.setTaskToEdit(task)
        }

        override fun onMoveGroupToContact(categorizeItem: TaskGroupSection) {
            UserExperior.setCustomTag("Label with different contact", "EVENT")
            // Stored before the permission check because the contact picker result in
            // onActivityResult needs this id. The path is checkPermissionsGranted, then possibly
            // the permission observer, then startContactPicker, then onActivityResult.
            selectedContactId = categorizeItem.contactId
            checkPermissionsGranted()
        }

        override fun onToggleGroup(
            categorizeItem: TaskGroupSection,
            position: Int,
        ) {
            UserExperior.setCustomTag("Group node toggle", "EVENT")
            // Recorded so a later search shows matched sections collapsed and scrollToGroupEnd can
            // find the toggled group after the list updates.
            includeEmptySections = true
            groupToggleId = categorizeItem.id
            viewModel.setGroupExpanded(categorizeItem, position)
            updateExpandIcon(categorizeItem)
        }

        override fun onMoveGroupToOwner(categorizeItem: TaskGroupSection) {
            // Asks for confirmation before removing the category from every task of this group's
            // contact. Only the OK button changes data.
            MaterialAlertDialogBuilder(
                ContextThemeWrapper(requireContext(), R.style.DorrafenTheme),
            )
                .setTitle(getString(R.string.uncategorize))
                .setMessage(
                    getString(
                        R.string.uncategorize_all_task_from_node,
                        categorizeItem.title,
                    ),
                ).setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    onUncategorizeAllConfirmed(categorizeItem, dialog)
                }
                .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                  onUncategorizeAllCancelled(dialog)
                }
                .show()
        }

        // The dialog argument is unused here; the OK button closes the dialog on its own.
        fun onUncategorizeAllConfirmed(categorizeItem: TaskGroupSection, dialog: DialogInterface) {
            UserExperior.setCustomTag("Uncategorize all task accepted", "EVENT")
            viewModel.unCategorizeTasksOfContact(categorizeItem.contactId)
        }

        fun onUncategorizeAllCancelled(dialog: DialogInterface) {
            dialog.dismiss()
        }

        override fun onCompleteAllInGroup(categorizeItem: TaskGroupSection) {
            // Same confirmation pattern as above, but OK completes every task of the group's
            // contact through the view model.
            MaterialAlertDialogBuilder(
                ContextThemeWrapper(requireContext(), R.style.DorrafenTheme),
            )
                .setTitle(getString(R.string.mark))
                .setMessage(
                    getString(
                        R.string.are_you_sure_mark,
                        categorizeItem.title,
                    ),
                ).setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    onMarkAllConfirmed(
                        categorizeItem,
                        dialog,
                    )
                }
                .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                    onMarkAllCancelled(dialog)
                }
                .show()
        }

        fun onMarkAllConfirmed(categorizeItem: TaskGroupSection, dialog: DialogInterface) {
            UserExperior.setCustomTag("Mark all task completed accepted", "EVENT")
            viewModel.completeAllTasksForContact(categorizeItem.contactId)
        }

        fun onMarkAllCancelled(dialog: DialogInterface) {
            dialog.dismiss()
        }
    }

    /**
     * Restores the two sort orders and the selected label before any view exists, so the first
     * load in onViewCreated already uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sorting.contactSort =
            ContactSortOrder.Companion.fromValue(
                PreferenceSettings.getInstance().getInt(
                    "sortingContactsOption",
                    ContactSortOrder.A_Z_CONTACT.value
                )
            )
        sorting.taskSort =
            TaskSortOrder.Companion.fromValue(
                PreferenceSettings.getInstance().getInt(
                    "sortingTasksOption",
                    TaskSortOrder.RECENTLY_CREATED_TASK.value
                )
            )
        selectedLabelId =
            PreferenceSettings.getInstance().getLong(
                "labelSelectedTaskOption",
                1L,
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_task_history_list, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // History tasks are included from the start, so the filter dialog's OK loads all tasks
        // rather than only the label's tasks.
        dateFilter.includeHistoryTasks = true
        // The default range runs from yesterday 23:59:59 to today 23:59:59. matchesDateFilter
        // floors the start to midnight, so it covers all of yesterday and today.
        val currentDateCalHigh = Calendar.getInstance(Locale.getDefault())
        currentDateCalHigh[Calendar.HOUR_OF_DAY] = 23
        currentDateCalHigh[Calendar.MINUTE] = 59
        currentDateCalHigh[Calendar.SECOND] = 59
        dateFilter.dateRangeTo = currentDateCalHigh.timeInMillis
        val currentDateCalMinus = Calendar.getInstance(Locale.getDefault())
        currentDateCalMinus.add(Calendar.DAY_OF_YEAR, -1)
        currentDateCalMinus[Calendar.HOUR_OF_DAY] = 23
        currentDateCalMinus[Calendar.MINUTE] = 59
        currentDateCalMinus[Calendar.SECOND] = 59
        dateFilter.dateRangeFrom = currentDateCalMinus.timeInMillis
        // Starts the first load before the observers exist. Its states reach afterRefreshTaskList
        // through the taskGroups observer registered below.
        viewModel.loadTasks(selectedLabelId)

        observeData(viewModel.failures, viewLifecycleOwner, ::handleFailure)
        observeData(viewModel.permissionGranted, viewLifecycleOwner, ::startContactPicker)
        observeData(viewModel.getGroups(), viewLifecycleOwner, ::handleLabels)
        // Each refresh count carries the label to show. The list is cleared so stale sections
        // vanish before the reload arrives.
        observeData(viewModel.getRefreshCount(), viewLifecycleOwner) {
            selectedLabelId = it
            concatAdapter.clearAdapters()
            viewModel.loadTasks(selectedLabelId)
            // the chips show that label selected
            viewModel.getGroups().value?.let(::handleLabels)
        }
        observeData(viewModel.taskGroups, viewLifecycleOwner, ::afterRefreshTaskList)

        UserExperior.startScreen("TaskHistoryListFragment")
        handler = Handler(Looper.getMainLooper())
        setupSearch()
        view.findViewById<ImageView>(ViewIds.filter).setOnClickListener { onFilterButtonClick(it) }
        updateFilterIcon()
        setupRecyclerView()
        // Isolated view types keep each section adapter's view type numbers apart. Shared stable
        // ids require every TaskGroupAdapter to report stable ids that are unique across all
        // sections, which is why each one calls setHasStableIds(true).
        val config =
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(true)
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS)
                .build()
        concatAdapter = ConcatAdapter(config, sections)
        view.findViewById<RecyclerView>(ViewIds.taskList).adapter = concatAdapter
        setupExpandAll()
        view.findViewById<TextView>(ViewIds.createNewTask).setOnClickListener {
            onCreateTaskClick(it)
        }
        view.findViewById<ImageView>(ViewIds.tuneLabels).setOnClickListener {
            onTuneLabelsClick(it)
        }
    }

    /**
     * Restores the expand-all arrow from preferences, then wires the button. A tap flips the flag,
     * saves it, tells the view model, and after 100 ms forces every section adapter to the new
     * state.
     */
    private fun setupExpandAll() {
        expanded = PreferenceSettings.getInstance().getBoolean("expanseCollapseAllHistory1", false)
        if (expanded) {
            requireView().findViewById<ImageView>(ViewIds.expandAll).setImageResource(
                R.drawable.ic_expand_arrow_up,
            )
        } else {
            requireView().findViewById<ImageView>(ViewIds.expandAll).setImageResource(
                R.drawable.ic_expand_arrow_down,
            )
        }
        val expandAll = requireView().findViewById<ImageView>(ViewIds.expandAll)
        expandAll.setOnClickListener {
            UserExperior.setCustomTag("expand/collapse all selected", "EVENT")
            expanded = !expanded
            PreferenceSettings.getInstance().put(
                "expanseCollapseAllHistory1",
                expanded,
            )
            if (expanded) {
                // The view model gets 1 to expand all and 0 to collapse all.
                viewModel.collapseOrExpandAll(1)
                requireView().findViewById<ImageView>(ViewIds.expandAll).setImageResource(
                    R.drawable.ic_expand_arrow_up,
                )
            } else {
                viewModel.collapseOrExpandAll(0)
                requireView().findViewById<ImageView>(ViewIds.expandAll).setImageResource(
                    R.drawable.ic_expand_arrow_down,
                )
            }
            // Clears any pending pass from an earlier tap, so quick repeated taps apply only the
            // last state.
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                for (adapter in concatAdapter.adapters) {
                    // The cast depends on the concat adapter holding only
                    // TaskGroupAdapter instances. Every adapter added in this fragment
                    // is of that type.
                    val sectionAdapter = adapter as TaskGroupAdapter
                    if (sectionAdapter.isExpanded() != expanded) {
                        sectionAdapter.setExpanded(expanded)
                    }
                }
            }, 100)
            events.logEvent(AnalyticsEvent.EXPAND_OR_COLLAPSE_ALL_HISTORY_TAB)
        }
    }

    /**
     * Called with true directly when the contacts permission is already held, or with the
     * permission result through the view model observer. A false value does nothing.
     */
    private fun startContactPicker(permissionsGranted: Boolean) {
        if (permissionsGranted) {
            val pickContactIntent =
                Intent(Intent.ACTION_PICK).apply {
                    type = "vnd.android.cursor.dir/contact"
                }
            // Request code 1010 is matched in onActivityResult, which reads the picked contact's
            // id.
            startActivityForResult(pickContactIntent, 1010)
        }
    }

    /**
     * Rebuilds the label chips. It drops label 2 unless the custom-folders preference is on, marks
     * the selected label, and persists it. When the selected label is not in the list, it falls
     * back to label 1 and reloads.
     */
    private fun handleLabels(labels: List<LabelDisplay>) {
        var hasSelectedLabel = false
        var displayLabels = labels
        if (!PreferenceSettings.getInstance().getBoolean(
                "customFoldersUnderLabel",
                false
            )
        ) {
            // With the preference off and label 2 selected, no chip matches, so hasSelectedLabel
            // stays false and the code below switches to label 1.
            displayLabels =
                displayLabels.filter { it.id != 2L }
        }
        val contactLabels = displayLabels.map { label ->
            if (label.id == selectedLabelId) {
                hasSelectedLabel = true
                PreferenceSettings.getInstance().put(
                    "labelSelectedTaskOption",
                    label.id,
                )
                label.copy(
                    label.id, label.name, true,
                )
            } else {
                label.copy(
                    label.id, label.name, false,
                )
            }
        }
        // Covers a stored label that was deleted or hidden. The reload keeps the list matching the
        // fallback selection, though this pass still shows no chip as checked.
        if (!hasSelectedLabel) {
            selectedLabelId = 1L
            viewModel.loadTasks(selectedLabelId)
        }
        // Tapping a chip clears any search before loading, so the new label's list is not filtered
        // by old search text.
        requireView().findViewById<ContactLabelsView>(ViewIds.contactLabelsPanelInTask)
            .setLabels(contactLabels) { labelId ->
                selectedLabelId = labelId
                PreferenceSettings.getInstance().put(
                    "labelSelectedTaskOption",
                    selectedLabelId,
                )
                resetSearch()
                viewModel.loadTasks(selectedLabelId)
            }
    }

    /**
     * Every failure is tagged with its message, or "unknown" when the message is null. Only
     * RetryFailure changes the screen: it shows the list area and reloads the current label.
     */
    private fun handleFailure(failure: Failure) {
        val message = failure.exception.message
        UserExperior.setCustomTag(
            "failure " + (message ?: "unknown"),
            "EVENT",
        )
        when (failure) {
            is Failure.RetryFailure -> {
                requireView().findViewById<View>(ViewIds.loadingGroup).hide()
                requireView().findViewById<View>(ViewIds.emptyTask).hide()
                requireView().findViewById<View>(ViewIds.taskList).makeVisible()
                viewModel.loadTasks(selectedLabelId)
            }
        }
    }

    /**
     * Scrolls only when the group at index is the last section and is the group most recently
     * toggled. Example: with 5 sections, the last at index 4 holding 3 tasks, it scrolls to
     * position 7.
     */
    fun scrollToGroupEnd(
        group: Pair<TaskGroupSection, List<SingleTask>>,
        index: Int,
        groupCollapseExpand: List<Pair<TaskGroupSection, List<SingleTask>>>,
        ) {
        Log.d("TaskL", "groupToggleId - $groupToggleId")
        Log.d("TaskL", "group - ${group.first.id}")
        if (index == groupCollapseExpand.size - 1 &&
            (groupToggleId > 0L && groupToggleId == group.first.id)
        ) {
            requireView().findViewById<RecyclerView>(ViewIds.taskList).run {
                this.smoothScrollToPosition(index + group.second.size)
            }
        }
    }

    /**
     * Renders one load state. Loading shows the spinner. Empty shows a message that depends on the
     * filter mode and search. Success filters, sorts and merges the sections into the adapters.
     */
    private fun afterRefreshTaskList(state: OperationState) {
        if (state is OperationState.Loading) {
            requireView().findViewById<View>(ViewIds.taskList).hide()
            requireView().findViewById<View>(ViewIds.loadingGroup).makeVisible()
            requireView().findViewById<View>(ViewIds.emptyTask).hide()
            requireView().findViewById<View>(ViewIds.createNewTask).hide()
        } else if (state is OperationState.Empty) {
            requireView().findViewById<View>(ViewIds.loadingGroup).hide()
            Log.d("TaskList", "TaskList - Empty!!")
            // The "nothing yet" text appears only with the all-tasks filter and no search; any
            // active filter or search gets the "no match" text.
            requireView().findViewById<TextView>(ViewIds.emptyTask).text =
                if (dateFilter.taskFilterSelected ==
                    R.id.filterAllTasks &&
                    searchQuery.isEmpty()
                ) {
                    getString(R.string.there_not_tasks_labelled_with_contact_yet_history)
                } else {
                    getString(R.string.no_tasks_match_criteria_history)
                }
            // Pushes a plain signal so observers of tasksEmpty outside this method learn the list
            // is empty.
            viewModel.tasksEmpty.value = Unit
            concatAdapter.clearAdapters()
            requireView().findViewById<View>(ViewIds.emptyTask).makeVisible()
            requireView().findViewById<View>(ViewIds.createNewTask).makeVisible()
            requireView().findViewById<View>(ViewIds.taskList).makeInvisible()
        } else if (state is OperationState.Success<*>) {
            requireView().findViewById<View>(ViewIds.taskList).makeVisible()
            requireView().findViewById<View>(ViewIds.loadingGroup).hide()
            requireView().findViewById<View>(ViewIds.emptyTask).hide()
            requireView().findViewById<View>(ViewIds.createNewTask).hide()
            @Suppress("UNCHECKED_CAST")
            val filteredSections = applyFilteringAndSorting(state.data as List<Pair<TaskGroupSection, List<SingleTask>>>)
            // updateSections merges by section id and adapter count. It cannot reorder adapters,
            // and in the equal-count case it ignores new ids.
            updateSections(filteredSections)

            if (filteredSections.isNotEmpty()) {
                // Groups that came and went at the same count (updateSections keeps the old ones
                // then), or in another order: the list is built afresh.
                if (filteredSections.map { it.first.id } != concatAdapter.adapters.map { (it as TaskGroupAdapter).getSectionId() }) {
                    concatAdapter.clearAdapters()
                    updateSections(filteredSections)
                }
            } else {
                val hasSearchQuery = searchQuery.isNotEmpty()
                val emptyView = requireView().findViewById<TextView>(ViewIds.emptyTask)

                // With a search active the list stays visible even though it has no rows. Without
                // a search it becomes invisible behind the empty message.
                if (hasSearchQuery) {
                    emptyView.text = getString(R.string.no_tasks_match_criteria_history)
                    requireView().findViewById<View>(ViewIds.emptyTask).makeVisible()
                    requireView().findViewById<View>(ViewIds.createNewTask).makeVisible()
                } else {
                    emptyView.text = getString(R.string.there_not_tasks_labelled_with_contact_yet_history)
                    requireView().findViewById<View>(ViewIds.emptyTask).makeVisible()
                    requireView().findViewById<View>(ViewIds.createNewTask).makeVisible()
                    requireView().findViewById<View>(ViewIds.taskList).makeInvisible()
                }
            }
        }
    }

    /**
     * With search text, it delegates entirely to filterByQuery. Otherwise it date-filters each
     * section's tasks, sorts them, recounts the header, sorts the sections by the contact order,
     * and finally puts pinned sections first.
     */
    private fun applyFilteringAndSorting(
        sections: List<Pair<TaskGroupSection, List<SingleTask>>>,
    ): List<Pair<TaskGroupSection, List<SingleTask>>> {
        UserExperior.startTimer("applyFilteringAndSorting")
        if (searchQuery.isNotEmpty()) {
            return filterByQuery(sections)
        }

        // A section yields null, and is dropped, when it ends up with no tasks, unless the
        // all-tasks filter is chosen; then it is kept with an empty list.
        val filteredSections =
            sections.mapNotNull { section ->
                val sectionTasks =
                    section.second.filter { task ->
                        task.matchesBroadFilter(section.first) { matchesDateFilter(it) }
                    }.let { tasks ->
                        // Sections without any task in history are shown empty
                        if (tasks.any { (it.dateHistory ?: 0L) > 0L }) {
                            tasks
                        } else {
                            emptyList()
                        }
                    }
                // Kotlin's sortedWith is stable, so each later sort becomes the primary key, and
                // this history-date order only breaks ties left by the sorts below.
                val withCompletedZero = sectionTasks.sortedWith(compareByDescending<SingleTask> { it.dateHistory })
                val taskComparator: Comparator<SingleTask> =
                    when (sorting.taskSort) {
                        TaskSortOrder.RECENTLY_CREATED_TASK -> compareByDescending { it.dateCreated }
                        TaskSortOrder.REMINDER_CALENDAR_OLDEST_NEWEST_TASK -> compareBy { it.reminderDate }
                        TaskSortOrder.REMINDER_CALENDAR_NEWEST_OLDEST_TASK -> compareByDescending { it.reminderDate }
                    }
                // After the status sort, reversed() flips the whole list. Example with
                // RECENTLY_CREATED: A(status 1, created 10), B(0, 30), C(0, 20) sort to B, C, A
                // and then reverse to A, C, B. Higher status comes first, and within one status
                // the creation order is oldest first.
                val sortedTasks =
                    withCompletedZero
                        .sortedWith(taskComparator)
                        .sortedWith(compareBy<SingleTask> { it.status })
                        .reversed()
                var newSection: Pair<TaskGroupSection, List<SingleTask>>? = null

                if (sortedTasks.isNotEmpty()) {
                    // The header title is the first task with status 0 and no history date, or
                    // empty when no such task exists.
                    val highestPriorityTask =
                        sortedTasks.firstOrNull { it.status == 0 && (it.dateHistory ?: 0L) == 0L }
                    val title = highestPriorityTask?.title.orEmpty()
                    newSection =
                        if (dateFilter.taskFilterSelected == R.id.filterAllTasks) {
                            section.first.run {
                                copy(
                                    assignedCount =
                                        sortedTasks.count { it.status == 0 && (it.dateHistory ?: 0L) == 0L },
                                    starredCount =
                                        sortedTasks.count { (it.dateHistory ?: 0L) > 0L },
                                    title = title,
                                )
                            } to sortedTasks
                        } else {
                            section.first.run {
                                copy(
                                    assignedCount = sortedTasks.size,
                                    starredCount =
                                        sortedTasks.count { (it.dateHistory ?: 0L) > 0L },
                                    title = title,
                                )
                            } to sortedTasks
                        }
                } else if (dateFilter.taskFilterSelected == R.id.filterAllTasks) {
                    newSection = section.first to sortedTasks
                }
                newSection
            }

        UserExperior.endTimer("applyFilteringAndSorting")
        val contactComparator: Comparator<Pair<TaskGroupSection, List<SingleTask>>> =
            when (sorting.contactSort) {
                ContactSortOrder.MOST_RECENT_CONTACT_ASC ->
                    compareBy { it.first.lastContactDate }

                ContactSortOrder.MOST_RECENT_CONTACT_DESC ->
                    compareByDescending { it.first.lastContactDate }

                ContactSortOrder.A_Z_CONTACT ->
                    compareBy { it.first.title }

                ContactSortOrder.Z_A_CONTACT ->
                    compareByDescending { it.first.title }
            }
        // Sections are sorted by the chosen contact order, and the stable pinned sort below keeps
        // that order within the pinned and unpinned groups.
        val sortedSections = filteredSections.sortedWith(contactComparator)
        return sortedSections
            .sortedWith(compareByDescending<Pair<TaskGroupSection, List<SingleTask>>> { it.first.isPinned })
    }

    /**
     * Keeps a section when any of its tasks matches the query, or when the section itself matches.
     * A task match shows those tasks plus the section's own filterBySection tasks; a section-only
     * match shows just its filterBySection tasks. Other sections are dropped, and pinned sections
     * move to the top.
     */
    private fun filterByQuery(sections: List<Pair<TaskGroupSection, List<SingleTask>>>): List<Pair<TaskGroupSection, List<SingleTask>>> =
        sections
            .mapNotNull { section ->
                section
                    .second
                    .filter { it.matchesQuery(searchQuery) ?: false }
                    .let { filteredByQuery ->
                        if (filteredByQuery.isNotEmpty()) {
                            // union builds a set, so a task that both matches the query and
                            // belongs to the section appears once. The two stable sorts give
                            // status ascending, then oldest created first.
                            val sortedTasks =
                                filteredByQuery
                                    .union(section.second.filterBySection(section.first))
                                    .sortedWith(compareBy<SingleTask> { it.dateCreated })
                                    .sortedWith(compareBy<SingleTask> { it.status })
                            section.first.run {
                                copy(
                                    assignedCount = sortedTasks.count { (it.dateHistory ?: 0L) == 0L && it.status == 0 },
                                    starredCount =
                                        sortedTasks.count {
                                            (it.dateHistory ?: 0L) > 0L
                                        },
                                    title =
                                        sortedTasks
                                            .firstOrNull {
                                                it.status ==
                                                    0 &&
                                                    (it.dateHistory ?: 0L) == 0L
                                            }?.title
                                            .orEmpty(),
                                    isExpanded = !includeEmptySections,
                                )
                            } to sortedTasks.toList()
                        } else {
                            if (section.first.matchesSectionQuery(searchQuery)) {
                                section.first to
                                    section
                                        .second
                                        .filterBySection(section.first)
                                        .sortedWith(compareBy<SingleTask> { it.dateCreated })
                                        .sortedWith(compareBy<SingleTask> { it.status })
                            } else {
                                null
                            }
                        }
                    }
            }.sortedWith(compareByDescending<Pair<TaskGroupSection, List<SingleTask>>> { it.first.isPinned })

    /**
     * Merges new sections into the existing section adapters, choosing a path by comparing the
     * section count with the adapter count. A larger count adds and updates, a smaller count only
     * removes, and an equal count updates expanded sections in place.
     */
    private fun updateSections(sections: List<Pair<TaskGroupSection, List<SingleTask>>>) {
        Log.d("TaskList", "TaskList - Sections size: " + sections.size)
        when {
            sections.size > concatAdapter.adapters.size -> {
                // An empty ConcatAdapter is filled in order, with one new adapter per section,
                // each set up before it is added.
                if (concatAdapter.itemCount == 0) {
                    sections.forEach { section ->
                        val newSection =
                            TaskGroupAdapter(
                                TaskSectionDisplay(
                                    section.first,
                                    section.second,
                                ),
                                searchQuery,
                                listener,
                                glideManager,
                            )
                        newSection.setHasStableIds(true)
                        newSection.setup()
                        concatAdapter.addAdapter(
                            newSection,
                        )
                        updateExpandIcon(section.first)
                        concatAdapter.notifyItemInserted(concatAdapter.adapters.size - 1)
                    }
                } else {
                    // Any adapter whose section id is absent from the new list is removed first,
                    // so the loop below only updates or appends.
                    concatAdapter.adapters.forEachIndexed { index, oldSectionAdapter ->
                        val sectionFound =
                            sections.find { section ->
                                section.first.id ==
                                    (oldSectionAdapter as TaskGroupAdapter).getSectionId()
                            }
                        if (sectionFound == null) {
                            concatAdapter.removeAdapter(oldSectionAdapter)
                            concatAdapter.notifyItemRemoved(index)
                        }
                    }

                    sections.forEach { section ->
                        val adapter =
                            concatAdapter.adapters.find {
                                section.first.id ==
                                    (it as TaskGroupAdapter).getSectionId()
                            }
                        when {
                            adapter != null -> {
                                adapter as TaskGroupAdapter
                                // Collapsed sections are not refreshed in this path, so their
                                // content stays as it was until they are expanded.
                                if (section.first.isExpanded) {
                                    val itemNodeChildCount = adapter.getNodeChildCount()
                                    if (adapter.updateSection(section.first, section.second)) {
                                        // updateSection returns true only when something changed.
                                        // Then the old child range is reported removed, the new
                                        // task rows inserted after position 0, and position 0
                                        // changed.
                                        adapter.notifyItemRangeRemoved(0, itemNodeChildCount)
                                        adapter.notifyItemRangeInserted(1, section.second.size)
                                        adapter.notifyItemChanged(0)
                                    }
                                }
                            }

                            else -> {
                                val newSection =
                                    TaskGroupAdapter(
                                        TaskSectionDisplay(
                                            section.first,
                                            section.second,
                                        ),
                                        searchQuery,
                                        listener,
                                        glideManager,
                                    )
                                newSection.setHasStableIds(true)
                                concatAdapter.addAdapter(
                                    newSection,
                                )
                                updateExpandIcon(section.first)
                                concatAdapter.notifyItemInserted(concatAdapter.adapters.size - 1)
                            }
                        }
                    }
                }
            }

            // When the count shrinks, adapters are only removed; the surviving sections keep their
            // old content in this pass.
            sections.size < concatAdapter.adapters.size -> {
                concatAdapter.adapters.forEachIndexed { index, oldSectionAdapter ->
                    val sectionFound =
                        sections
                            .find { section ->
                                section.first.id ==
                                    (oldSectionAdapter as TaskGroupAdapter).getSectionId()
                            }
                    if (sectionFound == null) {
                        concatAdapter.removeAdapter(oldSectionAdapter)
                        concatAdapter.notifyItemRemoved(index)
                    }
                }
            }

            else -> {
                sections.forEachIndexed { index, section ->
                    val adapter =
                        concatAdapter.adapters.find {
                            section.first.id ==
                                (it as TaskGroupAdapter).getSectionId()
                        }
                    if (adapter != null) {
                        adapter as TaskGroupAdapter
                        // A section the view model now reports expanded, while its adapter is
                        // collapsed, gets its data first and is then opened, with only the header
                        // row reported as changed.
                        if (!adapter.isExpanded() && section.first.isExpanded) {
                            val changed = adapter.updateSection(section.first, section.second)
                            adapter.setExpanded(true)
                            if (changed) {
                                adapter.notifyItemChanged(0)
                            }
                        } else {
                            if (section.first.isExpanded) {
                                val itemNodeChildCount = adapter.getNodeChildCount()
                                if (adapter.updateSection(section.first, section.second)) {
                                    adapter.notifyItemRangeRemoved(0, itemNodeChildCount)
                                    adapter.notifyItemRangeInserted(1, section.second.size)
                                    adapter.notifyItemChanged(0)
                                }
                            }
                            // Posted with a 1 ms delay so the scroll runs after the adapter
                            // notifications above have been queued.
                            requireView().findViewById<View>(ViewIds.taskList).postDelayed({
                                scrollToGroupEnd(
                                    section,
                                    index,
                                    sections,
                                )
                            }, 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the expand-all arrow in step with single-group toggles. Expanding any group turns it
     * up. Collapsing turns it down only when no section adapter is still expanded, and each change
     * is persisted.
     */
    private fun updateExpandIcon(categorizeItem: TaskGroupSection) {
        if (categorizeItem.isExpanded) {
            if (!expanded) {
                expanded = true
                PreferenceSettings.getInstance().put(
                    "expanseCollapseAllHistory1",
                    expanded,
                )
                requireView().findViewById<ImageView>(ViewIds.expandAll).setImageResource(
                    R.drawable.ic_expand_arrow_up,
                )
            }
        } else {
            // Counts the section adapters still expanded. Example: three sections with one still
            // open gives 1, so the arrow stays up.
            val found =
                concatAdapter.adapters
                    .map {
                        (it as TaskGroupAdapter).isExpanded()
                    }.count { it }
            if (found == 0) {
                if (expanded) {
                    expanded = false
                    PreferenceSettings.getInstance().put(
                        "expanseCollapseAllHistory1",
                        expanded,
                    )
                    requireView().findViewById<ImageView>(ViewIds.expandAll).setImageResource(
                        R.drawable.ic_expand_arrow_down,
                    )
                }
            }
        }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.taskList).run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(
                ListDividerDecoration(
                    ContextCompat.getDrawable(requireContext(), R.drawable.list_divider_h),
                    ContextCompat.getDrawable(requireContext(), R.drawable.list_divider_h),
                    true,
                ),
            )
            // Item animations are off, so the range notifications from updateSections redraw at
            // once.
            itemAnimator = null
            setHasFixedSize(false)
        }
    }

    /**
     * Search input is debounced against the fragment lifecycle. Clearing the text returns to the
     * label's task stream and reloads. Three or more characters switch to the all-tasks stream and
     * search it, so texts of one or two characters only change the icon.
     */
    private fun setupSearch() {
        requireView().findViewById<EditText>(ViewIds.searchView).addTextChangedListener(
            DebouncingQueryTextListener(
                this@TaskHistoryListFragment.lifecycle,
            ) { query ->
                query?.let {
                    if (it.isNotEmpty()) {
                        requireView().findViewById<EditText>(ViewIds.searchView)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_search_black_24dp,
                                0,
                                R.drawable.ic_close,
                                0,
                            )
                    } else {
                        requireView().findViewById<EditText>(ViewIds.searchView)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_search_black_24dp,
                                0,
                                0,
                                0,
                            )
                        // Clearing resets the query before reloading, so applyFilteringAndSorting
                        // goes back to the date filter path.
                        searchQuery = ""
                        concatAdapter.clearAdapters()
                        observeData(
                            viewModel.taskGroups,
                            viewLifecycleOwner,
                            ::afterRefreshTaskList,
                        )
                        // Only one of the two streams is observed at a time, so both never feed
                        // afterRefreshTaskList together.
                        viewModel.allTaskGroups.removeObservers(viewLifecycleOwner)
                        viewModel.loadTasks(selectedLabelId)
                    }
                    // Example: "ab" leaves searchQuery and the loaded data as they were, while
                    // "abc" stores "abc" and loads every task for searching.
                    if (it.length > 2) {
                        includeEmptySections = false
                        searchQuery = it.lowercase(Locale.getDefault())
                        concatAdapter.clearAdapters()
                        viewModel.taskGroups.removeObservers(viewLifecycleOwner)
                        observeData(
                            viewModel.allTaskGroups,
                            viewLifecycleOwner,
                            ::afterRefreshTaskList,
                        )
                        viewModel.loadAllTasks()
                    }
                }
            },
        )
        // Tapping the close icon at the end of the field clears the search
        requireView().findViewById<EditText>(ViewIds.searchView).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundDrawables[2] is the drawable at the right end of the field, which is set
                // only while the text is non-empty.
                if (requireView().findViewById<EditText>(ViewIds.searchView).compoundDrawables[2] != null) {
                    if (event.rawX >=
                        v.right - requireView().findViewById<EditText>(ViewIds.searchView).compoundDrawables[2]
                            .bounds
                            .width() -
                        requireView().findViewById<EditText>(ViewIds.searchView).paddingRight
                    ) {
                        resetSearch()
                    }
                }
            }
            // Returning false lets the EditText still handle the touch, so the cursor and keyboard
            // behave as usual.
            false
        }
    }

    /**
     * Setting the text to "" also fires the debounced listener with an empty query, which runs the
     * reload. The observer switch here takes effect right away, before that listener runs.
     */
    private fun resetSearch() {
        requireView().findViewById<EditText>(ViewIds.searchView).setText("")
        IntentHelper2.hideKeyboardForView(requireActivity(), requireView().findViewById<EditText>(ViewIds.searchView))
        requireView().findViewById<EditText>(ViewIds.searchView).clearFocus()
        observeData(viewModel.taskGroups, viewLifecycleOwner, ::afterRefreshTaskList)
        viewModel.allTaskGroups.removeObservers(viewLifecycleOwner)
    }

    /**
     * Builds the filter dialog from the current dateFilter. The range label and the date picker
     * can change dateFilter at once, and the spinner writes the chosen date field as soon as it is
     * picked; OK triggers the reload and Cancel restores the defaults.
     */
    private fun showFilterDialog() {
        UserExperior.setCustomTag("filter dialog opened", "EVENT")
        val view =
            layoutInflater.inflate(
                R.layout.dialog_history_filter_options,
                null,
            )
        val dateRangeCalendarFrom =
            Calendar.getInstance(
                Locale.getDefault(),
            )
        dateRangeCalendarFrom.timeInMillis = dateFilter.dateRangeFrom
        dateRangeCalendarFrom[Calendar.HOUR_OF_DAY] = 23
        dateRangeCalendarFrom[Calendar.MINUTE] = 59
        dateRangeCalendarFrom[Calendar.SECOND] = 59
        val dateRangeCalendarTo =
            Calendar.getInstance(
                Locale.getDefault(),
            )
        dateRangeCalendarTo.timeInMillis = dateFilter.dateRangeTo
        dateRangeCalendarTo[Calendar.HOUR_OF_DAY] = 23
        dateRangeCalendarTo[Calendar.MINUTE] = 59
        dateRangeCalendarTo[Calendar.SECOND] = 59
        // The label reads "from - to" in the dd MMM yyyy format, for example "03 Jan 2024 - 04 Jan
        // 2024".
        val dateRangeValue =
            (
                dateFormat.format(
                    Date(
                        dateRangeCalendarFrom.timeInMillis,
                    ),
                ) + " - " +
                    dateFormat.format(
                        Date(
                            dateRangeCalendarTo.timeInMillis,
                        ),
                    )
            )
        view.findViewById<AppCompatTextView>(ViewIds.dateRangeFromValue).text = dateRangeValue
        view
            .findViewById<AppCompatTextView>(ViewIds.dateRangeFromValue)
            .setOnClickListener { dateRangeView: View ->
                showDateRangePicker(dateRangeCalendarFrom, dateRangeCalendarTo, dateRangeValue, dateRangeView)
            }
        view.findViewById<Spinner>(ViewIds.datesRangeFieldSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    UserExperior.setCustomTag("filter option changed", "EVENT")
                    // Position 1 makes matchesDateFilter test the creation date, and any other
                    // position tests the history date.
                    dateFilter.taskFieldDateSelected = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing
                }
            }
        view
            .findViewById<Spinner>(ViewIds.datesRangeFieldSpinner)
            .setSelection(dateFilter.taskFieldDateSelected)

        MaterialAlertDialogBuilder(
            ContextThemeWrapper(requireActivity(), R.style.DorrafenTheme),
            )
            .setTitle(getString(R.string.label_filter_by_history))
            .setView(view)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                onFilterDialogOk(dialog)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                onFilterDialogCancel(dialog)
            }
            .show()
    }

    /**
     * Opens a range picker preset to the current range. Confirming writes the new range into
     * dateFilter and the label at once, before the dialog's OK is pressed.
     */
    private fun showDateRangePicker(
        dateRangeCalendarFrom: Calendar,
        dateRangeCalendarTo: Calendar,
        dateRangeValue: String,
        dateRangeView: View,
    ) {
        var dateRangeValue1 = dateRangeValue
        val dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
        dateRangePicker.setSelection(
            androidx.core.util.Pair(
                dateRangeCalendarFrom.timeInMillis,
                dateRangeCalendarTo.timeInMillis,
            ),
        )
        val picker = dateRangePicker.build()
        picker.show(activity?.supportFragmentManager!!, picker.toString())
        picker.addOnNegativeButtonClickListener {
            dismissPicker(picker, it)
        }
        picker.addOnPositiveButtonClickListener { selectedDates ->
            onDateRangeSelected(
                selectedDates,
                dateRangeValue1,
                dateRangeView,
            ).let { value ->
                dateRangeValue1 = value
            }
        }
    }

    private fun dismissPicker(
        picker: MaterialDatePicker<*>,
        it: View,
    ) {
        picker.dismiss()
    }

    /**
     * Both ends must be present, otherwise nothing changes and the previous label text is
     * returned.
     */
    private fun onDateRangeSelected(
        selectedDates: androidx.core.util.Pair<Long, Long>,
        dateRangeValue: String,
        dateRangeView: View,
    ): String {
        var dateRangeValue1 = dateRangeValue
        if (selectedDates.first != null && selectedDates.second != null) {
            dateFilter.dateRangeFrom =
                selectedDates.first ?: Calendar.getInstance(Locale.getDefault()).timeInMillis
            dateFilter.dateRangeTo =
                selectedDates.second ?: Calendar.getInstance(Locale.getDefault()).timeInMillis
            val selectedDatesFromLabel = dateFormat.format(Date(selectedDates.first!!)).toString()
            val selectedDatesToLabel = dateFormat.format(Date(selectedDates.second!!))
            dateRangeValue1 = selectedDatesFromLabel + " - " + selectedDatesToLabel
            (dateRangeView as TextView).text = dateRangeValue1
        }
        return dateRangeValue1
    }

    /**
     * Logs the date-range filter as an event and as a screen name built from the event type and
     * both dates. Any exception while building or logging the name is caught and printed.
     */
    private fun trackDateFilter() {
        if (dateFilter.taskFilterSelected == R.id.filterDateRanges) {
            events.logEvent(
                AnalyticsEvent.FILTER_BY_DATES_RANGES_TASK_HISTORY_TAB,
            )
            try {
                val name =
                    AnalyticsEvent.FILTER_BY_DATES_RANGES_TASK_HISTORY_TAB_DATE.eventType +
                        "_" +
                        dateFormat.format(
                            Date(
                                dateFilter.dateRangeFrom,
                            ),
                        ) +
                        "___" +
                        dateFormat.format(
                            Date(
                                dateFilter.dateRangeTo,
                            ),
                        )
                events.logScreen(name)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun updateFilterIcon() {
        // This flag is forced to true, so the icon depends only on whether the all-tasks filter is
        // chosen: a selectable background for all tasks, and a gray background for any other
        // filter.
        dateFilter.showContactsWithNoTasks = true
        val filterValue = dateFilter.taskFilterSelected
        val filter = requireView().findViewById<View>(ViewIds.filter)
        if (filterValue == R.id.filterAllTasks &&
            dateFilter.showContactsWithNoTasks
        ) {
            filter.setSelectableBackground()
        } else {
            filter.setBackgroundColorRes(R.color.node_shade_gray)
        }
    }

    fun onFilterButtonClick(view: View) {
        showFilterDialog()
    }

    /**
     * Sets the date-range mode, then clears and reloads. includeHistoryTasks is set to true in
     * onViewCreated and on Cancel, so with the shown code this takes the all-tasks branch.
     */
    private fun onFilterDialogOk(dialog: DialogInterface) {
        dateFilter.taskFilterSelected = R.id.filterDateRanges
        trackDateFilter()
        concatAdapter.clearAdapters()
        if (dateFilter.includeHistoryTasks) {
            viewModel.taskGroups.removeObservers(viewLifecycleOwner)
            observeData(viewModel.allTaskGroups, viewLifecycleOwner, ::afterRefreshTaskList)
            viewModel.loadAllTasks()
        } else {
            observeData(viewModel.taskGroups, viewLifecycleOwner, ::afterRefreshTaskList)
            viewModel.allTaskGroups.removeObservers(viewLifecycleOwner)
            viewModel.loadTasks(selectedLabelId)
        }
        updateFilterIcon()
    }

    /**
     * Restores the default filter of yesterday 23:59:59 to today 23:59:59 with the history-date
     * field. The time is set before the day is stepped back, which gives the same result as
     * onViewCreated.
     */
    private fun onFilterDialogCancel(dialog: DialogInterface) {
        val currentDateCalMinus = Calendar.getInstance(Locale.getDefault())
        currentDateCalMinus[Calendar.HOUR_OF_DAY] = 23
        currentDateCalMinus[Calendar.MINUTE] = 59
        currentDateCalMinus[Calendar.SECOND] = 59
        currentDateCalMinus.add(Calendar.DAY_OF_YEAR, -1)
        dateFilter.dateRangeFrom = currentDateCalMinus.timeInMillis
        val currentDateCalHigh = Calendar.getInstance(Locale.getDefault())
        currentDateCalHigh[Calendar.HOUR_OF_DAY] = 23
        currentDateCalHigh[Calendar.MINUTE] = 59
        currentDateCalHigh[Calendar.SECOND] = 59
        dateFilter.dateRangeTo = currentDateCalHigh.timeInMillis
        dateFilter.includeHistoryTasks = true
        dateFilter.taskFieldDateSelected = 0
        dialog.dismiss()
    }

    /**
     * The current search text goes to the new-task screen before resetSearch clears it.
     */
    fun onCreateTaskClick(view: View) {
        startActivityForResult(
            ManageTaskActivity.createIntent(requireActivity(), false, searchQuery),
            MainActivityRefactored.TASK,
        )
        resetSearch()
    }

    fun onTuneLabelsClick(view: View) {
        startActivity(ManageLabelsActivity.createIntent(requireContext()))
    }

    private fun checkPermissionsGranted() {
        if (EasyPermissions.hasPermissions(requireActivity(), *Permissions.contactsPermissions)) {
            startContactPicker(true)
        } else {
            // Without contacts permission, the view model is asked to request it with code 204. A
            // grant comes back through permissionGranted to startContactPicker.
            viewModel.requestPermission(204)
        }
    }

    /**
     * Returns true for any mode other than date range. Otherwise it checks the chosen date against
     * a range from midnight of the start day to 23:59:59 of the end day, inclusive at both ends.
     */
    private fun matchesDateFilter(m: SingleTask): Boolean {
        if (dateFilter.taskFilterSelected != R.id.filterDateRanges) {
            return true
        }
        val dateHistory = m.dateHistory
        val rangeFrom =
            Calendar
                .getInstance(
                    Locale.getDefault(),
                ).apply {
                    timeInMillis = dateFilter.dateRangeFrom
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
        val rangeTo =
            Calendar
                .getInstance(
                    Locale.getDefault(),
                ).apply {
                    // Milliseconds are kept from the stored end time, so a task dated in the last
                    // second of the end day may fall just outside the range.
                    timeInMillis = dateFilter.dateRangeTo
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }
        val createdCal =
            Calendar
                .getInstance(
                    Locale.getDefault(),
                ).apply { timeInMillis = m.dateCreated }
        // With the creation-date field, dateHistory is never read. With the history field, a task
        // without a history date never matches.
        if (dateFilter.taskFieldDateSelected == 1) {
            if (createdCal.timeInMillis >= rangeFrom.timeInMillis &&
                createdCal.timeInMillis <= rangeTo.timeInMillis
            ) {
                return true
            }
        } else if (dateHistory != null &&
            dateHistory >= rangeFrom.timeInMillis &&
            dateHistory <=
            rangeTo.timeInMillis
        ) {
            return true
        }
        return false
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode == 1010) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val contactData = data.data
                    if (contactData != null) {
                        // The last path segment is read as the picked contact's id. A non-numeric
                        // segment makes toLong throw NumberFormatException.
                        contactData.lastPathSegment?.let {
                            concatAdapter.clearAdapters()
                            viewModel.labelTasksWithContact(selectedContactId, it.toLong())
                        }
                    }
                }
            } else {
                // Any result other than OK, including cancelling the picker, forgets the pending
                // group move.
                selectedContactId = 0L
            }
        } else if (requestCode == MainActivityRefactored.TASK) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val selectedLabel =
                    data.getLongExtra("label_selected_after_save", 1L)
                selectedLabelId = selectedLabel
                viewModel.refreshAfterSave(selectedLabelId)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
