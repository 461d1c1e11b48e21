/*
 * Edits one task or note and writes it back through ManageTaskViewModel. The intent picks the
 * start: an edit id above 0 runs the calendar sync and then loads that task; otherwise the form
 * starts empty under the category or contact passed in, or under ME. View model results arrive as
 * OperationState values through the LiveData observed in onCreate, and the public methods taking
 * an OperationState fill the form or move the flow on. The form's state sits in the fields below,
 * above all taskId, group and three Calendar objects that the pickers change in place and that
 * showTimes and toTaskItem read. A save goes saveTask, toTaskItem, addOrUpdateTask; once
 * afterTaskChanged has asked expandCategory, afterExpandFlagUpdated sets the result and finishes.
 */
package com.dorrafen.application.presentation.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.domain.core.Result as OperationState
import app.error.Failure
import app.livedata.LiveDataExtKt.observeData
import app.model3.BaseCategorizeDisplay
import app.model3.CalendarDisplay
import app.model3.CategoryDisplay
import app.model3.ContactDisplay
import app.model3.TaskCategory
import app.model3.TaskContact
import app.model3.TaskItem
import app.model3.TaskLocationDisplay
import app.presentation.base.ManageTaskActivityBase
import app.util2.Permissions
import com.bumptech.glide.RequestManager
import com.dorrafen.application.R
import com.dorrafen.application.imagespreview.activity.ImagePreviewActivity
import com.dorrafen.application.imagespreview.ui.AttachmentContainer
import com.dorrafen.application.peopletodo.alarm_manager.PAAlarmManager
import com.dorrafen.application.presentation.viewModel.ManageTaskViewModel
import com.dorrafen.application.util.IntentUtils
import kotlinx.android.synthetic.main.activity_manage_task.*
import pub.devrel.easypermissions.EasyPermissions
import java.io.FileOutputStream
import java.text.DateFormat
import java.util.Calendar

/**
 * The task screen: adds, edits, stars, shares and deletes a task or a note of a contact, a
 * category or the owner (ME), with its reminder, phone-calendar event, place and photos. It
 * answers RESULT_OK once the task is saved or deleted.
 */
class ManageTaskActivity : ManageTaskActivityBase(), AttachmentContainer.Listener {

    companion object {
        private const val EXTRA_TASK_EDIT_ID = "extra_task_edit_id"
        private const val EXTRA_TASK_IS_NOTE = "extra_task_is_note"
        private const val EXTRA_TASK_CONTACT_ID = "extra_task_contact_id"
        private const val EXTRA_TASK_CATEGORY_ID = "extra_task_category_id"
        /**
         * Read only when there is no edit id; its text becomes the starting title.
         */
        private const val EXTRA_TASK_QUERY = "extra_task_query"
        // the owner's own contact, "ME"
        private const val ME = 1234567890L
        // the speech inputs' and the place search's request codes
        private const val SPEECH_TITLE = 1003
        private const val SPEECH_DESCRIPTION = 1004
        private const val PLACE = 1005
        // a phone-calendar event's reminder, in minutes before it starts
        private const val CALENDAR_REMINDER_MINUTES = 10

        /** A new task or note. */
        fun newIntent(context: Context, isNote: Boolean): Intent =
            Intent(context, ManageTaskActivity::class.java).putExtra(EXTRA_TASK_IS_NOTE, isNote)

        /** A new task or note whose title starts as the search query. */
        fun createIntent(context: Context, isNote: Boolean, query: String): Intent =
            newIntent(context, isNote).putExtra(EXTRA_TASK_QUERY, query)

        /** A new task of a task list's group: its contact, or its category. */
        fun groupIntent(context: Context, contactId: Long, categoryId: Long?): Intent =
            newIntent(context, false).putExtra(EXTRA_TASK_CONTACT_ID, contactId)
                .putExtra(EXTRA_TASK_CATEGORY_ID, categoryId)

        /** A saved task or note, as a task list's row opens it (the reminder's notification too). */
        fun editIntent(context: Context, taskId: Long, isNote: Boolean): Intent =
            Intent(context, ManageTaskActivity::class.java).putExtra(EXTRA_TASK_EDIT_ID, taskId)
                .putExtra(EXTRA_TASK_IS_NOTE, isNote)
    }

