/*
 * Shows a month calendar as a seven-column grid of day cells fed by a CalendarGridAdapter, with a
 * header holding the month text and previous and next arrows. Both arrows start disabled. The host
 * must call setCalendarData before any arrow is tapped, because the click handlers call listeners
 * kept in lateinit fields that only that method assigns. A tap on an arrow forwards to the host's
 * listener and disables that arrow. Both arrows are enabled again when setCalendarData rebuilds
 * the adapter or when setProgress reaches 100. selectDay and setProgress defer their adapter work
 * with post on the grid.
 */
package com.dorrafen.application.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contacts.adapter.CalendarGridAdapter
import com.app.core.common.decoration.SpacingItemDecoration
import app.extensions.hide
import app.extensions.makeVisible
import app.model3.CalendarDayDisplay
import app.model3.EventDisplay
import app.ui.ids.ViewIds
import com.dorrafen.application.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarCustomView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    var adapter: CalendarGridAdapter? = null
    /**
     * Assigned only in setCalendarData. Reading it earlier, for example through
     * setUpCalendarAdapter, throws UninitializedPropertyAccessException.
     */
    private lateinit var daySelectedListener: (day: Long, reminders: List<EventDisplay>) -> Unit
    private lateinit var onPreviousMonthListener: () -> Unit
    private lateinit var onNextMonthListener: () -> Unit
    /**
     * Header pattern of full month name followed by a four-digit year, always in English month
     * names whatever the device locale is.
     */
    private val dateFormat = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
    private var events = emptyList<CalendarDayDisplay>()

    /**
     * Order matters: the layout has to be inflated before the button setup can find the header
     * arrows by id.
     */
    init {
        inflateLayout()
        initPreviousMonthButton()
        initNextMonthButton()
    }

    /**
     * The next arrow is disabled right after notifying, so further taps cannot fire the listener
     * again until setMonthButtonsEnabled runs.
     */
    private fun onNextMonthClick(view: View) {
        onNextMonthListener()
        findViewById<ImageView>(ViewIds.headerNextMonth).isEnabled = false
    }

    private fun onPreviousMonthClick(view: View) {
        onPreviousMonthListener()
        findViewById<ImageView>(ViewIds.headerPreviousMonth).isEnabled = false;
    }

    private fun selectDayOnAdapter(day: Long) {
        adapter?.markSelectedDay(day)
    }

    /**
     * Builds a new adapter from the events and daySelectedListener stored at that moment, which is
     * why setCalendarData assigns those first.
     */
    private fun setUpCalendarAdapter(calendar: Calendar) {
        findViewById<TextView>(ViewIds.headerCurrentDateText).text = dateFormat.format(calendar.time)
        adapter = CalendarGridAdapter(calendar, events, daySelectedListener)
        findViewById<RecyclerView>(ViewIds.calendar_grid).adapter = adapter
        setMonthButtonsEnabled()
    }

    /**
     * A null day is ignored, and so is any call made before an adapter exists. The day's events
     * are handed over as a new mutable list.
     */
    fun updateEvents(calendarDay: CalendarDayDisplay?) {
        calendarDay?.let {
            adapter?.updateEvents(calendarDay.day, calendarDay.events.toMutableList())
        }
    }

    fun setMonthButtonsEnabled() {
        findViewById<ImageView>(ViewIds.headerPreviousMonth).isEnabled = true
        findViewById<ImageView>(ViewIds.headerNextMonth).isEnabled = true
    }

    /**
     * The layout is attached to this view, so the header and grid ids become reachable through
     * findViewById. The grid gets seven columns, one per weekday.
     */
    fun inflateLayout() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.calendar_grid_layout, this)
        findViewById<RecyclerView>(ViewIds.calendar_grid).apply {
            layoutManager = GridLayoutManager(this@CalendarCustomView.context, 7)
            addItemDecoration(SpacingItemDecoration(this@CalendarCustomView.context, R.dimen.calendarItemSpacing))
        }
    }

    /**
     * The host calls this to show a month. All fields are stored before setUpCalendarAdapter
     * because it reads events and daySelectedListener.
     */
    fun setCalendarData(
        currentCalendar: Calendar,
        mEvents: List<CalendarDayDisplay>,
        daySelectedListener: (day: Long, reminders: List<EventDisplay>) -> Unit,
        onPreviousMonthListener: () -> Unit,
        onNextMonthListener: () -> Unit
    ) {

        events = mEvents
        this.daySelectedListener = daySelectedListener
        this.onPreviousMonthListener = onPreviousMonthListener
        this.onNextMonthListener = onNextMonthListener
        setUpCalendarAdapter(currentCalendar)
    }

    fun initNextMonthButton() {
        findViewById<ImageView>(ViewIds.headerNextMonth).apply {
            setOnClickListener { onNextMonthClick(it) }
            isEnabled = false
        }
    }

    fun initPreviousMonthButton() {
        findViewById<ImageView>(ViewIds.headerPreviousMonth).apply {
            setOnClickListener { onPreviousMonthClick(it) }
            isEnabled = false
        }

    }

    /**
     * Deferred with post, so it runs after work already queued on the grid, such as an adapter
     * swap made just before. If no adapter exists by then, nothing is marked.
     */
    fun selectDay(day: Long) {
        findViewById<RecyclerView>(ViewIds.calendar_grid).post {
            selectDayOnAdapter(day)
        }
    }

    /**
     * At 0 the bar is shown. At 100 the bar is hidden, the arrows are enabled and the grid is
     * refreshed through a post. Any other value only moves the bar.
     */
    fun setProgress(value: Int) {
        findViewById<ProgressBar>(ViewIds.calendarProgressBar).progress = value

        if (value == 0) {
            findViewById<ProgressBar>(ViewIds.calendarProgressBar).makeVisible()
        } else if (value == 100) {
            findViewById<ProgressBar>(ViewIds.calendarProgressBar).hide()
            setMonthButtonsEnabled()

            findViewById<RecyclerView>(ViewIds.calendar_grid).post {
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
