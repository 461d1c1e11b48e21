package com.dorrafen.application.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.result.AsyncResult
import app.domain.core.Result as AppResult
import app.error.Failure
import app.domain.tasks.GetEventsFromCalendars
import app.presentation.livedata.BaseViewModel
import app.presentation.livedata.SingleEventLiveData
import app.mapper.CalendarDayMapper
import app.mapper.TaskDtoListMapper
import app.model3.CalendarDayDisplay
import app.model3.EventDisplay
import app.task.dto.TaskDTO as CalendarEventDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transform
import java.util.ArrayList
import java.util.Calendar

class TaskCalendarViewModel(
    private val taskCalendarMapper: TaskDtoListMapper,
    private val calendarDayMapper: CalendarDayMapper,
    private val getEventsFromCalendars: GetEventsFromCalendars
) : BaseViewModel() {
    private val selectedDate = MutableLiveData<Calendar>()

    val loadingState = MutableLiveData<Boolean>()

    /**
     * switchMap drops the previous date's flow when a new date is selected, so only the latest
     * date feeds calendarEntries. The flow is collected on Dispatchers.IO.
     */
    val calendarEntries = selectedDate.switchMap { currentDate ->
        getEventsFromCalendars.fetchEvents(currentDate).transform { result ->
            when (result) {
                is AsyncResult.Idle -> emit(AppResult.Loading.INSTANCE)
                is AsyncResult.Progress -> emit(
                    AppResult.Success(
                        result.progress
                    )
                )
                is AsyncResult.Success<*> -> {
                    // Map the calendar events to display models
                    val entries = result.result as Pair<Long, MutableList<CalendarEventDTO>?>
                    val displays = taskCalendarMapper.toTaskModels(entries.second)

                    //Sort the tasks
                    val sorted = displays?.sortedWith(EventComparator())
                    // Create the day from the sorted events
                    val days = sorted?.let {
                        calendarDayMapper.buildCalendarDay(
                            currentDate,
                            entries.first,
                            it.toList()
                        )
                    }
                    emit(AppResult.Success(days))
                }
            }
        }.catch {
            // After a failure the flow stops emitting until another date is selected.
            handleFailure(Failure.RetryFailure(it as Exception))
        }.asLiveData(Dispatchers.IO)
    }

    /** Starts true, so the page loads its month when it is first shown; the host posts true to reload it. */
    private val refreshRequests = MutableLiveData(true)

    /** The permission requests (203: the calendar) that the host activity asks the user for. */
    private val permissionRequests = SingleEventLiveData<Int>()

    /** The host activity posts true here once the calendar permission is granted. */
    private val permissionsGranted = MutableLiveData<Boolean>()

    fun getEventDetails(): LiveData<AppResult> = calendarEntries

    fun getRefreshRequests(): MutableLiveData<Boolean> = refreshRequests

    fun getPermissionRequests(): LiveData<Int> = permissionRequests

    fun getPermissionsGranted(): MutableLiveData<Boolean> = permissionsGranted

    fun requestPermissions(requestCode: Int) {
        permissionRequests.value = requestCode
    }

    private class EventComparator : Comparator<EventDisplay> {
        /**
         * Ascending by eventTime. sortedWith is stable, so events at equal times keep the mapper's
         * order.
         */
        override fun compare(first: EventDisplay, second: EventDisplay): Int =
            compareValues(first.eventTime, second.eventTime)
    }

    /**
     * The calendar is cloned, so the caller's instance is never changed.
     */
    fun getMonthEvents(calendar: Calendar): List<CalendarDayDisplay> {
        //Gets the date calendar
        val selectedDate = calendar.clone() as Calendar
        //Creates the calendar values
        val epochs = mutableListOf<Long>()

        //Sets the calendar to the first day of the month
        selectedDate.set(Calendar.DAY_OF_MONTH, 1)
        // Zeroing the time makes every epoch local midnight.
        selectedDate.set(Calendar.HOUR_OF_DAY, 0)
        selectedDate.set(Calendar.MINUTE, 0)
        selectedDate.set(Calendar.SECOND, 0)
        selectedDate.set(Calendar.MILLISECOND, 0)

        // DAY_OF_WEEK counts Sunday as 1, so a month starting on Wednesday (4) steps back 3 days
        // to Sunday. At most 6 leading days plus 31 days fit within 42 cells.
        val dayOfWeek = selectedDate.get(Calendar.DAY_OF_WEEK)
        //Moves the calendar back to the first day of that week
        selectedDate.add(Calendar.DAY_OF_MONTH, -(dayOfWeek - 1))

        //Create the list of 42 days of the month grid
        //6 Rows times 7 columns
        while (epochs.size < 42) {
            epochs.add(selectedDate.timeInMillis)
            // Calendar.add keeps midnight across DST shifts, which a fixed 86,400,000 ms step
            // would not.
            selectedDate.add(Calendar.DAY_OF_MONTH, 1)
        }
        //Create a list of empty days for the default view
        return epochs.map { epoch ->
            calendarDayMapper.buildCalendarDay(calendar, epoch, ArrayList())
        }
    }

    /**
     * setValue, so this must be called on the main thread. It triggers the switchMap reload.
     */
    fun loadEvents(calendar: Calendar) {
        selectedDate.value = calendar
    }

    fun showLoading() {
        loadingState.value = true
    }
}
