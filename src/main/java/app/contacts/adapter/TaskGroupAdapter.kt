/*
 * Shows one task group in a RecyclerView as a header row at position 0, followed, while expanded,
 * by one row per task. The adapter holds the group and its sorted tasks in section. updateSection
 * swaps in new data, and rebuildItems drops notes when the group hides them, then notifies removal
 * and reinsertion of the task rows. Expanding or collapsing goes through the isExpanded delegate,
 * which inserts or removes the task rows and rebinds the header. The two view holders fill their
 * rows on each bind and pass taps to the TaskListener; the header's toggles hand changed copies of
 * the group to that listener rather than to the adapter.
 */
package app.contacts.adapter

import android.content.res.ColorStateList
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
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
import androidx.constraintlayout.widget.ConstraintLayout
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
import app.ui.ids.ViewIds
import app.util2.FontLoader
import app.util2.IntentHelper
import com.dorrafen.application.R
import com.dorrafen.application.presentation.ui.ContactPictureView
import com.bumptech.glide.RequestManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.properties.Delegates

/**
 * query is read on every bind, so a new value shows only in rows bound after it is set;
 * eventListener and glideManager are handed to the holders on each bind.
 */
class TaskGroupAdapter(
    itemsGroup: TaskSectionDisplay,
    var query: String,
    private val eventListener: TaskListener,
    private val glideManager: RequestManager
) : RecyclerView.Adapter<TaskGroupAdapter.TaskGroupViewHolder>() {

    /**
     * Initial tasks, and those updateSection receives, are sorted with TaskCompletionComparator.
     */
    private var section = TaskSectionDisplay(
        itemsGroup.taskGroupSection, itemsGroup.tasks.sortedWith(TaskCompletionComparator())
    )

    /**
     * Also serves as the item id of the header row; see getItemId.
     */
    val headerId: Long
        get() = section.taskGroupSection.groupId

    /**
     * Counts every task in section, shown or not, so while collapsed it can exceed getItemCount()
     * - 1, which is then 0.
     */
    val childCount: Int
        get() = section.tasks.size

    /**
     * Seeded once from the group's isExpanded, and updateSection never changes it. The callback
     * runs after the new value is stored, so getItemCount already counts the rows being notified:
     * with 3 tasks, collapsing removes positions 1 to 3 and the count drops from 4 to 1. The
     * callback runs on each assignment, whether or not the value changed.
     */
    private var isExpanded: Boolean by Delegates.observable(section.taskGroupSection.isExpanded) { _, _, newValue ->
        if (newValue) {
            // Task rows start at 1 because position 0 is the header.
            notifyItemRangeInserted(1, section.tasks.size)
        } else {
            notifyItemRangeRemoved(1, section.tasks.size)
        }
        // The header is rebound so its arrow rotation, subtitle and click callback pick up the new
        // state.
        notifyItemChanged(0)
    }

    /**
     * Passed to the header holder, which calls it before reporting the toggle to the listener.
     */
    private val headerClickListener = View.OnClickListener { isExpanded = !isExpanded }

    // The history page's names for the header id, the child count and the expanded state (the
    // JVM names keep clear of the private property's accessors).
    fun getSectionId() = headerId

    /**
     * Same value as the childCount property.
     */
    fun getNodeChildCount() = childCount

    @JvmName("isSectionExpanded")
    fun isExpanded() = isExpanded

    /**
     * Assigns through the observable delegate, so the list is notified just as it is on a header
     * tap.
     */
    @JvmName("setSectionExpanded")
    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
    }

    /**
     * Leaves the notes out of a new group that shows none, as updateSection does for new tasks.
     */
    fun setup() = rebuildItems()

    /**
     * Consider the isNote property.
     */
    private fun rebuildItems() {
        // Nothing below the header shows while collapsed, so no rows are notified. The notes
        // filter is skipped too, so section keeps any notes until a call made while expanded.
        if (!isExpanded) {
            return
        }
        val newItems = if (section.taskGroupSection.isNotesEnabled) {
            // Both branches remove as many rows as the current section holds and then insert the
            // new list's rows.
            notifyItemRangeRemoved(1, section.tasks.size)
            section.tasks
        } else {
            notifyItemRangeRemoved(1, section.tasks.size)
            // Keeps only tasks whose isNote is 0 and stores the result, so later binds, counts and
            // updateSection's comparison all see the filtered list. With 5 tasks, 2 of them notes:
            // 5 rows are removed, 3 inserted, and the item count goes from 6 to 4. The dropped
            // notes come back only through a later updateSection.
            section = TaskSectionDisplay(section.taskGroupSection, section.tasks.filter { it.isNote == 0 })
            section.tasks
        }
        notifyItemRangeInserted(1, newItems.size)
    }

    /**
     * The header is always counted, so a collapsed or empty group still has one item.
     */
    override fun getItemCount() = if (isExpanded) section.tasks.size + 1 else 1

    /**
     * A position p above 0 maps to tasks[p - 1], the same offset onBindViewHolder uses; position 2
     * returns the uid of tasks[1].
     */
    override fun getItemId(position: Int) = if (position == 0) {
        section.taskGroupSection.groupId
    } else {
        section.tasks[position - 1].uid
    }

    /**
     * 2 marks the header and 1 a task row; onCreateViewHolder treats any type other than 2 as a
     * task row.
     */
    override fun getItemViewType(position: Int) = if (position == 0) {
        2
    } else {
        1
    }

    /**
     * The when covers both subclasses of the sealed holder; task rows subtract 1 to skip the
     * header at position 0.
     */
    override fun onBindViewHolder(holder: TaskGroupViewHolder, position: Int) {
        when (holder) {
            is TaskGroupViewHolder.ChildTaskViewHolder -> {
                holder.bind(section.tasks[position - 1], query, eventListener)
            }
            is TaskGroupViewHolder.GroupHeaderViewHolder -> {
                holder.bind(
                    section.taskGroupSection,
                    query,
                    isExpanded,
                    headerClickListener,
                    eventListener,
                    glideManager
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskGroupViewHolder {
        // Views are inflated with attachToRoot false because RecyclerView attaches them itself.
        val inflater = LayoutInflater.from(parent.context)
        val holder = if (viewType == 2) {
            val itemView = inflater.inflate(R.layout.item_group_task, parent, false)
            TaskGroupViewHolder.GroupHeaderViewHolder(itemView)
        } else {
            val itemView = inflater.inflate(R.layout.item_row_task, parent, false)
            TaskGroupViewHolder.ChildTaskViewHolder(itemView)
        }
        return holder
    }

    /**
     * Returns whether the group or the task list differs from what is held. The header is compared
     * with equals. The tasks are compared with areListsEqual against the stored list, which is
     * sorted and may have lost its notes, while the incoming list is as given. When anything
     * differs, the new tasks are sorted and rebuildItems refreshes the rows.
     */
    fun updateSection(taskGroupSection: TaskGroupSection, tasks: List<TaskItem>): Boolean {
        val headerEqual = taskGroupSection == section.taskGroupSection
        val childrenHeaders = section.tasks.areListsEqual(tasks)
        if (!headerEqual || !childrenHeaders) {
            section = TaskSectionDisplay(
                taskGroupSection, tasks.sortedWith(TaskCompletionComparator())
            )
            rebuildItems()
        }
        // Same condition as the if above, so true means section was replaced and rebuildItems was
        // called.
        return !headerEqual || !childrenHeaders
    }

    /**
     * Both holders find their views by id on every bind, so each bind must set every property a
     * recycled view may still carry from an earlier item.
     */
    sealed class TaskGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        protected fun underlineText(textView: TextView) {
            // Built from toString, which drops any spans the text had, so this must run before
            // highlightText or any other span styling.
            val content = SpannableString(textView.text.toString())
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            textView.text = content
        }

        /**
         * Task row holder: bind only forwards to bindFields with the holder's own itemView.
         */
        class ChildTaskViewHolder(itemView: View) : TaskGroupViewHolder(
            itemView
        ) {

            /**
             * Formats reminder times relative to now; one is made per holder, with the default
             * locale at creation.
             */
            private val timeFormatter = org.ocpsoft.prettytime.PrettyTime(Locale.getDefault())

            fun bind(
                child: TaskItem,
                query: String,
                eventListener: TaskListener
            ) {
                bindFields(child, itemView, query, eventListener)
            }

            /**
             * A state list uses the first entry whose states fit, so the unchecked entry (negative
             * state_checked) comes first and the checked one second. Both colours are resolved
             * colour ints, not resource ids.
             */
            fun setCheckTint(
                checkBox: AppCompatCheckBox,
                normalColor: Int,
                checkedColor: Int
            ) {
                val checkedList = ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                    ), intArrayOf(normalColor, checkedColor)
                )
                // Applied through AppCompat's support tint so it works on the compat checkbox.
                checkBox.supportButtonTintList = checkedList
            }

            /**
             * Takes a colour resource id and returns a resolved colour int. status true ignores
             * color and uses task_green; resolveTint(false, c) resolves c itself.
             */
            fun resolveTint(status: Boolean, color: Int): Int {
                var oldColor = color
                if (status) {
                    oldColor = R.color.task_green
                }
                return ContextCompat.getColor(itemView.context, oldColor)
            }

            /**
             * Sets or clears the strike-through on title, subtitle and ago from the checkbox's
             * current checked state, so it must run after that state is set. It ends by reapplying
             * the tint from child.color.
             */
            fun applyStrikeThrough(child: TaskItem) {
                itemView.findViewById<TextView>(ViewIds.title).paintFlags =
                    if (itemView.findViewById<AppCompatCheckBox>(ViewIds.completeCheckbox).isChecked) {
                        itemView.findViewById<TextView>(ViewIds.title).paintFlags or STRIKE_THRU_TEXT_FLAG
                    } else {
                        itemView.findViewById<TextView>(ViewIds.title).paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                    }
                itemView.findViewById<TextView>(ViewIds.subtitle).paintFlags =
                    if (itemView.findViewById<AppCompatCheckBox>(
                            ViewIds.completeCheckbox
                        ).isChecked
                    ) {
                        itemView.findViewById<TextView>(ViewIds.subtitle).paintFlags or STRIKE_THRU_TEXT_FLAG
                    } else {
                        itemView.findViewById<TextView>(ViewIds.subtitle).paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                    }
                itemView.findViewById<TextView>(ViewIds.ago).paintFlags =
                    if (itemView.findViewById<AppCompatCheckBox>(
                            ViewIds.completeCheckbox
                        ).isChecked
                    ) {
                        itemView.findViewById<TextView>(ViewIds.ago).paintFlags or STRIKE_THRU_TEXT_FLAG
                    } else {
                        itemView.findViewById<TextView>(ViewIds.ago).paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                    }

                // Same tint bindFields applies: unchecked uses the task's colour, checked uses
                // task_green.
                setCheckTint(
                    itemView.findViewById(ViewIds.completeCheckbox),
                    resolveTint(false, child.color),
                    resolveTint(true, child.color)
                )
            }

            fun bindFields(
                child: TaskItem,
                itemView: View,
                query: String,
                eventListener: TaskListener
            ) {
                // Row taps go to onEditTask with the task captured at this bind.
                itemView.findViewById<ConstraintLayout>(ViewIds.container)
                    .setOnClickListener { eventListener.onEditTask(child) }
                // Clears the previous bind's listener before isChecked is set. Otherwise, setting
                // the state of a recycled checkbox would fire completion or reopen for the task
                // bound before.
                itemView.findViewById<AppCompatCheckBox>(ViewIds.completeCheckbox)
                    .setOnCheckedChangeListener(null)
                // Parsed as (completed ?: 0) > 0, so a null, zero or negative completed value
                // shows unchecked.
                val isChecked = child.completed ?: 0 > 0
                itemView.findViewById<AppCompatCheckBox>(ViewIds.completeCheckbox).isChecked = isChecked

                // Only title and subtitle are cleared here; the ago line is cleared after the
                // schedule text is set.
                if (!isChecked) {
                    itemView.findViewById<TextView>(ViewIds.title).paintFlags =
                        itemView.findViewById<TextView>(ViewIds.title).paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                    itemView.findViewById<TextView>(ViewIds.subtitle).paintFlags =
                        itemView.findViewById<TextView>(ViewIds.subtitle).paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                } else {
                    // The checkbox is already checked, so this adds the strike to title, subtitle
                    // and ago.
                    applyStrikeThrough(child)
                }

                itemView.findViewById<TextView>(ViewIds.title).text = child.title
                // A marquee scrolls only when the text is single-line and selected; a repeat limit
                // of -1 repeats it without end.
                itemView.findViewById<TextView>(ViewIds.title).ellipsize = TextUtils.TruncateAt.MARQUEE
                itemView.findViewById<TextView>(ViewIds.title).isSingleLine = true
                itemView.findViewById<TextView>(ViewIds.title).marqueeRepeatLimit = -1
                itemView.findViewById<TextView>(ViewIds.title).isSelected = true
                // Priority 1 gets the filled star; for any other priority the star is hidden.
                itemView.findViewById<ImageView>(ViewIds.important)
                    .setImageResource(
                        if (child.priority == 1) {
                            R.drawable.ic_star_filled
                        } else {
                            R.drawable.ic_star_empty
                        }
                    )
                itemView.findViewById<ImageView>(ViewIds.important).visibility =
                    if (child.priority == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                val priority = child.priority == 1
                // Priority 1 also gets its own title colour and a bold italic face; other tasks
                // get the plain colour and a normal face.
                itemView.findViewById<TextView>(ViewIds.title).setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        if (priority) {
                            R.color.subtask_title_priority
                        } else {
                            R.color.subtask_title
                        }
                    )
                )
                FontLoader.applyTypeface(
                    itemView.context,
                    if (priority) Typeface.BOLD_ITALIC else Typeface.NORMAL,
                    itemView.findViewById(ViewIds.title)
                )
                // Resetting text and colour here also undoes the blue underlined link styling from
                // a previous bind.
                itemView.findViewById<TextView>(ViewIds.subtitle).text = child.subtitle
                itemView.findViewById<TextView>(ViewIds.subtitle).setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.todo_light_gray)
                )

                // A plain subtitle tap acts like a tap on the row container; a link below takes
                // its own colour and tap.
                itemView.findViewById<TextView>(ViewIds.subtitle).setOnClickListener {
                    itemView.findViewById<ConstraintLayout>(ViewIds.container)
                        .performClick()
                }
                // With a search query, both lines are highlighted and link detection is skipped,
                // so a URL subtitle stays gray and a tap on it still edits the task.
                if (query.isNotEmpty()) {
                    itemView.findViewById<TextView>(ViewIds.title).highlightText(query)
                    itemView.findViewById<TextView>(ViewIds.subtitle).highlightText(query)
                } else {
                    // matches() needs the whole trimmed subtitle to be a web URL; a URL with other
                    // words around it is left as plain text.
                    itemView.findViewById<TextView>(ViewIds.subtitle).text?.let { text ->
                        if (Patterns.WEB_URL.matcher(text.trim()).matches()) {
                            itemView.findViewById<TextView>(ViewIds.subtitle)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.url_blue
                                    )
                                )
                            // The subtitle is wrapped in u tags and parsed as HTML to underline
                            // it, so the row then shows the parsed text rather than
                            // child.subtitle.
                            val htmlText =
                                String.format("<u>%s</u>", itemView.findViewById<TextView>(ViewIds.subtitle).text)

                            itemView.findViewById<TextView>(ViewIds.subtitle)
                                .text = Html.fromHtml(htmlText)
                            // Replaces the edit-forwarding listener set above and passes the
                            // displayed text to onOpenLink.
                            itemView.findViewById<TextView>(ViewIds.subtitle)
                                .setOnClickListener {
                                    eventListener.onOpenLink(
                                        itemView.findViewById<TextView>(ViewIds.subtitle)
                                            .text
                                            .toString()
                                    )
                                }
                        }
                    }
                }

                val child_color = child.color
                // The tint is set on every bind, checked or not, because recycled checkboxes keep
                // the previous task's tint.
                setCheckTint(
                    itemView.findViewById(ViewIds.completeCheckbox),
                    resolveTint(false, child_color),
                    resolveTint(true, child_color)
                )

                // Notes hide the checkbox, and its change listener stays null from the clearing
                // above.
                if (child.isNote == 1) {
                    itemView.findViewById<AppCompatCheckBox>(ViewIds.completeCheckbox).visibility = View.GONE
                } else {
                    itemView.findViewById<AppCompatCheckBox>(ViewIds.completeCheckbox).visibility =
                        View.VISIBLE
                    // Set only after the bound state is in place, so it fires for later changes
                    // and not for this bind's own setting.
                    itemView.findViewById<AppCompatCheckBox>(ViewIds.completeCheckbox)
                        .setOnCheckedChangeListener { completeCheckbox, isChecked ->
                            if (isChecked) {
                                // The strike shows at once, and onCompleteTask runs 500 ms later
                                // with the task captured at this bind, even if the row has been
                                // rebound in the meantime.
                                applyStrikeThrough(child)
                                completeCheckbox?.postDelayed({
                                    eventListener.onCompleteTask(
                                        child
                                    )
                                }, 500)
                            } else {
                                // Unchecking clears only the title and subtitle strike; the ago
                                // strike added by applyStrikeThrough stays until the next bind.
                                // onReopenTask follows after the same 500 ms delay.
                                itemView.findViewById<TextView>(ViewIds.title).paintFlags =
                                    itemView.findViewById<TextView>(ViewIds.title).paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                                itemView.findViewById<TextView>(ViewIds.subtitle).paintFlags =
                                    itemView.findViewById<TextView>(ViewIds.subtitle).paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                                completeCheckbox?.postDelayed(
                                    { eventListener.onReopenTask(child) },
                                    500
                                )
                            }
                        }
                }

                // The pattern gives day, short month name, year and a 12-hour time with seconds
                // and the AM/PM marker, in the default locale; Date reads the values as
                // milliseconds since the epoch.
                val simpleDateFormat = SimpleDateFormat("dd MMM yyyy hh:mm:ss aa", Locale.getDefault())
                val scheduleText = StringBuilder()
                // Completed tasks show "Completed:" with the formatted completion time in the ago
                // line.
                if (isChecked) {
                    if (child.completed != null) {
                        child.completed?.let { completed ->
                            val completionDate = simpleDateFormat.format(Date(completed.toLong()))
                            val agoText = "Completed: $completionDate"
                            itemView.findViewById<TextView>(ViewIds.ago).text = agoText
                            itemView.findViewById<TextView>(ViewIds.ago).visibility = View.VISIBLE
                        }
                    } else {
                        itemView.findViewById<TextView>(ViewIds.ago).visibility = View.INVISIBLE
                    }
                } else {
                    // Open tasks build up to two lines: "Scheduled at" with the calendar start
                    // time, ending in a space and a newline, then "Reminder at" with a relative
                    // time when alarm is above 0.
                    child.calendar?.startTime?.let {
                        scheduleText.append("Scheduled at ")
                        scheduleText.append(simpleDateFormat.format(Date(it.toLong())))
                        scheduleText.append(" \n")
                    }

                    child.alarm?.let {
                        if (it.toLong() > 0) {
                            scheduleText.append("Reminder at ")
                            scheduleText.append(timeFormatter.format(Date(it.toLong())))
                        }
                    }

                    // With neither a start time nor a positive alarm, the ago line is GONE and
                    // takes no space.
                    if (scheduleText.isEmpty()) {
                        itemView.findViewById<TextView>(ViewIds.ago).visibility = View.GONE
                    } else {
                        itemView.findViewById<TextView>(ViewIds.ago).text = scheduleText.toString()
                        itemView.findViewById<TextView>(ViewIds.ago).visibility = View.VISIBLE
                    }
                }

                // Cleared on every bind, after applyStrikeThrough may have set it, so a completed
                // row shows its ago line unstruck until the checkbox is toggled.
                itemView.findViewById<TextView>(ViewIds.ago).paintFlags =
                    itemView.findViewById<TextView>(ViewIds.ago).paintFlags and STRIKE_THRU_TEXT_FLAG.inv()

                // Parsed as (eventId ?: 0) > 0, so the icon shows only for a positive event id.
                itemView.findViewById<ImageView>(ViewIds.calendar).visibility =
                    if (child.eventId ?: 0 > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // The listener gets child.eventId as stored, not the defaulted value above.
                itemView.findViewById<ImageView>(ViewIds.calendar)
                    .setOnClickListener {
                        eventListener.onOpenCalendarEvent(
                            child.eventId
                        )
                    }

                // Shown only for a non-empty address. The tap passes the whole location and does
                // nothing when location is null.
                itemView.findViewById<ImageView>(ViewIds.directions).visibility =
                    if (child.location?.address.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                itemView.findViewById<ImageView>(ViewIds.directions)
                    .setOnClickListener {
                        child.location?.let { location ->
                            eventListener.onCoordinatesSelected(
                                location
                            )
                        }
                    }

                // The notes icon marks a note row, which also has no checkbox.
                itemView.findViewById<ImageView>(ViewIds.notes).visibility =
                    if (child.isNote == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                Log.d("Child View", "Attachments size: " + child.attachments)

                // Null or empty attachments hide the icon; otherwise the tap passes the list as
                // read at click time.
                if (child.attachments.isNullOrEmpty()) {
                    itemView.findViewById<ImageView>(ViewIds.attachment).visibility = View.GONE
                } else {
                    itemView.findViewById<ImageView>(ViewIds.attachment)
                        .setOnClickListener {
                            eventListener.onAttachmentsChanged(child.attachments!!)
                        }
                    itemView.findViewById<ImageView>(ViewIds.attachment).visibility = View.VISIBLE
                }
            }
        }

        /**
         * Header row holder: the group's title and picture, the expand arrow, the notes and
         * history toggles and, for some groups, the more menu.
         */
        class GroupHeaderViewHolder(itemView: View) : TaskGroupViewHolder(
            itemView
        ) {
            /**
             * bindHeader reads this to decide whether the subtitle is shown, so it must hold the
             * current state first.
             */
            private var expandedState = false

            /**
             * INVISIBLE keeps the icons' layout space; bindHeader shows only a contact group's more
             * menu again.
             */
            init {
                itemView.findViewById<ImageView>(ViewIds.viewHistory).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(ViewIds.viewNotes).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(ViewIds.newTask).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(ViewIds.more).visibility = View.INVISIBLE
            }

            fun bind(
                header: TaskGroupSection,
                query: String,
                expanded: Boolean,
                headerClickListener: View.OnClickListener,
                eventListener: TaskListener,
                glideManager: RequestManager
            ) {
                // Must come before bindHeader, which reads expandedState.
                expandedState = expanded
                bindHeader(
                    header,
                    itemView,
                    query,
                    eventListener,
                    glideManager
                )
                // Toggles the adapter first, then reports the new state. expanded is the value at
                // bind time, so a row bound expanded reports 0 and a collapsed one reports 1. The
                // toggle rebinds the header through notifyItemChanged(0), so the next tap sees the
                // updated value.
                val listener = View.OnClickListener {
                    headerClickListener.onClick(itemView)
                    eventListener.onToggleGroup(
                        header,
                        if (expanded) 0 else 1
                    )
                }

                // The whole row and the arrow share this listener, so a tap on either toggles
                // once.
                itemView.setOnClickListener(listener)
                itemView.findViewById<ImageView>(ViewIds.expandImage)
                    .setOnClickListener(listener)
                // The arrow is turned 180 degrees while expanded and 0 while collapsed.
                itemView.findViewById<ImageView>(ViewIds.expandImage).rotation = if (expanded) {
                    180f
                } else {
                    0f
                }
            }

            /**
             * Builds a fresh popup on every tap, so each item's visibility follows the group
             * captured at the last bind.
             */
            private fun setMoreListener(
                view: View,
                group: TaskGroupSection,
                eventListener: TaskListener
            ) {
                view.setOnClickListener { containerView ->
                    val popup = PopupMenu(containerView.context, view)
                    popup.menuInflater.inflate(R.menu.group_popup, popup.menu)
                    val menuItem1 = popup.menu.findItem(R.id.send_sms)
                    val menuItem2 = popup.menu.findItem(R.id.send_email)
                    val menuItem3 = popup.menu.findItem(R.id.mark_all)
                    val menuItem4 = popup.menu.findItem(R.id.uncategorize_all_task)
                    val menuItem5 = popup.menu.findItem(R.id.change_all_tasks)

                    // SMS needs a non-placeholder group with a number, email only an address, and
                    // complete-all a non-zero count. The two move items keep the visibility the
                    // menu resource gives them.
                    if (!group.isPlaceholder && !group.number.isNullOrEmpty()) {
                        menuItem1.isVisible = true
                        menuItem1.setOnMenuItemClickListener {
                            IntentHelper.sendSms(
                                containerView.context,
                                group.number,
                                ""
                            )
                            // Returning false leaves the click unconsumed, so other handlers of
                            // the menu item may still run.
                            false
                        }
                    } else {
                        menuItem1.isVisible = false
                    }

                    if (!group.email.isNullOrEmpty()) {
                        menuItem2.isVisible = true
                        menuItem2.setOnMenuItemClickListener {
                            IntentHelper.sendEmail(
                                containerView.context,
                                group.email,
                                "",
                                ""
                            )
                            false
                        }
                    } else {
                        menuItem2.isVisible = false
                    }

                    if (group.count != 0) {
                        menuItem3.isVisible = true
                        menuItem3.setOnMenuItemClickListener {
                            eventListener.onCompleteAllInGroup(group)
                            false
                        }
                    } else {
                        menuItem3.isVisible = false
                    }

                    menuItem4.setOnMenuItemClickListener {
                        eventListener.onMoveGroupToOwner(group)
                        false
                    }

                    menuItem5.setOnMenuItemClickListener {
                        eventListener.onMoveGroupToContact(group)
                        false
                    }
                    // The popup is anchored to the more icon itself.
                    popup.show()
                }
            }

            /**
             * Shown icons get the accent tint, on option gray when their toggle is on or shade
             * gray when off; hidden ones get light gray on shade gray. A null view is skipped. It
             * serves both the notes and history icons, whose on state arrives as notesEnabled.
             */
            protected fun tintIcons(view: ImageView?, notesEnabled: Boolean, visible: Boolean) {
                if (visible) {
                    if (notesEnabled) {
                        view?.setBackgroundColorRes(R.color.node_option_gray)
                    } else {
                        view?.setBackgroundColorRes(R.color.node_shade_gray)
                    }
                    view?.setTintColor(R.color.colorAccent)
                } else {
                    view?.setTintColor(R.color.todo_light_gray)
                    view?.setBackgroundColorRes(R.color.node_shade_gray)
                }
            }

            fun bindHeader(
                group: TaskGroupSection,
                itemView: View,
                query: String,
                eventListener: TaskListener,
                glideManager: RequestManager
            ) {
                // group.color is used as a colour resource id.
                itemView.findViewById<View>(ViewIds.status).setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        group.color
                    )
                )
                // The counter shows countHistory, and the subtitle logic below reads that counter
                // text back.
                itemView.findViewById<TextView>(ViewIds.counter).text = group.countHistory.toString()

                var firstText = group.title
                // For real groups, the subtitle is blank when expanded or when the counter reads
                // 0; otherwise it shows group.subtitle on one selected line. Placeholders get
                // fixed strings for both title and subtitle.
                if (!group.isPlaceholder) {
                    if (expandedState || itemView.findViewById<TextView>(ViewIds.counter).text == "0"
                    ) {
                        itemView.findViewById<TextView>(ViewIds.subtitle).text = ""
                    } else {
                        val count = itemView.findViewById<TextView>(ViewIds.counter).text
                        if (count.isNotEmpty()) {
                            itemView.findViewById<TextView>(ViewIds.subtitle).text = group.subtitle
                            itemView.findViewById<TextView>(ViewIds.subtitle).isSingleLine = true
                            itemView.findViewById<TextView>(ViewIds.subtitle).isSelected = true
                        } else {
                            itemView.findViewById<TextView>(ViewIds.subtitle).text = ""
                        }
                    }
                } else {
                    firstText = itemView.context.getString(R.string.section_tasks)
                    itemView.findViewById<TextView>(ViewIds.subtitle).text = itemView.context.getString(
                        R.string.hint_not_labelled
                    )
                }
                itemView.findViewById<TextView>(ViewIds.title).text = firstText
                if (!group.isPlaceholder) {
                    // Underlining rebuilds the text without spans, so it has to precede the query
                    // highlight below.
                    underlineText(itemView.findViewById<TextView>(ViewIds.title))
                }

                if (query.isNotEmpty()) {
                    itemView.findViewById<TextView>(ViewIds.title).highlightText(query)
                }

                // Contact groups have an id other than the fixed one and no category; their title
                // and picture both open the contact.
                if (group.id != 1234567890L && group.categoryId == null) {
                    itemView.findViewById<TextView>(ViewIds.title)
                        .setOnClickListener { eventListener.onOpenContact(group.id) }
                    val contactImage = itemView.findViewById<ContactPictureView>(ViewIds.contactImage)
                    // When the picture view is absent, the folder icon is left as it was too.
                    contactImage?.run {
                        this.makeVisible()
                        itemView.findViewById<ImageView>(ViewIds.contactFolder)?.hide()
                        this.identifier = group.title
                        // isDefault marks a group with no image, for which Glide loads the
                        // anonymous drawable.
                        this.isDefault = group.image == null
                        setOnClickListener { eventListener.onOpenContact(group.id) }

                        // The signature is the current time, so each bind forms a new cache key
                        // and the image is loaded again rather than taken from the cache.
                        glideManager.load(group.image ?: R.drawable.ic_anonymous_64dp)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).apply(
                                com.bumptech.glide.request.RequestOptions.signatureOf(com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis().toString()))
                            ).placeholder(R.drawable.ic_anonymous_64dp)
                            .into(contactImage)
                    }
                } else if (!group.isPlaceholder) {
                    // Non-placeholder groups that are not contacts show the folder icon in place
                    // of the picture.
                    itemView.findViewById<ContactPictureView>(ViewIds.contactImage)?.hide()
                    itemView.findViewById<ImageView>(ViewIds.contactFolder)?.makeVisible()
                    itemView.findViewById<ImageView>(ViewIds.contactFolder)?.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.findViewById<ImageView>(ViewIds.contactFolder).context,
                            R.drawable.ic_folder
                        )
                    )
                } else {
                    // Placeholders lose the title tap and show neither picture nor folder.
                    itemView.findViewById<TextView>(ViewIds.title).setOnClickListener(null)
                    itemView.findViewById<ContactPictureView>(ViewIds.contactImage).hide()
                    itemView.findViewById<ImageView>(ViewIds.contactFolder).hide()
                }

                // The new-task listener is set for every group.
                itemView.findViewById<ImageView>(ViewIds.newTask)?.setOnClickListener {
                    eventListener.onAddTaskToGroup(group)
                }

                // The notes toggle works only when the group has notes. A tap tints the icon at
                // once for the flipped state and hands the listener a copy, expanded and with
                // notes flipped, plus this row's adapter position read at tap time. The held group
                // is not changed here.
                if (group.notesCount > 0) {
                    itemView.findViewById<ImageView>(ViewIds.viewNotes)?.isEnabled = true
                    tintIcons(itemView.findViewById(ViewIds.viewNotes), group.isNotesEnabled, true)
                    itemView.findViewById<ImageView>(ViewIds.viewNotes)?.setOnClickListener {
                        val newGroup: TaskGroupSection =
                            group.copy(isExpanded = true, isNotesEnabled = !group.isNotesEnabled)
                        tintIcons(
                            itemView.findViewById<ImageView>(ViewIds.viewNotes),
                            newGroup.isNotesEnabled,
                            newGroup.notesCount > 0
                        )
                        eventListener.onToggleNotesOrHistory(newGroup, absoluteAdapterPosition)
                    }
                } else {
                    itemView.findViewById<ImageView>(ViewIds.viewNotes)?.isEnabled = false
                    tintIcons(itemView.findViewById(ViewIds.viewNotes), group.isNotesEnabled, false)
                }

                // Works like the notes toggle, using historyCount and isHistoryEnabled.
                if (group.historyCount > 0) {
                    itemView.findViewById<ImageView>(ViewIds.viewHistory)?.isEnabled = true
                    tintIcons(itemView.findViewById<ImageView>(ViewIds.viewHistory)!!, group.isHistoryEnabled, true)
                    itemView.findViewById<ImageView>(ViewIds.viewHistory).setOnClickListener {
                        val newGroup: TaskGroupSection =
                            group.copy(isExpanded = true, isHistoryEnabled = !group.isHistoryEnabled)
                        tintIcons(
                            itemView.findViewById<ImageView>(ViewIds.viewHistory),
                            newGroup.isHistoryEnabled,
                            newGroup.historyCount > 0
                        )
                        eventListener.onToggleNotesOrHistory(newGroup, absoluteAdapterPosition)
                    }
                } else {
                    itemView.findViewById<ImageView>(ViewIds.viewHistory)?.isEnabled = false
                    tintIcons(itemView.findViewById<ImageView>(ViewIds.viewHistory)!!, group.isHistoryEnabled, false)
                }

                // The more menu hides for category groups and placeholders and shows for any other
                // group, the fixed-id group included.
                if (group.categoryId != null || group.isPlaceholder) {
                    itemView.findViewById<ImageView>(ViewIds.more)?.makeInvisible()
                } else {
                    itemView.findViewById<ImageView>(ViewIds.more)?.let {
                        // Shown as the task list's groups show it: its menu holds the group's jobs.
                        it.makeVisible()
                        setMoreListener(
                            it,
                            group,
                            eventListener
                        )
                    }
                }
            }
        }
    }
}
