/*
 * Shows the task page as a RecyclerView backed by one ConcatAdapter that holds a TaskListAdapter
 * per contact section. Data flows from the view model's label items into afterRefreshTaskList.
 * That method drops empty groups, filters each group's tasks through isTimeFiltered, sorts them by
 * the stored sortingTasksOption and rebuilds the adapters. The sort dialog writes that preference
 * and the in-memory timeFilter, then replays the last loaded label items. Moving a group to a
 * phone contact runs in order through permission request 204, picker request 1010 and the stored
 * groupContactId; the nested comparators and Ref classes are function objects wrapping comparisons
 * or this fragment's methods.
 */
package app.tasks.list

import app.domain.core.Result as OperationState
import app.error.Failure
import app.model3.LabelDisplay
import app.model3.TaskItem as SingleTask
import app.model3.TaskGroupSection

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.contacts.adapter.TaskListAdapter
import app.extensions.matchesSectionFilter
import app.listener.TaskListener
import app.livedata.LiveDataExtKt.observeData
import app.mapper.TaskGroupMapper
import app.model3.TaskLocationDisplay
import app.model3.TaskSectionDisplay
import app.model3.TaskSortOrder
import app.task.dto.ContactItem
import app.ui.ids.ViewIds
import app.util2.IntentHelper2
import app.util2.Permissions
import app.util2.PreferenceSettings
import com.bumptech.glide.RequestManager
import com.dorrafen.application.R
import com.dorrafen.application.presentation.activity.MainActivityRefactored
import com.dorrafen.application.presentation.activity.ManageTaskActivity
import com.dorrafen.application.util.IntentUtils
import user.auth.repository.UserRepository
import java.util.Calendar
import java.util.Locale

/**
 * Page 1 of the main screen: the open tasks grouped by contact and category, in the order chosen in
 * the sort dialog (sortingTasksOption) and kept to today's or overdue ones by its time filter.
 */
class TaskListFragment : BaseFragment(), TaskListener {

    companion object {
        fun newInstance() = TaskListFragment()
    }

    // PageFieldSetters
    lateinit var userRepository: UserRepository
    /**
     * Handed to every TaskListAdapter built in afterRefreshTaskList, so it must be assigned before
     * the first label items arrive, or reading the lateinit property throws.
     */
    lateinit var glideManager: RequestManager
    /**
     * Splits each ContactItem into its section header and task list; like glideManager it must be
     * set before the first refresh.
     */
    lateinit var taskGroupMapper: TaskGroupMapper

    /**
     * Holds one TaskListAdapter per shown section; its adapters are replaced as a whole on every
     * refresh rather than updated in place.
     */
    private val sections = ConcatAdapter()

    /** The time filter: filterAllTasks, filterToday or filterTodayAndOverdue. */
    private var timeFilter = ViewIds.filterAllTasks

