/*
 * Shows one month of a calendar with the chosen day's events listed below it, and lets the user
 * create, open or get directions for those events. reloadCalendar hands the month in
 * monthDisplayed and the navigation callbacks to the calendar view, then checks calendar
 * permission. When permission is granted, the activity-scoped view model loads that month, and its
 * LiveData streams Result states back into renderCalendarState. Those states are either an Int
 * progress value or a single CalendarDayDisplay. Each day passes through drawSelectedDay, which
 * marks it against selectedDay and fills the event list when it matches. Month navigation clears
 * selectedDay and moves monthDisplayed in place before reloading.
 */
package app.tasks.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dorrafen.application.R
import app.ui.ViewModelFactory
import app.analytics.AnalyticsTracker
import app.domain.core.Result as OperationState
import app.error.Failure
import com.dorrafen.application.presentation.activity.MainActivityRefactored
import com.dorrafen.application.presentation.activity.ManageTaskActivity
import app.contacts.adapter.CalendarEventAdapter
import app.extensions.hide
import app.livedata.LiveDataExtKt.observeData
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.model3.CalendarDayDisplay
import app.model3.EventDisplay as CalendarEventDisplay
import app.model3.TaskLocationDisplay
import com.dorrafen.application.presentation.viewModel.TaskCalendarViewModel
import com.dorrafen.application.presentation.viewModel.TaskListGroupViewModel
import app.util2.IntentHelper2.openCalendarEvent
import app.util2.IntentHelper2.openMap
import app.util2.IntentHelper2.openMapQuery
import app.util2.Permissions
import com.userexperior.UserExperior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_task_calendar.*
import pub.devrel.easypermissions.EasyPermissions
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class TaskCalendarFragment : HiltFragmentBase() {

    // events tracker
    @Inject
    internal lateinit var events: AnalyticsTracker

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory takes no arguments, so a new fragment always starts on the current month with
     * today selected.
     */
    companion object TaskCalendarFactory {
        fun newInstance(): TaskCalendarFragment {
            return TaskCalendarFragment()
        }
    }

    /**
     * Shared with the host activity and used here only to publish the attachments of a tapped
     * event.
     */
    private val taskListViewModel: TaskListGroupViewModel by activityViewModels()

    /**
     * Created in onViewCreated, so it is set before any observer or reload can use it.
     */
    lateinit var calendarAdapter: CalendarEventAdapter
    private val taskCalendarViewModel:TaskCalendarViewModel by activityViewModels()
    /**
     * Mutated in place by Calendar.add when the month changes, and passed as is to the view model
     * and the calendar view.
     */
    private var monthDisplayed: Calendar = Calendar.getInstance(Locale.getDefault())
    /**
     * Starts as today; set to null on month navigation, so no day is highlighted until the user
     * taps one.
     */
    private var selectedDay: Calendar? = Calendar.getInstance(Locale.getDefault())

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // a task opened from the month was saved or deleted: the month shows it anew
        if (requestCode == MainActivityRefactored.TASK && resultCode == Activity.RESULT_OK) reloadCalendar()
    }

    // create the view of the fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_task_calendar, container, false)
    }

    // initialise the fragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // start detecting screen
        UserExperior.startScreen("TaskCalendarFragment")

        // The adapter starts empty and routes its three kinds of click back into this fragment.
        calendarAdapter = CalendarEventAdapter(mutableListOf(), ::onEventClickListener, ::onDirectionClickListener, ::onAttachmentClickListener)
        eventsList.setHasFixedSize(true)
        eventsList.adapter = calendarAdapter

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // re-attach with a fresh view.
        observeData(taskCalendarViewModel.getEventDetails(), viewLifecycleOwner, ::onEventDetailsObtained)
        observeData(taskCalendarViewModel.getRefreshRequests(), viewLifecycleOwner, ::refreshCalendarRequested)
        observeData(taskCalendarViewModel.getPermissionsGranted(), viewLifecycleOwner, ::afterCalendarPermissionsGranted)
        observeData(taskCalendarViewModel.getFailures(), viewLifecycleOwner, ::handleFailure)

        createNewTaskFromCalendar.setOnClickListener { onCreateEventClick(it) }
    }

    // redraw calendar after permissions were granted
    private fun afterCalendarPermissionsGranted(permissionsGranted: Boolean) {
        refreshCalendarView(permissionsGranted)
    }

    // create a new calendar event (open the new event screen)
    fun onCreateEventClick(view: View?) {
        val intent: Intent = ManageTaskActivity.newIntent(requireActivity(), false)
        // Started on the activity rather than the fragment, so the result for this request code
        // goes to the activity's onActivityResult.
        requireActivity().startActivityForResult(intent, MainActivityRefactored.TASK)
    }

    private fun handleFailure(failure: Failure) {
        // A failure is only logged; the calendar and list keep whatever they last showed.
        onEventsFailure(failure)
    }

    // initialize the calendar data
    private fun refreshCalendarView(permissionsGranted: Boolean) {
        // Without permission nothing loads, but the month buttons are enabled so the user can
        // still move between months.
        if (!permissionsGranted) {
            calendarCustomView.setMonthButtonsEnabled()
        } else {
            // reload events for the month
            taskCalendarViewModel.loadEvents(monthDisplayed)
        }
    }

    private fun onEventDetailsObtained(state: OperationState) {
        renderCalendarState(state)
    }

    private fun onAttachmentClickListener(attachments: List<Pair<Long,String>>?){
        attachments.let { attachmentList ->
            // show the selected attachments
            showAttachments(attachmentList)
        }
    }
    private fun onEventClickListener(event: CalendarEventDisplay?) {
        openEventDetails(event)
    }

    private fun onDirectionClickListener(location: TaskLocationDisplay) {
        openDirection(location)
    }

    /**
     * Passed to the calendar view as its day-tap callback in reloadCalendar.
     */
    private fun onDateSelected(day: Long, calendarEvents: List<CalendarEventDisplay>) {
        updateEventsForDate(day, calendarEvents)
    }

    /**
     * The Boolean is ignored; any emission reloads the displayed month.
     */
    private fun refreshCalendarRequested(s: Boolean) {
        onRefreshRequested(s)
    }

    private fun onNextMonthSelected() {
        showNextMonth()
    }

    private fun onPreviousMonthSelected() {
        showPreviousMonth()
    }

    private fun checkCalendarPermission() {
        // With permission already held, loading starts at once; otherwise the view model is asked
        // to request it, and the observer of getPermissionsGranted then calls
        // afterCalendarPermissionsGranted.
        if (EasyPermissions.hasPermissions(requireActivity(), *Permissions.calendarPermissions)) {
            refreshCalendarView(true)
        } else {
            // let the view model request the calendar permissions
            taskCalendarViewModel.requestPermissions(203)
        }
    }

    private fun onEventsFailure(failure: Failure) {
        events.logException(failure.exception)
    }

    private fun showAttachments(attachments: List<Pair<Long, String>>?) {
        // Setting value, not posting, so this must run on the main thread, as click callbacks do.
        taskListViewModel.getAttachments().value = attachments
    }

    // show the events of a selected date
    private fun updateEventsForDate(day: Long, events: List<CalendarEventDisplay>) {
        // A fresh instance is used, so monthDisplayed is never aliased; drawSelectedDay compares
        // incoming days against this one.
        selectedDay = Calendar.getInstance(Locale.getDefault())
        selectedDay!!.timeInMillis = day

        // A day with events shows the list and hides the create button; an empty day shows the
        // placeholder and the create button instead.
        if (events.isNotEmpty()) {
            // display events
            eventsList.makeVisible()
            emptyEvents.hide()
            createNewTaskFromCalendar.hide()
            calendarAdapter.replaceEvents(events)
        } else {
            // hide events
            eventsList.makeInvisible()
            // The adapter keeps its previous events in this branch, but the list is invisible;
            // reloadCalendar clears it on every reload.
            emptyEvents.makeVisible()
            createNewTaskFromCalendar.makeVisible()
        }
    }

    // open direction to perform a task
    private fun openDirection(location: TaskLocationDisplay) {
        // A text search by address is used when longitude is missing, or when latitude is missing
        // and an address exists; otherwise the coordinates are opened.
        if (location.address != null && location.latitude == null || location.longitude == null) {
            openMapQuery(requireContext(), location.address)
        } else {
            openMap(requireContext(), location.latitude, location.longitude)
        }
    }

    // open details of a selected event
    private fun openEventDetails(event: CalendarEventDisplay?) {
        // A null event does nothing.
        event?.let {
            // startTime and isAllDay hold the task's contact id and note flag (TaskDtoListMapper's
            // slots), so the app's tasks open in the task screen by id, phone events through `openCalendarEvent`.
            if (it.startTime != null) {
                // Started from the fragment, so a RESULT_OK comes back to onActivityResult and
                // reloads the month.
                startActivityForResult(
                    ManageTaskActivity.editIntent(
                        requireContext(),
                        it.id,
                        it.isAllDay
                    ), MainActivityRefactored.TASK
                )
            } else {
                openCalendarEvent(requireContext(), it.id)
            }
        }
    }

    private fun renderCalendarState(state: OperationState) {
        // Only Loading and Success are handled; any other state leaves the view unchanged.
        when (state) {
            is OperationState.Loading -> {
                // show empty calendar
                calendarCustomView.setProgress(100)

                // Re-applies the stored selection so the highlight survives a reload.
                selectedDay?.let {
                    calendarCustomView.selectDay(it.timeInMillis)
                }
                calendarCustomView.setMonthButtonsEnabled()
            }
            is OperationState.Success<*> -> {
                // An Int is load progress and a CalendarDayDisplay is one day's update; other data
                // types are ignored.
                when (state.data) {
                    is Int -> {
                        // when progress is displayed
                        calendarCustomView.setProgress(state.data as Int)
                        // Once progress reaches 100, the selected day is highlighted again on the
                        // finished month.
                        if (state.data == 100) {
                            selectedDay?.let {
                                calendarCustomView.selectDay(it.timeInMillis)
                            }
                        }
                    }
                    is CalendarDayDisplay -> {
                        val calendarDay = state.data as CalendarDayDisplay

                        // select the day
                        val updatedDay = drawSelectedDay(calendarDay)
                        calendarCustomView.updateEvents(updatedDay)
                    }
                }
            }
        }
    }

    /**
     * Compares day of month, month and year, so day 15 of the selected month matches, while day 15
     * of the next month does not.
     */
    private fun drawSelectedDay(calendarDay: CalendarDayDisplay): CalendarDayDisplay {
        val newEvent = selectedDay?.let { selectedCal ->
            val newCal = Calendar.getInstance(Locale.getDefault())
            newCal.timeInMillis = calendarDay.day
            val selected = newCal.get(Calendar.DAY_OF_MONTH) == selectedCal.get(Calendar.DAY_OF_MONTH)
                    && newCal.get(
                Calendar.MONTH
            ) + 1 == selectedCal.get(Calendar.MONTH) + 1
                    && newCal.get(Calendar.YEAR) == selectedCal.get(Calendar.YEAR)
            if (selected) {
                // Side effect: the matching day also refreshes the event list below the calendar.
                this@TaskCalendarFragment.updateEventsForDate(calendarDay.day, calendarDay.events)
            }
            // Only the selected flag changes; every other field is copied through unchanged.
            calendarDay.copy(calendarDay.day, calendarDay.dayOfTheMonthText, calendarDay.isCurrentDay, selected, calendarDay.isInCurrentMonth, calendarDay.events)
        }
        // With no selected day, for example after month navigation, every day is drawn unselected.
        return newEvent ?: calendarDay.copy(calendarDay.day, calendarDay.dayOfTheMonthText, calendarDay.isCurrentDay, false, calendarDay.isInCurrentMonth, calendarDay.events)
    }

    private fun showNextMonth() {
        selectedDay = null
        // Calendar.add rolls the year, so adding one month to December gives January of the next
        // year.
        monthDisplayed.add(Calendar.MONTH, 1)
        reloadCalendar()
    }

    private fun showPreviousMonth() {
        selectedDay = null
        monthDisplayed.add(Calendar.MONTH, -1)
        reloadCalendar()
    }

    private fun onRefreshRequested(s: Boolean) {
        reloadCalendar()
    }


    /**
     * The view gets the new month and its callbacks before the permission check starts loading, so
     * progress and day updates apply to the month now shown.
     */
    private fun reloadCalendar(){

        // reload events for the month
        calendarAdapter.replaceEvents(emptyList())
        // reload events of a month (but show them for a selected day)
        calendarCustomView.setCalendarData(monthDisplayed, taskCalendarViewModel.getMonthEvents(monthDisplayed),
            ::onDateSelected, ::onPreviousMonthSelected, ::onNextMonthSelected)
        checkCalendarPermission()
    }
}