    // set by ManageTaskFieldBinder
    lateinit var alarmManager: PAAlarmManager
    /**
     * Handed to the contact and category search's adapter in onCreate.
     */
    lateinit var glideManager: RequestManager

    /**
     * Scoped to this activity by viewModels(), so it and its LiveData outlive a configuration
     * change.
     */
    val viewModel: ManageTaskViewModel by viewModels()

    /**
     * 0 for a new task. Above 0 it is the edit id, which shows the delete item, becomes the saved
     * item's id and, cut to an Int, is the key its alarm is cancelled under.
     */
    private var taskId = 0L
    /**
     * Starts from the intent, then showTask replaces it with the loaded task's own flag.
     */
    private var isNote = false
    /**
     * The star sets only 0 or 1; a loaded task may bring any value, and any value above 0 shows
     * the filled star, so the next tap sets it to 0.
     */
    private var priority = 0
    // the contact, category or ME that the task is saved under
    private var group: BaseCategorizeDisplay? = null
    // the task as loaded, for what the screen does not edit (created, completed)
    private var task: TaskItem? = null
    /**
     * The loaded task's phone-calendar event id, passed unchanged into the saved item; null for a
     * new task.
     */
    private var eventId: Long? = null
    /**
     * The loaded event's calendar, used only to preselect the spinner once the calendars arrive;
     * the saved calendar is read from the spinner instead.
     */
    private var calendarId: Long? = null
    private var location: TaskLocationDisplay? = null
    /**
     * Calendar names to ids. Empty until the view model's list arrives, and onCalendarSwitched
     * fetches only while it is empty, so it is loaded once per screen.
     */
    private var calendars: Map<String, Long> = emptyMap()
    /**
     * Defaults relative to opening time: opened at 14:20, the reminder and the event start at
     * 15:20 and the event ends at 16:20. The pickers change these objects in place.
     */
    private val reminder = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }
    private val eventStart = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }
    private val eventEnd = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_task)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // 0 when the intent carries no edit id, which makes this a new task.
        taskId = intent.getLongExtra(EXTRA_TASK_EDIT_ID, 0L)
        isNote = intent.getBooleanExtra(EXTRA_TASK_IS_NOTE, false)
        supportActionBar?.title = getString(if (isNote) R.string.title_note else R.string.title_task)

        // The observers are attached before the load calls at the end of onCreate, so the first
        // results of those requests are seen.
        observeData(viewModel.failures, this, FailureHandler(this))
        observeData(viewModel.contacts, this, ContactsFetchedHandler(this))
        observeData(viewModel.contactDetailsLiveData(), this, ContactDetailsHandler(this))
        observeData(viewModel.categoryDetailsLiveData(), this, ContactWithTaskOpenHandler(this))
        observeData(viewModel.syncLiveData(), this, TaskAndCalendarSyncHandler(this))
        observeData(viewModel.detailsLiveData(), this, TaskDetailsHandler(this))
        observeData(viewModel.retrieveCalendarsLiveData(), this, CalendarSpinnerSetupHandler(this))
        observeData(viewModel.addTaskLiveData(), this, TaskChangedHandler(this))
        observeData(viewModel.updateTaskLiveData(), this, ToggleAllSectionsHandler(this))
        observeData(viewModel.expandResultLiveData(), this, ExpandFlagUpdatedHandler(this))
        observeData(viewModel.deleteResultLiveData(), this, TaskDeletedHandler(this))
        // Whatever the view model posts here goes straight to the alarm manager to be scheduled,
        // with no handler in between.
        observeData(viewModel.selectedTaskLiveData(), this) { alarmManager.scheduleAlarm(this, it) }

        // A picked contact or category reaches onCategorizeItemSelected and becomes the task's
        // group.
        search_categorize_contact.initAdapter(glideManager, CategorizeItemSelectedHandler(this))
        titleSpeechInput.setOnClickListener { listen(SPEECH_TITLE) }
        descriptionSpeechInput.setOnClickListener { listen(SPEECH_DESCRIPTION) }
        // Hiding the reminder fields keeps the chosen time; toTaskItem reads the switch, not the
        // visibility, to decide whether an alarm is saved.
        alarmSwitch.setOnCheckedChangeListener { _, on -> reminderContainer.visibility = visibleIf(on) }
        reminderStartDate.setOnClickListener { pickDate(reminder) }
        reminderStartTime.setOnClickListener { pickTime(reminder) }
        // Turning it on may fetch the calendars or ask for the calendar permission first (request
        // 203).
        calendarSwitch.setOnCheckedChangeListener { _, on -> onCalendarSwitched(on) }
        calendarFromStartDate.setOnClickListener { pickDate(eventStart) }
        calendarFromStartTime.setOnClickListener { pickTime(eventStart) }
        calendarToStartDate.setOnClickListener { pickDate(eventEnd) }
        calendarToStartTime.setOnClickListener { pickTime(eventEnd) }
        placeAddress.setOnClickListener {
            startActivityForResult(SearchLocationActivity.createIntent(this), PLACE)
        }
        // A null place clears the label, and toTaskItem then saves no location.
        clearAddress.setOnClickListener { showLocation(null) }
        // Taps on the container's attach button and photos come back through onAttachClicked and
        // onViewPhoto.
        attachmentContainer.listener = this
        txtSaveTask.setOnClickListener { saveTask() }

        if (taskId > 0) {
            // The sync unlinks a task from its phone-calendar event if that is gone; then it loads.
            viewModel.syncTasks()
        } else {
            // A null query, as newIntent and groupIntent give, leaves the title empty.
            taskEditText.setText(intent.getStringExtra(EXTRA_TASK_QUERY))
            // A category id above 0 wins; otherwise the contact extra is used, and with neither
            // the task goes under ME.
            val categoryId = intent.getLongExtra(EXTRA_TASK_CATEGORY_ID, 0L)
            if (categoryId > 0) {
                viewModel.categoryDetailsFor(categoryId)
            } else {
                viewModel.contactDetailsFor(intent.getLongExtra(EXTRA_TASK_CONTACT_ID, ME))
            }
        }
        // The pickers redraw the six date and time labels only on a change, so the defaults are
        // shown here once.
        showTimes()
    }

    /**
     * Rebuilt by invalidateOptionsMenu after a star tap and after a task loads, so the star icon
     * and the delete item follow priority and taskId.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit_task_menu, menu)
        menu.findItem(R.id.edit_task_menu_star)
            .setIcon(if (priority > 0) R.drawable.ic_star_filled else R.drawable.ic_star_empty)
        // only a saved task can be deleted
        menu.findItem(R.id.edit_task_menu_delete).isVisible = taskId > 0
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.edit_task_menu_star -> {
                // Any priority above 0 becomes 0, and 0 becomes 1.
                priority = if (priority > 0) 0 else 1
                invalidateOptionsMenu()
            }
            // The shared text is the title, a line break and the description; the title also goes
            // as the subject.
            R.id.edit_task_menu_share -> IntentUtils.shareContent(
                this, "${taskEditText.text}\n${taskDescriptionEditText.text}",
                taskEditText.text.toString(), null, null, getString(R.string.action_share), null
            )
            R.id.edit_task_menu_delete -> deleteTask()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled speech, place or photo request leaves the form as it was.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            SPEECH_TITLE -> appendSpeech(taskEditText, data)
            SPEECH_DESCRIPTION -> appendSpeech(taskDescriptionEditText, data)
            // A result without a TaskLocationDisplay under "location" clears the place, as
            // showLocation(null) does.
            PLACE -> showLocation(data?.getSerializableExtra("location") as? TaskLocationDisplay)
            // AttachmentContainer.launchImagePicker's camera, which writes the container's file
            1007 -> attachmentContainer.addImage()
            // the gallery answers with its picture's uri: a copy goes where the container reads
            1008 -> data?.data?.let { picked ->
                contentResolver.openInputStream(picked)?.use { input ->
                    FileOutputStream(attachmentContainer.tmpImageFilePath).use { input.copyTo(it) }
                }
                attachmentContainer.addImage()
            }
        }
    }

    /**
     * 203 is the calendar permission, which then loads the calendars; 205 is the camera, which
     * opens the camera picker (false means not the gallery).
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            203 -> viewModel.retrieveCalendars()
            205 -> attachmentContainer.launchImagePicker(this, false)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A refused calendar permission turns the calendar switch back off, since no calendar can
        // be listed.
        if (requestCode == 203) calendarSwitch.setCheckBoxChecked(false)
    }

    // The premium purchase lets the refused save through.
    override fun onPurchaseSuccess() = saveTask()

    override fun onPurchaseCancelled() {}

    /**
     * Item 0 takes a photo and item 1 picks one from the gallery; only the camera needs a
     * permission, and request 205 opens the camera once it is granted.
     */
    override fun onAttachClicked(view: View) {
        AlertDialog.Builder(this)
            .setItems(arrayOf(getString(R.string.take_photo), getString(R.string.pick_photo))) { _, which ->
                if (which == 0 && !EasyPermissions.hasPermissions(this, *Permissions.cameraPermissions)) {
                    requestPermission(205)
                } else {
                    attachmentContainer.launchImagePicker(this, which == 1)
                }
            }
            .show()
    }

    /**
     * The preview gets every attachment and starts at the position of the tapped one.
     */
    override fun onViewPhoto(imageFilePath: String) {
        val photos = attachmentContainer.attachments
        startActivity(ImagePreviewActivity.newIntent(this, photos, photos.indexOf(imageFilePath)))
    }

    /**
     * Every failure kind shows the same general message; the form stays as it is.
     */
    fun onFailure(failure: Failure) {
        Toast.makeText(this, R.string.error_general, Toast.LENGTH_LONG).show()
    }

    /**
     * States other than Success leave the search list as it was.
     */
    fun onContactsFetched(result: OperationState) {
        @Suppress("UNCHECKED_CAST")
        (result as? OperationState.Success<*>)?.let {
            search_categorize_contact.setItems(it.data as List<BaseCategorizeDisplay>)
        }
    }

    fun onCategorizeItemSelected(option: BaseCategorizeDisplay) {
        showGroup(option)
        search_categorize_contact.clearSearch(this)
    }

    // the contact asked for (the intent's, or ME), or the contact of the task opened
    fun onContactDetails(result: OperationState) {
        (result as? OperationState.Success<*>)?.let { showGroup(it.data as BaseCategorizeDisplay) }
    }

    // the category of the task opened
    fun onCategoryDetails(result: OperationState) {
        (result as? OperationState.Success<*>)?.let { showGroup(it.data as BaseCategorizeDisplay) }
    }

    /**
     * Any state but Idle, a failed sync too, goes on to load the task by taskId.
     */
    fun afterTaskAndCalendarSync(result: OperationState) {
        if (result !is OperationState.Idle) viewModel.getTaskDetails(taskId)
    }

    /**
     * Loading and Idle change nothing and wait for the next state.
     */
    fun onTaskDetails(result: OperationState) {
        when (result) {
            is OperationState.Success<*> -> showTask(result.data as TaskItem)
            // the task is gone (deleted)
            is OperationState.Error -> finish()
            else -> {}
        }
    }

    /**
     * A result that is not a Success holding a map returns early and keeps the calendars already
     * known.
     */
    fun setUpCalendarSpinner(result: OperationState) {
        @Suppress("UNCHECKED_CAST")
        calendars = ((result as? OperationState.Success<*>)?.data as? Map<String, Long>) ?: return
        val names = calendars.keys.toList()
        calendarSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names)
        // keys and entries of the same map iterate in the same order, so the entry's index is its
        // spinner position; with no match, as for a new task whose calendarId is null, the spinner
        // stays on its first name.
        calendars.entries.indexOfFirst { it.value == calendarId }.takeIf { it >= 0 }?.let {
            calendarSpinner.setSelection(it)
        }
    }

    // A saved task shows its group expanded in the lists; the screen closes once that is stored.
    fun afterTaskChanged(result: OperationState) {
        // With no group nothing is expanded and the screen stays open, but saveTask never runs
        // without one.
        if (result is OperationState.Success<*>) group?.let { viewModel.expandCategory(it) }
    }

    // updateTaskLiveData: a task changed, as afterTaskChanged
    fun afterTaskUpdated(result: OperationState) = afterTaskChanged(result)

    /**
     * Any state but Idle, a failure included, closes the screen with RESULT_OK.
     */
    fun afterExpandFlagUpdated(result: OperationState) {
        if (result !is OperationState.Idle) finishWithResult()
    }

    /**
     * Only a Success closes the screen; a failed delete leaves it open.
     */
    fun onTaskDeleted(result: OperationState) {
        if (result is OperationState.Success<*>) finishWithResult()
    }

    // The history page then shows the label of the task's contact (a category's: all, 1).
    private fun finishWithResult() {
        // A contact whose labelId2 is 5 sends 5; a category, or a contact with no labelId2, sends
        // 1.
        setResult(Activity.RESULT_OK, Intent().putExtra("label_selected_after_save", (group as? ContactDisplay)?.labelId2 ?: 1L))
        finish()
    }

    /**
     * The checks run in order, title, group, premium, and each one that fails stops the save
     * before anything is written.
     */
    private fun saveTask() {
        // A task or a note needs a title; spaces alone are none.
        if (taskEditText.text.trim().isEmpty()) {
            taskEditText.error = getString(R.string.task_title_empty)
            return
        }
        // The group arrives from the view model after the screen opens; until then a tap on save
        // does nothing.
        val group = group ?: return
        // Past two contacts with open tasks, another contact (ME is none) needs premium.
        val contactId = (group as? ContactDisplay)?.id
        // A category gives no contact id and ME is exempt, so both skip canPurchaseSku.
        if (contactId != null && contactId != ME && !canPurchaseSku(contactId)) return
        // a cleared reminder's alarm goes; a set one is scheduled (again) once the task is saved
        if (!alarmSwitch.checkBoxChecked && (task?.alarm ?: 0) > 0) alarmManager.cancelAlarm(this, taskId.toInt())
        viewModel.addOrUpdateTask(group, toTaskItem(group))
    }

    /**
     * A new task has no loaded item, so there is nothing to delete.
     */
    private fun deleteTask() {
        val item = task ?: return
        // the reminder goes with the task
        if ((item.alarm ?: 0) > 0) alarmManager.cancelAlarm(this, taskId.toInt())
        // A category task is deleted by its category id with type 1, any other task by its contact
        // id with type 0; a category task without a category id passes 0.
        if (item is TaskCategory) {
            viewModel.deleteTask(item.categoryId ?: 0L, 1, taskId)
        } else {
            viewModel.deleteTask(item.id, 0, taskId)
        }
    }

    /**
     * created and completed come from the loaded task, so an edit keeps them, while both
     * modification times are set to now.
     */
    private fun toTaskItem(group: BaseCategorizeDisplay): TaskItem {
        val now = System.currentTimeMillis()
        val title = taskEditText.text.toString().trim()
        val description = taskDescriptionEditText.text.toString()
        val note = if (isNote) 1 else 0
        // With the switch off the reminder's time is kept on screen but no alarm is saved.
        val alarm = if (alarmSwitch.checkBoxChecked) reminder.timeInMillis else null
        // Shadows the field: the saved calendar is the spinner's current name, and with no name
        // chosen the lookup gives null.
        val calendarId = calendars[calendarSpinner.selectedItem as? String]
        // An event is kept only if the switch is on and the spinner's name maps to an id; with the
        // switch on but no calendars fetched, no event is saved.
        val calendar = if (calendarSwitch.checkBoxChecked && calendarId != null) CalendarDisplay(
            calendarId, eventStart.timeInMillis, eventEnd.timeInMillis,
            if (calReminderSwitch.checkBoxChecked) CALENDAR_REMINDER_MINUTES else null,
            allDayCheck.isChecked, null, null, ""
        ) else null
        // A new task starts as not completed (0) and created now.
        val completed = task?.completed ?: 0L
        val created = task?.created ?: now
        // Each attachment pair is built with the same now as the modification times.
        val attachments = attachmentContainer.toAttachmentPairs(now)
        // A category task is saved under ME with the category's name, uid and recentlyUsed; every
        // other group is taken as a ContactDisplay and copies that contact's details.
        return if (group is CategoryDisplay) {
            TaskCategory(
                taskId, ME, group.name, title, description, priority, location, note, alarm,
                eventId, calendar, completed, attachments, now, now, created, 0, group.uid,
                group.recentlyUsed
            )
        } else {
            val contact = group as ContactDisplay
            TaskContact(
                taskId, contact.id, contact.name, title, description, priority, location, note,
                alarm, eventId, calendar, completed, attachments, now, now, created, 0,
                contact.email, contact.number, contact.image, contact.identity, contact.lookupId,
                contact.labelId, contact.notesVisible
            )
        }
    }

    /**
     * task is set first, so a later save or delete sees the loaded alarm and created time.
     */
    private fun showTask(item: TaskItem) {
        task = item
        isNote = item.isNote == 1
        supportActionBar?.title = getString(if (isNote) R.string.title_note else R.string.title_task)
        taskEditText.setText(item.title)
        taskDescriptionEditText.setText(item.subtitle)
        priority = item.priority
        invalidateOptionsMenu()
        eventId = item.eventId
        // An alarm of 0 or null leaves the switch off and the reminder at its default.
        item.alarm?.takeIf { it > 0 }?.let {
            reminder.timeInMillis = it
            alarmSwitch.setCheckBoxChecked(true)
        }
        // Without a calendar id the event fields keep their defaults; a missing start or end time
        // keeps just that default.
        item.calendar?.takeIf { it.id != null }?.let {
            calendarId = it.id
            it.startTime?.let { start -> eventStart.timeInMillis = start }
            it.endTime?.let { end -> eventEnd.timeInMillis = end }
            allDayCheck.isChecked = it.isAllDay == true
            calReminderSwitch.setCheckBoxChecked(it.reminder != null)
            calendarSwitch.setCheckBoxChecked(true)
        }
        // A place without an address is treated as none.
        showLocation(item.location?.takeIf { it.address != null })
        item.attachments?.forEach {
            // addImage reads tmpImageFilePath, so each stored path is set there first, as the
            // camera and gallery results do.
            attachmentContainer.tmpImageFilePath = it.second
            attachmentContainer.addImage()
        }
        showTimes()
        // The group is asked for again from the view model, so the label matches the task's own
        // contact or category.
        if (item is TaskCategory) {
            viewModel.categoryDetailsFor(item.categoryId ?: 0L)
        } else {
            viewModel.contactDetailsFor(item.id)
        }
    }

    /**
     * Each new result replaces the group, and the label shows its subtitle.
     */
    private fun showGroup(group: BaseCategorizeDisplay) {
        this.group = group
        categorize_user_name.text = group.subtitle
    }

    private fun showLocation(place: TaskLocationDisplay?) {
        location = place
        placeAddress.text = place?.address
    }

    private fun onCalendarSwitched(on: Boolean) {
        calendarContainer.visibility = visibleIf(on)
        // Turning it off, or calendars already loaded, needs no fetch.
        if (!on || calendars.isNotEmpty()) return
        if (EasyPermissions.hasPermissions(this, *Permissions.calendarPermissions)) {
            viewModel.retrieveCalendars()
        } else {
            requestPermission(203)
        }
    }

    /**
     * Free-form recognition; with no speech app on the phone a short message is shown instead.
     */
    private fun listen(requestCode: Int) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        try {
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.no_handle_intent_found, Toast.LENGTH_SHORT).show()
        }
    }

    private fun appendSpeech(field: EditText, data: Intent?) {
        data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let {
            // The first result, the recognizer's best guess, is appended with a space between:
            // "Buy" and "milk" give "Buy milk".
            field.append(if (field.text.isEmpty()) it else " $it")
        }
    }

    /**
     * Only year, month and day change, so the time of day is kept; the picker and Calendar both
     * count months from 0.
     */
    private fun pickDate(time: Calendar) = DatePickerDialog(
        this, { _, year, month, day -> time.set(year, month, day); showTimes() },
        time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH)
    ).show()

    /**
     * A 24-hour picker; only hour and minute change, the seconds stay from when the screen opened.
     */
    private fun pickTime(time: Calendar) = TimePickerDialog(
        this, { _, hour, minute ->
            time.set(Calendar.HOUR_OF_DAY, hour)
            time.set(Calendar.MINUTE, minute)
            showTimes()
        }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true
    ).show()

    /**
     * Dates and times are formatted in the device's locale, short style for the time.
     */
    private fun showTimes() {
        val date = DateFormat.getDateInstance()
        val clock = DateFormat.getTimeInstance(DateFormat.SHORT)
        reminderStartDate.text = date.format(reminder.time)
        reminderStartTime.text = clock.format(reminder.time)
        calendarFromStartDate.text = date.format(eventStart.time)
        calendarFromStartTime.text = clock.format(eventStart.time)
        calendarToStartDate.text = date.format(eventEnd.time)
        calendarToStartTime.text = clock.format(eventEnd.time)
    }

    /**
     * GONE rather than INVISIBLE, so hidden sections take no space in the layout.
     */
    private fun visibleIf(on: Boolean) = if (on) View.VISIBLE else View.GONE
}