    // The group whose tasks go to the contact picked for change_all_tasks.
    private var groupContactId = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        // The ConcatAdapter is attached before the observers below start, so the first delivered
        // list has a RecyclerView to fill.
        view.findViewById<RecyclerView>(ViewIds.taskList).adapter = sections
        view.findViewById<View>(ViewIds.taskSortText).setOnClickListener { showSortDialog(true) }
        // The Ref objects hold this fragment and forward to its methods, and viewLifecycleOwner
        // scopes each observation to the view's life rather than the fragment's.
        observeData(getViewModel().failures, viewLifecycleOwner, HandleFailureRef(this))
        observeData(getViewModel().getGroups(), viewLifecycleOwner, LabelsLoadedRef(this))
        observeData(getViewModel().getLabelItems(), viewLifecycleOwner, RefreshTaskListRef(this))
    }

    /** The label last chosen for the task lists (labelSelectedTaskOption), or label 1, all tasks. */
    fun afterLabelsLoaded(labels: List<LabelDisplay>) {
        // Falls back to label 1 when the stored label is no longer among the loaded labels, e.g.
        // stored 7 with labels 1, 3 and 5 gives 1.
        val selected = PreferenceSettings.getInstance().getLong("labelSelectedTaskOption", 1L)
        getViewModel().setLabelId(if (labels.any { it.id == selected }) selected else 1L)
    }

    fun afterRefreshTaskList(state: OperationState) {
        // An error is reported with a toast and then also stops at the next check, since only
        // Success carries data.
        if (state is OperationState.Error) handleFailure(Failure.LoadFailure(state.error))
        if (state !is OperationState.Success<*>) return
        // Any stored value other than the two schedule orders, including the default 0, gives
        // newest-created first by reversing the ascending created order.
        val order = when (TaskSortOrder.Companion.fromValue(PreferenceSettings.getInstance().getInt("sortingTasksOption", 0))) {
            TaskSortOrder.REMINDER_CALENDAR_NEWEST_OLDEST_TASK -> DescendingByScheduleComparator()
            TaskSortOrder.REMINDER_CALENDAR_OLDEST_NEWEST_TASK -> AscendingByScheduleComparator()
            else -> AscendingByCreatedComparator().reversed()
        }
        // Each element is cast to ContactItem, so the Success data must be a list of them or the
        // cast throws; groups without tasks are dropped before mapping, and sections whose tasks
        // all fail the time filter are dropped after.
        val shown = (state.data as List<*>).map { it as ContactItem }.filter { it.tasks.isNotEmpty() }
            .map { taskGroupMapper.toTaskPair(it) }
            .map { (section, tasks) ->
                TaskSectionDisplay(section, tasks.filter { it.matchesSectionFilter(section, TimeFilteredRef(this)) }.sortedWith(order))
            }.filter { it.tasks.isNotEmpty() }
        // Removing the old section adapters first makes each refresh replace the list instead of
        // appending to it.
        sections.adapters.forEach { sections.removeAdapter(it) }
        shown.forEach { sections.addAdapter(TaskListAdapter(it, "", this, glideManager)) }
        // The empty placeholder shows only when no section survived the filters.
        requireView().findViewById<View>(ViewIds.emptyTask).visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Open tasks only; the today filters keep those whose event or reminder falls today, or by today. */
    fun isTimeFiltered(task: SingleTask): Boolean {
        // A task with a non-zero completed value is rejected before any time filter is looked at.
        if (!NoDueTimeFilter(task)) return false
        if (timeFilter == ViewIds.filterAllTasks) return true
        val day = Calendar.getInstance()
        // Truncates now to local midnight; after the add below, day holds the next local midnight,
        // so the window follows calendar days, not a fixed 24 hours.
        day.set(Calendar.HOUR_OF_DAY, 0); day.set(Calendar.MINUTE, 0); day.set(Calendar.SECOND, 0); day.set(Calendar.MILLISECOND, 0)
        // The calendar event's start wins over the alarm; a task with neither gets 0, which the 1
        // lower bound below keeps out of both today filters.
        val time = task.calendar?.startTime ?: task.alarm ?: 0L
        val startOfDay = day.timeInMillis
        day.add(Calendar.DAY_OF_YEAR, 1)
        // With startOfDay S, a time of S minus one hour passes only for filterTodayAndOverdue, S
        // plus one hour passes for both today filters, and the next midnight or later passes for
        // neither.
        return time in 1 until day.timeInMillis && (timeFilter == ViewIds.filterTodayAndOverdue || time >= startOfDay)
    }

    /** The task order (sortTask*, kept in sortingTasksOption) and the time filter (filter*). */
    fun showSortDialog(show: Boolean) {
        // Called with false the method does nothing.
        if (!show) return
        val orders = mapOf(
            ViewIds.sortTaskRecently to TaskSortOrder.RECENTLY_CREATED_TASK,
            ViewIds.sortTaskReminderCalendarDesc to TaskSortOrder.REMINDER_CALENDAR_NEWEST_OLDEST_TASK,
            ViewIds.sortTaskReminderCalendarAsc to TaskSortOrder.REMINDER_CALENDAR_OLDEST_NEWEST_TASK
        )
        val view = layoutInflater.inflate(R.layout.dialog_sort_tasks, null)
        val sort = view.findViewById<RadioGroup>(ViewIds.sortTaskContainer)
        val filter = view.findViewById<RadioGroup>(ViewIds.filtersContainer)
        val current = PreferenceSettings.getInstance().getInt("sortingTasksOption", 0)
        // The stored int must equal the value of one of the three orders, else first throws
        // NoSuchElementException; the default 0 has to be one of them.
        sort.check(orders.entries.first { it.value.value == current }.key)
        // timeFilter holds a radio button id, so the filter group's buttons are the filter* ids
        // themselves.
        filter.check(timeFilter)
        AlertDialog.Builder(requireContext()).setTitle(R.string.sort_tasks).setView(view)
            .setPositiveButton(R.string.ok) { _, _ ->
                PreferenceSettings.getInstance().put("sortingTasksOption", orders.getValue(sort.checkedRadioButtonId).value)
                // The time filter stays only in this field and is not written to
                // PreferenceSettings, so a new fragment instance starts again at filterAllTasks.
                timeFilter = filter.checkedRadioButtonId
                // Re-runs the list build on the last loaded value so the new order and filter show
                // without a reload; with no value loaded yet nothing is redrawn.
                getViewModel().getLabelItems().value?.let { afterRefreshTaskList(it) }
            }.show()
    }

    fun handleFailure(failure: Failure) {
        // Every failure gets the same generic message; the failure's details are not shown.
        Toast.makeText(requireContext(), R.string.error_general, Toast.LENGTH_LONG).show()
    }

    /** With the contacts permission, the contact picker opens for change_all_tasks. */
    fun afterContactPermissions(granted: Boolean) {
        // Without the permission nothing happens; the picked contact comes back through
        // onActivityResult under request code 1010.
        if (granted) startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1010)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Code 204 matches the request made in onMoveGroupToContact; since all() on an empty array
        // is true, an empty grantResults also reaches afterContactPermissions as true.
        if (requestCode == 204) ContactPermissionsRef(this)(grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked contact's id is read as the last segment of the returned URI; a missing or
        // non-numeric segment gives null and the result is ignored.
        val picked = data?.data?.lastPathSegment?.toLongOrNull()
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK && picked != null) {
            // groupContactId was stored by onMoveGroupToContact before the picker opened, since
            // this callback has no other link to the group.
            getViewModel().labelTasksWithContact(groupContactId, picked)
        }
    }

    private fun confirm(title: Int, message: Int, group: TaskGroupSection, action: () -> Unit) {
        // The message string is formatted with the group's title, and the action runs only on OK;
        // cancel does nothing.
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(getString(message, group.title))
            .setPositiveButton(R.string.ok) { _, _ -> action() }.setNegativeButton(android.R.string.cancel, null).show()
    }

    // The header's expand arrow: 1 expands the group, 0 collapses it.
    override fun onToggleGroup(item: TaskGroupSection, expand: Int) = getViewModel().setGroupExpanded(item, expand)

    // The notes or history toggle: the group with its new flags.
    override fun onToggleNotesOrHistory(item: TaskGroupSection, position: Int) = getViewModel().refreshContactGroup(item, 1)

    // uncategorize_all_task: the group's tasks go back to the owner.
    override fun onMoveGroupToOwner(item: TaskGroupSection) =
        confirm(R.string.uncategorize, R.string.uncategorize_all_task_from_node, item) { getViewModel().unCategorizeTasksOfContact(item.contactId) }

    // mark_all
    override fun onCompleteAllInGroup(item: TaskGroupSection) =
        confirm(R.string.mark, R.string.are_you_sure_mark, item) { getViewModel().completeAllTasksForContact(item.contactId) }

    // change_all_tasks: the group's tasks go to a contact picked from the phone.
    override fun onMoveGroupToContact(item: TaskGroupSection) {
        // Stored before any dialog opens, because the permission and picker results arrive in
        // later, separate callbacks.
        groupContactId = item.contactId
        val permissions = Permissions.contactsPermissions
        // Every contacts permission must already be granted to skip the request; otherwise the
        // answer comes back through onRequestPermissionsResult with code 204.
        if (permissions.all { requireContext().checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) afterContactPermissions(true)
        else requestPermissions(permissions, 204)
    }

    // The checkbox: checked completes the task, unchecked reopens it.
    override fun onCompleteTask(item: SingleTask) = getViewModel().completeTask(item)

    /**
     * Unchecking the row's checkbox sends the task back to the view model as reopened.
     */
    override fun onReopenTask(item: SingleTask) = getViewModel().uncompleteTask(item)

    // A tap on a row opens the task screen on the task; the main screen takes the result (2003)
    // and shows the change on the other pages.
    override fun onEditTask(item: SingleTask) =
        requireActivity().startActivityForResult(ManageTaskActivity.editIntent(requireContext(), item.uid, item.isNote == 1), MainActivityRefactored.TASK)

    // The group's new-task icon opens the task screen on a new task of the group.
    override fun onAddTaskToGroup(item: TaskGroupSection) =
        requireActivity().startActivityForResult(ManageTaskActivity.groupIntent(requireContext(), item.contactId, item.categoryId), MainActivityRefactored.TASK)

    // A description that is a link.
    override fun onOpenLink(link: String) = IntentUtils.openUrl(requireContext(), link)

    // The task's event in the phone's calendar.
    override fun onOpenCalendarEvent(eventId: Long?) = IntentHelper2.openCalendarEvent(requireContext(), eventId ?: 0L)

    // Directions to the task's place: its coordinates, else its address.
    override fun onCoordinatesSelected(taskLocationDisplay: TaskLocationDisplay) =
        if (taskLocationDisplay.latitude != null && taskLocationDisplay.longitude != null) {
            // Coordinates are used only when both are present; one null sends the address as a map
            // query instead.
            IntentHelper2.openMap(requireContext(), taskLocationDisplay.latitude, taskLocationDisplay.longitude)
        } else IntentHelper2.openMapQuery(requireContext(), taskLocationDisplay.address)

    // The photos, for the image preview.
    override fun onAttachmentsChanged(paths: List<Pair<Long, String>>) = getViewModel().setAttachments(paths)

    // The group's contact in the phone's contacts.
    override fun onOpenContact(contactId: Long) = IntentHelper2.openContact(requireContext(), contactId)

    object NoDueTimeFilter : (SingleTask) -> Boolean {
        // True for a null or zero completed value, so isTimeFiltered treats only those tasks as
        // open.
        override fun invoke(task: SingleTask): Boolean = (task.completed ?: 0L) == 0L
    }

    class DescendingBySubtitleComparator : Comparator<Pair<*, TaskGroupSection>> {
        /**
         * Descending by subtitle; compareValues ranks null lowest, so sections without a subtitle
         * come last.
         */
        override fun compare(a: Pair<*, TaskGroupSection>, b: Pair<*, TaskGroupSection>): Int =
            compareValues(b.second.subtitle, a.second.subtitle)
    }

    class DescendingByCompletedComparatorA : Comparator<SingleTask> {
        /**
         * Newest completion first; tasks with a null completed value sort last.
         */
        override fun compare(a: SingleTask, b: SingleTask): Int =
            compareValues(b.completed, a.completed)
    }

    class DescendingByCompletedComparatorB : Comparator<SingleTask> {
        override fun compare(a: SingleTask, b: SingleTask): Int =
            compareValues(b.completed, a.completed)
    }

    class DescendingByCompletedComparatorC : Comparator<SingleTask> {
        override fun compare(a: SingleTask, b: SingleTask): Int =
            compareValues(b.completed, a.completed)
    }

    /**
     * Oldest lastModified first, with null values ahead of all others.
     */
    class AscendingByLastModifiedComparator : Comparator<Pair<*, TaskGroupSection>> {
        override fun compare(a: Pair<*, TaskGroupSection>, b: Pair<*, TaskGroupSection>): Int =
            compareValues(a.second.lastModified, b.second.lastModified)
    }

    class AscendingByCreatedComparator : Comparator<SingleTask> {
        /**
         * Oldest created first; afterRefreshTaskList reverses it for the default newest-first
         * order.
         */
        override fun compare(a: SingleTask, b: SingleTask): Int =
            compareValues(a.created, b.created)
    }

    // Calendar start time first, then the alarm time, else 0.
    class AscendingByScheduleComparator : Comparator<SingleTask> {
        /**
         * A task with neither time maps to 0, so it sorts ahead of every scheduled task in this
         * ascending order.
         */
        override fun compare(a: SingleTask, b: SingleTask): Int =
            compareValues(
                a.calendar?.startTime ?: a.alarm ?: 0L,
                b.calendar?.startTime ?: b.alarm ?: 0L
            )
    }

    class DescendingByPlaceholderComparator : Comparator<Pair<*, TaskGroupSection>> {
        /**
         * Sections whose isPlaceholder is true sort ahead of false ones.
         */
        override fun compare(a: Pair<*, TaskGroupSection>, b: Pair<*, TaskGroupSection>): Int =
            compareValues(b.second.isPlaceholder, a.second.isPlaceholder)
    }

    class DescendingByIsNoteComparatorA : Comparator<SingleTask> {
        /**
         * Higher isNote values first, so notes (1) come before tasks (0).
         */
        override fun compare(a: SingleTask, b: SingleTask): Int =
            compareValues(b.isNote, a.isNote)
    }

    class DescendingByIsNoteComparatorB : Comparator<SingleTask> {
        override fun compare(a: SingleTask, b: SingleTask): Int =
            compareValues(b.isNote, a.isNote)
    }

    class DescendingByScheduleComparator : Comparator<SingleTask> {
        /**
         * The mirror of AscendingByScheduleComparator: tasks with neither time map to 0 and fall
         * to the end.
         */
        override fun compare(a: SingleTask, b: SingleTask): Int =
            compareValues(
                b.calendar?.startTime ?: b.alarm ?: 0L,
                a.calendar?.startTime ?: a.alarm ?: 0L
            )
    }

    /**
     * Wraps showSortDialog as a function value that keeps a reference to the fragment.
     */
    class ShowSortDialogRef(private val receiver: TaskListFragment) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            receiver.showSortDialog(p1)
        }
    }

    class TimeFilteredRef(private val receiver: TaskListFragment) : (SingleTask) -> Boolean {
        /**
         * Passed to matchesSectionFilter so each task of a section is also checked against the
         * open-task rule and the current time filter.
         */
        override fun invoke(p1: SingleTask): Boolean = receiver.isTimeFiltered(p1)
    }

    class TitleAscComparator : Comparator<Pair<*, TaskGroupSection>> {
        /**
         * The string template turns a null title into the text "null", so it sorts as that word;
         * case is ignored through lowercasing in the default locale.
         */
        override fun compare(a: Pair<*, TaskGroupSection>, b: Pair<*, TaskGroupSection>): Int =
            compareValues(
                "${a.second.title}".lowercase(Locale.getDefault()),
                "${b.second.title}".lowercase(Locale.getDefault())
            )
    }

    class DescendingByLastModifiedComparator : Comparator<Pair<*, TaskGroupSection>> {
        /**
         * Newest lastModified first; null values come last.
         */
        override fun compare(a: Pair<*, TaskGroupSection>, b: Pair<*, TaskGroupSection>): Int =
            compareValues(b.second.lastModified, a.second.lastModified)
    }

    class TitleDescComparator : Comparator<Pair<*, TaskGroupSection>> {
        /**
         * Same lowercasing as TitleAscComparator with the operands swapped, so Z comes before A.
         */
        override fun compare(a: Pair<*, TaskGroupSection>, b: Pair<*, TaskGroupSection>): Int =
            compareValues(
                "${b.second.title}".lowercase(Locale.getDefault()),
                "${a.second.title}".lowercase(Locale.getDefault())
            )
    }

    /**
     * Forwards the failures LiveData to handleFailure.
     */
    class HandleFailureRef(private val receiver: TaskListFragment) : (Failure) -> Unit {
        override fun invoke(p1: Failure) {
            receiver.handleFailure(p1)
        }
    }

    /**
     * Forwards the permission outcome to afterContactPermissions.
     */
    class ContactPermissionsRef(private val receiver: TaskListFragment) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            receiver.afterContactPermissions(p1)
        }
    }

    /**
     * Forwards the loaded groups to afterLabelsLoaded so the stored label can be checked against
     * them.
     */
    class LabelsLoadedRef(private val receiver: TaskListFragment) : (List<LabelDisplay>) -> Unit {
        override fun invoke(p1: List<LabelDisplay>) {
            receiver.afterLabelsLoaded(p1)
        }
    }

    // Notes, flagged and completed tasks sort after the others.
    class StatusComparator : Comparator<SingleTask> {
        override fun compare(a: SingleTask, b: SingleTask): Int {
            // A note or a task with priority of 1 counts as done whatever its completed value;
            // otherwise only a positive completed does, so null and 0 mean open.
            val fst = if (a.isNote == 1 || a.priority == 1) true else (a.completed ?: 0L) > 0L
            val snd = if (b.isNote == 1 || b.priority == 1) true else (b.completed ?: 0L) > 0L
            // false sorts before true, so open tasks come first and two of the same status compare
            // equal.
            return compareValues(fst, snd)
        }
    }

    /**
     * Forwards the label items LiveData to afterRefreshTaskList, which rebuilds the sections.
     */
    class RefreshTaskListRef(private val receiver: TaskListFragment) : (OperationState) -> Unit {
        override fun invoke(p1: OperationState) {
            receiver.afterRefreshTaskList(p1)
        }
    }

    /**
     * Forwards to afterRefreshTaskList in the same way as RefreshTaskListRef.
     */
    class RefreshTaskListRefA(private val receiver: TaskListFragment) : (OperationState) -> Unit {
        override fun invoke(p1: OperationState) {
            receiver.afterRefreshTaskList(p1)
        }
    }

    /**
     * Groups two more forwarders to afterRefreshTaskList; the class itself holds no state.
     */
    class SearchStateObserver {
        class RefreshTaskListRefB(private val receiver: TaskListFragment) : (OperationState) -> Unit {
            override fun invoke(p1: OperationState) {
                receiver.afterRefreshTaskList(p1)
            }
        }

        class RefreshTaskListRefC(private val receiver: TaskListFragment) : (OperationState) -> Unit {
            override fun invoke(p1: OperationState) {
                receiver.afterRefreshTaskList(p1)
            }
        }
    }
}
