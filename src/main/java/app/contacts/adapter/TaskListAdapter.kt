/*
 * Shows one task group in a RecyclerView as a header row at position 0 followed, while expanded,
 * by one row per task at positions 1 to n. The adapter keeps the group's section data and its
 * sorted, filtered task list in taskGroup. isExpanded drives getItemCount and the insert and
 * remove notifications, and a click on the header flips it. updateGroup replaces the data and then
 * calls rebuildItems, which drops completed tasks or notes when the section has history or notes
 * turned off. Apart from the header toggle, the two holder classes only draw rows and pass taps,
 * checkbox changes and popup menu choices to the TaskListener.
 */
package app.contacts.adapter

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.areListsEqual
import app.extensions.highlightText
import app.extensions.hide
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setBackgroundColorRes
import app.extensions.setTintColor
import app.listener.TaskListener
import app.model3.TaskGroupSection
import app.model3.TaskItem
import app.model3.TaskSectionDisplay
import app.util2.FontLoader
import app.util2.IntentHelper
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.dorrafen.application.R
import com.dorrafen.application.presentation.ui.ContactPictureView
import kotlinx.android.synthetic.main.item_group_task.view.contactFolder
import kotlinx.android.synthetic.main.item_group_task.view.contactImage
import kotlinx.android.synthetic.main.item_group_task.view.counter
import kotlinx.android.synthetic.main.item_group_task.view.expandImage
import kotlinx.android.synthetic.main.item_group_task.view.more
import kotlinx.android.synthetic.main.item_group_task.view.newTask
import kotlinx.android.synthetic.main.item_group_task.view.status
import kotlinx.android.synthetic.main.item_group_task.view.viewHistory
import kotlinx.android.synthetic.main.item_group_task.view.viewNotes
import kotlinx.android.synthetic.main.item_row_task.view.*
import org.ocpsoft.prettytime.PrettyTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * query is highlighted in child titles and subtitles and in the header title when it is not empty;
 * nothing in this class reassigns it. glideManager loads contact avatars into the header.
 */
class TaskListAdapter(
    itemsGroup: TaskSectionDisplay,
    private var query: String,
    private val eventListener: TaskListener,
    private val glideManager: RequestManager
) : RecyclerView.Adapter<TaskListAdapter.TaskViewHolder>() {
    /**
     * The sort puts notes and completed tasks before open tasks. compareValues(o2 flag, o1 flag)
     * returns -1 when only o1 is flagged, so o1 goes first. sortedWith is stable, so each part
     * keeps its incoming order; for example [open A, done B, note C, open D] becomes [B, C, A, D].
     */
    private var taskGroup = itemsGroup.copy(tasks = itemsGroup.tasks.sortedWith(Comparator { o1, o2 ->
        compareValues(
            o2.isNote == 1 || o2.completed != 0L,
            o1.isNote == 1 || o1.completed != 0L)
    }))

    /**
     * afterChange runs after the new value is stored, so getItemCount already reports the new
     * count when these notifications reach RecyclerView. ObservableProperty does not compare the
     * old and new values, so assigning the current value again still sends a notification.
     */
    private val expandedDelegate =
        object: ObservableProperty<Boolean>(taskGroup.taskGroupSection.expanded) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Boolean,
            newValue: Boolean
        ) {
            if (newValue) {
                // Children take positions 1 to size; for example, 4 tasks insert positions 1 to 4
                // while the header stays at 0.
                notifyItemRangeInserted(1, taskGroup.tasks.size)
            } else {
                notifyItemRangeRemoved(1, taskGroup.tasks.size)
            }

            // Rebinds the header so bindGroup receives the new expanded value. That value sets the
            // arrow rotation, the subtitle choice and the toggle value sent to onToggleGroup.
            notifyItemChanged(0)
        }
    }

    /**
     * Every assignment, from the header click or from outside, goes through expandedDelegate and
     * so notifies RecyclerView.
     */
    var isExpanded by expandedDelegate

    /**
     * Same value as getItemId(0).
     */
    fun getHeaderId() : Long = taskGroup.taskGroupSection.groupId

    /**
     * Counts the tasks whether or not the group is expanded, unlike getItemCount.
     */
    fun getChildCount() = taskGroup.tasks.size

    override fun getItemCount(): Int {
        return if (isExpanded) {
            1 + taskGroup.tasks.size
        } else {
            1
        }
    }

    /**
     * The header id comes from the section's groupId and each child id from its task's uid;
     * position p maps to tasks[p - 1].
     */
    override fun getItemId(position: Int) : Long {
        return if (position == 0) {
            taskGroup.taskGroupSection.groupId
        } else {
            taskGroup.tasks[position - 1].uid
        }
    }

    /**
     * Only position 0 is the header; onCreateViewHolder picks the layout from this value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ITEM_GROUP
        } else {
            ITEM_CHILD
        }
    }

    /**
     * Holder types follow getItemViewType, so a ChildViewHolder is only bound at positions from 1
     * and position - 1 is a valid task index.
     */
    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        if (holder is TaskViewHolder.ChildViewHolder) {
            val child = taskGroup.tasks[position - 1]
            holder.bindChild(child, query, eventListener)
        } else if (holder is TaskViewHolder.GroupViewHolder) {
            holder.bindGroup(
                taskGroup.taskGroupSection,
                query,
                isExpanded,
                headerClickListener,
                eventListener,
                glideManager
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == ITEM_GROUP) {
            val view = layoutInflater.inflate(R.layout.item_group_task, parent, false)
            TaskViewHolder.GroupViewHolder(view)
        } else {
            val view = layoutInflater.inflate(R.layout.item_row_task, parent, false)
            TaskViewHolder.ChildViewHolder(view)
        }
    }

    /**
     * Flipping isExpanded sends the range notifications and the header rebind through
     * expandedDelegate. As a property it is set at construction, so it already exists when the
     * first bind reads it.
     */
    private val headerClickListener = View.OnClickListener {
        isExpanded = !isExpanded
    }

    /**
     * Sends no notifications while collapsed, since no child rows are shown; the task list is
     * still filtered. History off drops completed tasks and notes off drops notes, e.g. 5
     * tasks with 2 completed and 1 note leave 2 rows when both are off. Filtering only removes
     * rows; they come back only when updateGroup supplies a new list.
     */
    fun rebuildItems() {
        if (!isExpanded) {
            // Both filters can apply in turn, the second working on the list the first produced.
            if (!taskGroup.taskGroupSection.historyEnabled) taskGroup = taskGroup.copy(tasks = taskGroup.tasks.filter { t -> t.completed == 0L })
            if (!taskGroup.taskGroupSection.notesEnabled) taskGroup = taskGroup.copy(tasks = taskGroup.tasks.filter { t -> t.isNote == 0 })
            return
        }
        // Each expanded branch sends the remove with the size before filtering and the insert with
        // the size after it, so RecyclerView's count matches getItemCount at every step.
        if (taskGroup.taskGroupSection.historyEnabled) {
            if (!taskGroup.taskGroupSection.notesEnabled) {
                notifyItemRangeRemoved(1, taskGroup.tasks.size)
                taskGroup = taskGroup.copy(tasks = taskGroup.tasks.filter { t -> t.isNote == 0 })
                notifyItemRangeInserted(1, taskGroup.tasks.size)
            } else {
                // With history and notes both on, nothing is filtered, but the full remove and
                // insert still rebinds every child row.
                notifyItemRangeRemoved(1, taskGroup.tasks.size)
                notifyItemRangeInserted(1, taskGroup.tasks.size)
            }
        } else {
            // On this path with 5 tasks, 2 completed and 1 note, and notes also off: remove 5 and
            // insert 3, then remove 3 and insert 2.
            notifyItemRangeRemoved(1, taskGroup.tasks.size)
            taskGroup = taskGroup.copy(tasks = taskGroup.tasks.filter { t -> t.completed == 0L })
            notifyItemRangeInserted(1, taskGroup.tasks.size)
            if (!taskGroup.taskGroupSection.notesEnabled) {
                notifyItemRangeRemoved(1, taskGroup.tasks.size)
                taskGroup = taskGroup.copy(tasks = taskGroup.tasks.filter { t -> t.isNote == 0 })
                notifyItemRangeInserted(1, taskGroup.tasks.size)
            }
        }
    }

    /**
     * Returns true when the group was replaced and redrawn. sectionModified is true when the
     * incoming section equals the current one, and tasksModified holds areListsEqual's result for
     * the current and incoming lists. The update runs unless both are true.
     */
    fun updateGroup(taskGroupSection: TaskGroupSection, tasks: List<TaskItem>): Boolean {
        val sectionModified = taskGroupSection == taskGroup.taskGroupSection
        val tasksModified = taskGroup.tasks areListsEqual tasks
        if (!sectionModified || !tasksModified) {
            // The removal must use the old list's size, before taskGroup is replaced. While
            // collapsed no child rows are shown, so nothing is sent.
            if (isExpanded) notifyItemRangeRemoved(1, taskGroup.tasks.size)
            // The new list is sorted with the same comparator as in the constructor, so notes and
            // completed tasks come first.
            taskGroup = TaskSectionDisplay(
                taskGroupSection, tasks.sortedWith(Comparator { o1, o2 ->
                    compareValues(
                        o2.isNote == 1 || o2.completed != 0L,
                        o1.isNote == 1 || o1.completed != 0L)
                })
            )
            if (isExpanded) notifyItemRangeInserted(1, taskGroup.tasks.size)
            // Applies the history and notes filters to the fresh list. When expanded, it sends its
            // own remove and insert over the rows just inserted.
            rebuildItems()
        }
        return !sectionModified || !tasksModified
    }

    /**
     * Sealed, with the two nested subclasses as its only direct subclasses, which are exactly the
     * two cases onBindViewHolder checks.
     */
    sealed class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        
        /**
         * Rebuilds the text from its plain string, which drops any spans already on it, and then
         * underlines the whole length.
         */
        fun TextView.underlineText() {
            val content = SpannableString(text.toString())
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            this.text = content
        }

        /**
         * The receiver is nullable and every call is null-safe, so a missing view is skipped.
         * Active icons get the accent tint, on the option gray background when notesEnabled is
         * true and on shade gray otherwise. Inactive icons get the light gray tint on shade gray
         * whatever the flag. The history icon passes its own flag through notesEnabled.
         */
        fun ImageView?.tintIcon(notesEnabled: Boolean, active: Boolean) {
            if (active) {
                if (notesEnabled) this?.setBackgroundColorRes(R.color.node_option_gray)
                else this?.setBackgroundColorRes(R.color.node_shade_gray)
                this?.setTintColor(R.color.colorAccent)
            } else {
                this?.setTintColor(R.color.todo_light_gray)
                this?.setBackgroundColorRes(R.color.node_shade_gray)
            }
        }

        class ChildViewHolder(itemView: View) : TaskViewHolder(itemView) {

            /**
             * One PrettyTime per holder, fixed to the default locale when the holder is created
             * and used for the relative reminder times.
             */
            private val prettyTime = PrettyTime(Locale.getDefault())

            fun bindChild(
                child: TaskItem,
                query: String,
                eventListener: TaskListener) {
                bindChildViews(child, itemView, query, eventListener)
            }

            /**
             * color must be a colour resource id. When state is true the green task colour is
             * returned and color is ignored; when it is false, color's resolved value is returned.
             */
            private fun getStateColor(state: Boolean, color: Int) =
                ContextCompat.getColor(
                    itemView.context, if (state) R.color.task_green else color)

            private fun bindChildViews(
                item: TaskItem,
                viewChild: View,
                query: String,
                eventListener: TaskListener
            ) {

                // Tapping the row opens the editor for this item; plain subtitles forward their
                // taps to this listener below.
                viewChild.container.setOnClickListener { eventListener.onEditTask(item) }
                // Clear the listener before setting isChecked, or a recycled holder would fire the
                // previous item's listener and report onCompleteTask or onReopenTask for a task the
                // user never touched.
                viewChild.completeCheckbox.setOnCheckedChangeListener(null)
                // A completed value above 0 counts as done, and null or 0 leaves the box
                // unchecked. Unchecked rows clear any strike-through that a recycled view still
                // carries from an earlier item.
                item.completed.let { completed ->
                    viewChild.completeCheckbox.isChecked =
                        completed != null && completed > 0
                    if (!viewChild.completeCheckbox.isChecked) {
                        viewChild.title.paintFlags = viewChild.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        viewChild.subtitle.paintFlags = viewChild.subtitle.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    } else {
                        applyStrike(item)
                    }
                }

                viewChild.title.text = item.title
                viewChild.title.apply {
                    // Marquee scrolling only runs on a selected single-line view; a limit of -1
                    // repeats it without end.
                    ellipsize = TextUtils.TruncateAt.MARQUEE
                    isSingleLine = true
                    marqueeRepeatLimit = -1
                    isSelected = true
                }
                viewChild.important.apply {
                    setImageResource(
                        if (item.priority == 1) R.drawable.ic_star_filled
                        else R.drawable.ic_star_empty
                    )
                }
                // Only priority 1 shows the star, and it is then the filled one; any other
                // priority hides it.
                viewChild.important.visibility = if (item.priority == 1) View.VISIBLE else View.GONE

                // Style the title by the task's priority
                val isHighPriority = item.priority == 1
                viewChild.title.setTextColor(ContextCompat.getColor(viewChild.context,
                    if (isHighPriority) R.color.subtask_title_priority
                    else R.color.subtask_title))
                FontLoader.applyTypeface(viewChild.context, if (isHighPriority) Typeface.BOLD_ITALIC else Typeface.NORMAL,
                    viewChild.title)

                // The colour is reset on each bind because a recycled subtitle may still be in the
                // link colour from an earlier item.
                viewChild.subtitle.text = item.subtitle
                viewChild.subtitle.setTextColor(
                    ContextCompat.getColor(viewChild.context,
                        R.color.todo_light_gray))
                // A plain subtitle acts like a tap on the row; a link below takes its own colour
                // and tap.
                viewChild.subtitle.setOnClickListener {
                    viewChild.container.performClick()
                }
                // With a query, the matches are highlighted and the link styling is skipped, so a
                // URL subtitle stays gray and a tap on it still goes to the row.
                if (query.isNotEmpty()) {
                    viewChild.title.highlightText(query)
                    viewChild.subtitle.highlightText(query)
                } else {
                    if (viewChild.subtitle.text != null) {
                        // matches() needs the whole trimmed text to be one URL; a URL mixed with
                        // other words leaves the subtitle plain.
                        if (Patterns.WEB_URL.matcher(
                                viewChild.subtitle.text.toString().trim()
                            ).matches()) {
                            viewChild.subtitle.setTextColor(
                                ContextCompat.getColor(viewChild.context,
                                    R.color.url_blue))
                            val taskDetails = viewChild.subtitle.text.toString()
                                .replace("\n", "").trim()
                            // Underlines by wrapping the text in a <u> tag and parsing it as HTML.
                            viewChild.subtitle.text = Html.fromHtml("<u>${viewChild.subtitle.text}</u>")
                            // Replaces the row-forwarding listener set above. It passes the
                            // subtitle's displayed text, which is the parsed text without the tag.
                            viewChild.subtitle.setOnClickListener {
                                eventListener.onOpenLink(viewChild.subtitle.text.toString())
                            }
                        }
                    }
                }

                //Set checkbox color
                val colorCode = item.color
                // The unchecked box takes the item's own colour resource and the checked box takes
                // the green task colour.
                setCheckboxTint(viewChild.completeCheckbox,
                    getStateColor(false, colorCode),
                    getStateColor(true, colorCode))

                // Notes get no checkbox and keep the null change listener set above.
                if (item.isNote == 1) {
                    viewChild.completeCheckbox.visibility = View.GONE
                } else {
                    viewChild.completeCheckbox.visibility = View.VISIBLE
                    // Set only after isChecked has been assigned, so it reacts to the user's taps
                    // and not to binding.
                    viewChild.completeCheckbox.setOnCheckedChangeListener { view, isChecked ->
                        if (isChecked) {
                            applyStrike(item)
                            // The strike shows at once. The callback runs 500 ms later with the
                            // item captured at bind time, even if this holder has been rebound by
                            // then.
                            view?.postDelayed({ eventListener.onCompleteTask(item) }, 500)
                        } else {
                            // Unchecking clears the strike on title and subtitle; ago keeps its
                            // flags until the next bind clears them.
                            viewChild.title.paintFlags =
                                viewChild.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            viewChild.subtitle.paintFlags =
                                viewChild.subtitle.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            view?.postDelayed({ eventListener.onReopenTask(item) }, 500)
                        }
                    }
                }

                // Display TimeStamp
                var timeStamp = ""
                // Day, short month name, year and 12-hour time with an AM/PM marker, in the
                // default locale.
                val simpleDateFormat = SimpleDateFormat("dd MMM yyyy hh:mm:ss aa",
                    Locale.getDefault())

                // Remove the strike-through from the timestamp
                viewChild.ago.paintFlags = viewChild.ago.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

                // The checkbox state decides this branch. Checked rows show the completion time;
                // the others show schedule and reminder lines.
                when {
                    viewChild.completeCheckbox.isChecked -> {
                        if (item.completed == null) {
                            viewChild.ago.visibility = View.INVISIBLE
                        } else {
                            item.completed?.let {
                                timeStamp = "Completed: ${simpleDateFormat.format(Date(it))}"
                                viewChild.ago.text = timeStamp
                                viewChild.ago.visibility = View.VISIBLE
                            }
                        }
                    }
                    else -> {
                        // Set Scheduled timestamp
                        item.calendar?.let { calendar ->
                            calendar.startTime?.let {
                                // Ends with a newline so that a reminder appended after it starts
                                // on its own line.
                                timeStamp = "Scheduled at ${simpleDateFormat.format(Date(it))} \n"
                            }
                        }

                        // Set Reminder timestamp
                        item.alarm?.let {
                            // Only alarms above 0 add text. The time is phrased by PrettyTime
                            // relative to now rather than as a date.
                            if (it > 0)
                                timeStamp += "Reminder at ${prettyTime.format(Date(it))}"
                        }
                        // With neither a schedule nor a reminder, the line is hidden with GONE and
                        // frees its space, unlike the INVISIBLE used for a completed row without a
                        // time.
                        if (timeStamp.isEmpty()) {
                            viewChild.ago.visibility = View.GONE
                        } else {
                            viewChild.ago.text = timeStamp
                            viewChild.ago.visibility = View.VISIBLE
                        }
                    }
                }

                // Display Calendar Icon for Event Saved
                viewChild.calendar.visibility = if (item.eventId != null && item.eventId!! > 0) View.VISIBLE else View.GONE
                // The listener is set even when the icon is hidden; the icon only shows for
                // eventId values above 0.
                viewChild.calendar.setOnClickListener { eventListener.onOpenCalendarEvent(item.eventId) }

                // Display direction icon
                viewChild.directions.visibility =
                    if (item.location != null && item.location?.address != null
                        && item.location?.address?.isNotEmpty() == true) View.VISIBLE else View.GONE
                // Does nothing when location is null.
                viewChild.directions.setOnClickListener {
                    item.location?.let { location ->
                        eventListener.onCoordinatesSelected(location)
                    }
                }

                viewChild.notes.visibility = if (item.isNote == 1)  View.VISIBLE else View.GONE

                Log.d("Child View", "Attachments size: ${item.attachments}")
                // Display Attachment Icon
                if (!item.attachments.isNullOrEmpty()) {
                    // The !! holds because this branch only runs for a non-empty list.
                    viewChild.attachment.setOnClickListener {
                        eventListener.onAttachmentsChanged(item.attachments!!)
                    }
                    viewChild.attachment.visibility = View.VISIBLE
                } else {
                    viewChild.attachment.visibility = View.GONE
                }
            }

            /**
             * The first matching state wins, so the unchecked state comes first and the checked
             * state second. The list is applied through AppCompat's support tint.
             */
            private fun setCheckboxTint(
                checkbox: AppCompatCheckBox,
                uncheckedColor: Int,
                checkedColor: Int
            ) {
                val colorStateList = ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)),
                    intArrayOf(uncheckedColor, checkedColor))

                checkbox.supportButtonTintList = colorStateList
            }

            /**
             * Function to apply strike on checked to-do
             */
            private fun applyStrike(item: TaskItem) {
                // The strike on title, subtitle and ago follows the checkbox's current state
                // rather than item.completed. The method then re-tints the box.
                val view = itemView
                view.apply {
                    title.apply {
                        paintFlags = if (view.completeCheckbox.isChecked) {
                            view.title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            view.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        }
                    }
                    subtitle.apply {
                        paintFlags = if (view.completeCheckbox.isChecked) {
                            view.subtitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            view.subtitle.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        }
                    }
                    ago.apply {
                        paintFlags = if (view.completeCheckbox.isChecked) {
                            view.ago.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            view.ago.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        }
                    }
                    setCheckboxTint(completeCheckbox,
                        getStateColor(false, item.color),
                        getStateColor(true, item.color))
                }
            }
        }

        class GroupViewHolder(itemView: View) : TaskViewHolder(itemView) {
            /**
             * Copy of the adapter's expanded flag. It is set at bind time and read by
             * bindGroupViews to choose the subtitle.
             */
            private var expandedState = false

            fun bindGroup(
                header: TaskGroupSection,
                query: String,
                expanded: Boolean,
                headerListener: View.OnClickListener,
                eventListener: TaskListener,
                glideManager: RequestManager) {
                // Must come before bindGroupViews, which reads expandedState.
                expandedState = expanded
                bindGroupViews(
                    header, itemView, query, eventListener, glideManager)
                // Flips the adapter's isExpanded and reports the new state: 1 when the group was
                // collapsed at bind time and now expands, and 0 otherwise. The captured expanded
                // value stays current because each toggle rebinds the header through
                // notifyItemChanged(0).
                val listener = View.OnClickListener {
                    headerListener.onClick(itemView)
                    eventListener.onToggleGroup(header, if (!expanded) 1 else 0)
                }
                itemView.setOnClickListener(listener)
                itemView.expandImage.setOnClickListener(listener)
                // 0 degrees while collapsed and 180 degrees while expanded.
                itemView.expandImage.rotation = if (!expanded) INITIAL_POSITION else ROTATED_POSITION
            }

            private fun bindGroupViews(
                group: TaskGroupSection,
                viewGroup: View,
                s: String,
                eventListener: TaskListener,
                glideManager: RequestManager
            ) {
                // group.color is used as a colour resource id.
                viewGroup.status.setBackgroundColor(ContextCompat.getColor(viewGroup.context, group.color))
                // The counter is written first because the title choice below reads this text
                // back.
                viewGroup.counter.text = group.count.toString()

                // This section is the Group Title
                val groupTitle = if (group.placeholder) {
                    // Placeholder groups get the generic section title, with the not-labelled hint
                    // as the subtitle.
                    viewGroup.context.getString(R.string.section_tasks).also {
                        viewGroup.subtitle.text =
                            viewGroup.context.getString(R.string.hint_not_labelled)
                    }
                } else if (!expandedState && viewGroup.counter.text != "0" && viewGroup.counter.text.isNotEmpty()) {
                    // Reached only when the group is collapsed and the counter is neither empty
                    // nor "0". With a count of 3 while collapsed, the section subtitle shows as a
                    // scrolling single line; when expanded, or with a count of 0, the subtitle is
                    // cleared below.
                    group.title.also {
                        viewGroup.subtitle.text = group.subtitle
                        viewGroup.subtitle.isSingleLine = true
                        viewGroup.subtitle.isSelected = true
                    }
                } else {
                    group.title.also {
                        viewGroup.subtitle.text = ""
                        it
                    }
                }

                // Preparing the Title
                viewGroup.title.run {
                    text = groupTitle
                    // The underline comes before the highlight because underlineText rebuilds the
                    // text from a plain string and would drop the highlight spans.
                    if (!group.placeholder) underlineText()
                    if (s.isNotEmpty()) {
                        viewGroup.title.highlightText(s)
                    }

                    // On detailed view click
                    if (group.id != OWNER_CONTACT_ID && group.categoryId == null) {
                        // Contact groups are those with any id other than OWNER_CONTACT_ID and no
                        // category. A tap on the title or on the avatar opens that contact.
                        setOnClickListener{ eventListener.onOpenContact(group.id) }
                        viewGroup.contactImage?.let {
                            it.makeVisible()
                            viewGroup.contactFolder?.let { it.hide() }
                            it.identifier = group.title
                            // isDefault marks a group without an image.
                            it.isDefault = group.image == null
                            it.setOnClickListener { eventListener.onOpenContact(group.id) }
                            // Without an image, the anonymous drawable is loaded. The signature is
                            // a new ObjectKey from the current time on every bind, so each load
                            // has a new cache key and is not served from an earlier cached result.
                            glideManager
                                .load(
                                    if (group.image != null) group.image
                                    else R.drawable.ic_anonymous_64dp
                                )
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .apply(RequestOptions
                                    .signatureOf(ObjectKey(System.currentTimeMillis().toString())))
                                .placeholder(R.drawable.ic_anonymous_64dp)
                                .into(it)
                        }
                    } else if (!group.placeholder) {
                        // Category groups and the owner group show the folder icon and hide the
                        // avatar.
                        viewGroup.contactImage?.let { it.hide() }
                        viewGroup.contactFolder?.let { folder ->
                            folder.makeVisible()
                            folder.setImageDrawable(ContextCompat
                                .getDrawable(folder.context, R.drawable.ic_folder))
                        }
                    } else {
                        // To disable the click listener for group placeholder
                        setOnClickListener(null)
                        // A placeholder shows neither the avatar nor the folder.
                        viewGroup.contactImage.let { it.hide() }
                        viewGroup.contactFolder.let { it.hide() }
                    }
                }

                // Set on every header; the button is made visible only in the branch near the end
                // of this method.
                viewGroup.newTask?.setOnClickListener{ eventListener.onAddTaskToGroup(group) }

                // Sets up the Notes View part, and onClickListener
                if (group.notesCount > 0) {
                    // With notes present, the icon is enabled and tinted as active, and its
                    // background follows notesEnabled.
                    viewGroup.viewNotes?.isEnabled = true
                    viewGroup.viewNotes?.tintIcon(group.notesEnabled, true)
                    viewGroup.viewNotes?.setOnClickListener {
                        // Builds the toggled section with expanded forced to true and re-tints at
                        // once. The adapter's own data is not changed here; only updateGroup
                        // replaces it.
                        var updatedTask = group.copy(expanded = true, notesEnabled = !group.notesEnabled)
                        viewGroup.viewNotes?.tintIcon(updatedTask.notesEnabled, updatedTask.notesCount > 0)
                        // absoluteAdapterPosition is the header's position in the RecyclerView's
                        // adapter, which can differ from 0 when this adapter is combined with
                        // others.
                        eventListener.onToggleNotesOrHistory(updatedTask, absoluteAdapterPosition)
                    }
                } else {
                    // With no notes, the icon is disabled and tinted as inactive.
                    viewGroup.viewNotes?.isEnabled = false
                    viewGroup.viewNotes?.tintIcon(group.notesEnabled, false)
                }

                // Sets up the History View part, and onClickListener
                if (group.historyCount > 0) {
                    viewGroup.viewHistory?.isEnabled = true
                    viewGroup.viewHistory!!.tintIcon(group.historyEnabled, true)
                    viewGroup.viewHistory.setOnClickListener {
                        // Works like the notes toggle: expanded is forced to true and the history
                        // flag is flipped.
                        var updatedTask = group.copy(expanded = true, historyEnabled = !group.historyEnabled)
                        viewGroup.viewHistory?.tintIcon(updatedTask.historyEnabled, updatedTask.historyCount > 0)
                        eventListener.onToggleNotesOrHistory(updatedTask, absoluteAdapterPosition)
                    }
                } else {
                    viewGroup.viewHistory?.isEnabled = false
                    viewGroup.viewHistory!!.tintIcon(group.historyEnabled, false)
                }

                // Only for groups without a category that are not the placeholder
                if (group.categoryId == null && !group.placeholder) {
                    // Only groups without a category that are not the placeholder get the overflow
                    // menu. The others hide it with INVISIBLE, which keeps its space.
                    viewGroup.more?.let {
                        it.makeVisible()
                        setMoreClickListener(it, group, eventListener)
                    }

                    viewGroup.newTask?.makeVisible()
                } else {
                    viewGroup.more?.makeInvisible()
                }
            }

            private fun setMoreClickListener(
                view: View,
                group: TaskGroupSection,
                eventListener: TaskListener
            ) {
                // The popup is rebuilt on every tap, so the visibility of its items follows the
                // group captured at bind time.
                view.setOnClickListener { v ->
                    val popup = PopupMenu(v.context, view)
                    popup.menuInflater.inflate(R.menu.group_popup, popup.menu)

                    val sendSMS = popup.menu.findItem(R.id.send_sms)
                    val sendMail = popup.menu.findItem(R.id.send_email)
                    val shareTask = popup.menu.findItem(R.id.mark_all)
                    val unCategorizeTask = popup.menu.findItem(R.id.uncategorize_all_task)
                    val archiveTask = popup.menu.findItem(R.id.change_all_tasks)

                    // Allow SMS action only if a number is present
                    if (group.placeholder) {
                        // The placeholder never offers SMS, even when it has a number.
                        sendSMS.isVisible = false
                    } else if (group.number.isNullOrEmpty()) {
                        sendSMS?.isVisible = false
                    } else if (group.number?.length ?: 0 > 0) {
                        sendSMS.isVisible = true
                        sendSMS.setOnMenuItemClickListener {
                            // Opens SMS for group.number with an empty body. Returning false
                            // leaves the click unconsumed; the popup has no other item listener.
                            IntentHelper.sendSms(
                                v.context, group.number, "")
                            false
                        }
                    } else {
                        sendSMS.isVisible = false
                    }

                    // Allow Email action only if an email is present
                    if (group.email.isNullOrEmpty()) {
                        sendMail?.isVisible = false
                    } else if (group.email?.length ?: 0 > 0) {
                        sendMail.isVisible = true
                        sendMail.setOnMenuItemClickListener {
                            // Hands the address to IntentHelper.sendEmail with both of the other
                            // arguments empty.
                            IntentHelper.sendEmail(
                                v.context, group.email, "", "")
                            false
                        }
                    } else {
                        sendMail.isVisible = false
                    }

                    // Share task action
                    if (group.count == 0) {
                        // Hidden for groups with a count of 0; otherwise the mark_all item calls
                        // onCompleteAllInGroup.
                        shareTask.isVisible = false
                    } else {
                        shareTask.isVisible = true
                        shareTask.setOnMenuItemClickListener {
                            eventListener.onCompleteAllInGroup(group)
                            false
                        }
                    }

                    // Uncategorize all tasks
                    unCategorizeTask.setOnMenuItemClickListener {
                        // This item and the next keep the visibility the menu resource gives them
                        // and always call the listener.
                        eventListener.onMoveGroupToOwner(group)
                        false
                    }

                    // Change status of All tasks
                    archiveTask.setOnMenuItemClickListener {
                        eventListener.onMoveGroupToContact(group)
                        false
                    }
                    popup.show()
                }
            }
        }
    }

    companion object {
        /**
         * View type values; getItemViewType and onCreateViewHolder only compare against
         * ITEM_GROUP.
         */
        const val ITEM_GROUP = 2
        const val ITEM_CHILD = 1
        /**
         * Arrow rotation in degrees for the expanded and collapsed states.
         */
        private const val ROTATED_POSITION = 180f
        private const val INITIAL_POSITION = 0f
        /**
         * Group id that bindGroupViews treats as not a contact: such a group gets the folder icon
         * and no link to a contact.
         */
        private const val OWNER_CONTACT_ID = 1234567890L
    }
}

// TaskSectionDisplay is a Java class: this gives the adapters its data-class copy.
fun TaskSectionDisplay.copy(taskGroupSection: TaskGroupSection = this.taskGroupSection, tasks: List<TaskItem> = this.tasks) =
    TaskSectionDisplay(taskGroupSection, tasks)
