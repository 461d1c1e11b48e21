/*
 * Runs task, contact and category actions for a screen: each public action starts a use case on
 * Dispatchers.IO and posts the outcome as a Result into its own LiveData, which the screen reads
 * through the accessor functions near the end. The use cases answer with Either, and the private
 * result helper turns that into Result.Error after reporting the failure, or into Result.Success,
 * mapped into display models for the detail lookups. The two list streams work differently:
 * setting a trigger LiveData rebuilds a flow through switchMap and exposes it with asLiveData.
 * Several actions post Result.Idle before launching, so observers can reset before the real
 * outcome arrives.
 */
package com.dorrafen.application.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.domain.categories.GetAllCategories
import app.categorize.GetCategoryDetails
import app.categorize.GetContactDetails
import app.categorize.UpdateExpandStatus
import app.domain.core.Either
import app.domain.core.Result
import app.task.dto.CalendarDTO
import app.task.dto.ExpandRequest
import app.task.dto.LocationDTO
import app.task.dto.Task
import app.task.dto.TaskEntry
import app.error.Failure
import app.domain.tasks.DeleteTaskOrNote
import app.domain.tasks.GetAllContactDetails
import app.domain.tasks.GetTaskDetails
import app.domain.tasks.RefreshPhoneContactDetails
import app.domain.tasks.SearchUseCase
import app.domain.tasks.SyncEventsWithCalendar
import app.domain.tasks.TaskTimestamps
import app.domain.tasks.UpdateAddTaskEntry
import app.presentation.livedata.BaseViewModel
import app.result.AsyncResult
import androidx.lifecycle.switchMap
import app.mapper.AttachmentMapper
import app.mapper.CategoryMapper
import app.mapper.ContactMapper
import app.mapper.GroupMapper
import app.mapper.TaskMapper
import app.model3.AlarmDisplay
import app.model3.BaseCategorizeDisplay
import app.model3.CategoryDisplay
import app.model3.ContactDisplay
import app.model3.TaskItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.io.Serializable

class ManageTaskViewModel(
    private val baseCategorizeMapper: GroupMapper,
    private val taskMapper: TaskMapper,
    private val contactMapper: ContactMapper,
    private val categoryMapper: CategoryMapper,
    private val attachmentMapper: AttachmentMapper,

    private val getAllContactDetails: GetAllContactDetails,
    private val getAllCategories: GetAllCategories,

    private val getContactDetails: GetContactDetails,
    private val getCategoryDetails: GetCategoryDetails,

    private val getTaskDetails: GetTaskDetails,

    private val updateAddTaskEntry: UpdateAddTaskEntry,
    private val getAllUserCalendars: SearchUseCase,
    private val refreshPhoneContactDetails: RefreshPhoneContactDetails,
    private val deleteTaskOrNote: DeleteTaskOrNote,
    private val updateExpandStatus: UpdateExpandStatus,
    private val syncEventsWithCalendar: SyncEventsWithCalendar
) : BaseViewModel() {

    /**
     * Each action writes only to its own holder. The two MediatorLiveData holders get no sources
     * and are only written with postValue, like the MutableLiveData ones.
     */
    private val deleteLiveData = MediatorLiveData<Result>()
    private val expandLiveData = MutableLiveData<Result>()
    private val addTaskLiveData = MutableLiveData<Result>()
    private val categoryDetailsLiveData = MutableLiveData<Result>()
    private val contactDetailsLiveData = MutableLiveData<Result>()
    private val detailsLiveData = MutableLiveData<Result>()
    private val retrieveCalendarsLiveData = MutableLiveData<Result>()
    private val updateTaskLiveData = MutableLiveData<Result>()

    private val syncLiveData = MediatorLiveData<Result>()

    /**
     * Receives the alarm built after a successful save of a task that has a reminder.
     */
    private val selectedTaskLiveData = MutableLiveData<AlarmDisplay>()

    private val pageIndexLiveData = MutableLiveData<Int>()

    /**
     * This trigger starts with no value, so refreshedPhoneContacts emits nothing until
     * refreshPhoneContacts() is called for the first time.
     */
    private val refreshTriggerLiveData = MediatorLiveData<Unit>()
    /**
     * This trigger starts as Unit, so contacts loads as soon as it is first observed, without
     * waiting for refreshContacts().
     */
    private val contactTriggerLiveData = MutableLiveData(Unit)

    // reloaded every time refreshPhoneContacts() is called
    val refreshedPhoneContacts: LiveData<Result.Success<out Serializable>> =
        refreshTriggerLiveData.switchMap {
            // The use case is called when the trigger fires. Its result is only collected inside
            // the flow below, which asLiveData runs on Dispatchers.IO.
            val refreshedContacts = refreshPhoneContactDetails()
            flow<Result.Success<out Serializable>> {
                // Only Progress values reach observers, each wrapped as a Success. Every other
                // AsyncResult kind is dropped.
                refreshedContacts.collect { if (it is AsyncResult.Progress) emit(Result.Success(it.progress)) }
            }.catch {
                // A failure is reported and nothing more is emitted, so observers keep the last
                // progress value they received.
                handleFailure(Failure.FileFailure(it as Exception))
            }.asLiveData(Dispatchers.IO)
        }

    // reloaded every time refreshContacts() is called
    val contacts: LiveData<Result.Success<List<BaseCategorizeDisplay>>> =
        contactTriggerLiveData.switchMap {
            // combineTransform emits only after both flows have produced a value, and then again
            // whenever either of them changes, which rebuilds and re-sorts the whole list.
            val categorizedItems = combineTransform(
                getAllContactDetails.observeContactDetails(),
                getAllCategories()
                    .catch {
                        // A category failure is reported and the category flow then ends without a
                        // value. If it had not emitted before, the combined flow never emits.
                        handleFailure(Failure.FileFailure(it as Exception))
                        emitAll(emptyFlow())
                    }
            ) { phoneContacts, categories ->
                val allAvailableItems: MutableList<BaseCategorizeDisplay> =
                    categories.map { categoryMapper.toCategoryModel(it) }.toMutableList()
                allAvailableItems.addAll(phoneContacts.map { contactMapper.toContactModel(it) })

                // the top three contacts first, then the categories, then the remaining contacts
                val sortedItems = mutableListOf<BaseCategorizeDisplay>()
                // Example with contact task counts A=5, B=2, C=9, D=1 and E=7: the head of the
                // list is C, E, A.
                sortedItems.addAll(
                    allAvailableItems.filterIsInstance<ContactDisplay>()
                        .sortedByDescending { it.taskCount }
                        .take(3)
                )
                sortedItems.addAll(
                    allAvailableItems.filterIsInstance<CategoryDisplay>()
                        .sortedByDescending { it.taskCount }
                )
                // The contacts left after the top three (B and D in the example) are ranked by
                // count first. The drop removes the same three contacts that headed the list, and
                // the rest are then re-ordered by id.
                sortedItems.addAll(
                    allAvailableItems.filterIsInstance<ContactDisplay>()
                        .sortedByDescending { it.taskCount }
                        .drop(3)
                        .sortedBy { it.id }
                )
                emit(sortedItems)
            }
            // Wraps each sorted list as a Success, so the LiveData type matches the other results.
            flow<Result.Success<List<BaseCategorizeDisplay>>> {
                categorizedItems.collect { emit(Result.Success(it)) }
            }.catch {
                handleFailure(Failure.FileFailure(it as Exception))
            }.asLiveData(Dispatchers.IO)
        }

    /**
     * Each call starts a new collection that lasts as long as viewModelScope, so calling it twice
     * posts every calendar update twice.
     */
    fun retrieveCalendars() {
        viewModelScope.launch(Dispatchers.IO) {
            val userCalendars = getAllUserCalendars.getAll()
            flow<Result> {
                // Every emission from the calendar search becomes its own Success. On a failure
                // nothing is posted, and the failure is reported instead.
                userCalendars.collect { emit(Result.Success(it)) }
            }
                .catch {
                    handleFailure(Failure.FileFailure(it as Exception))
                }
                .collect {
                    retrieveCalendarsLiveData.postValue(it)
                }
        }
    }

    /**
     * Returns null when the calendar has no id. The timestamp falls back from the start time to
     * the end time, then to 0: with a null start and an end of 1000, the alarm time is 1000.
     */
    private fun taskDisplayFrom(
        category: BaseCategorizeDisplay,
        calendar: CalendarDTO
    ): AlarmDisplay? {
        val calendarId = calendar.id ?: return null
        val timestamp = calendar.startTime ?: calendar.endTime
        return AlarmDisplay(
            timestamp ?: 0L,
            calendar.attendeeName ?: "",
            calendar.attendeeEmail ?: "",
            calendar.reminder ?: 0,
            calendarId,
            category.id,
            calendar.attendeeNamespace
        )
    }

    // the saved task's reminder, which the screen schedules under the task's contact id
    private fun createAlarm(category: BaseCategorizeDisplay, task: Task): AlarmDisplay? = task.reminder?.let {
        // Null titles, descriptions and subtitles become empty strings. A task with no reminder
        // yields null, so no alarm is made.
        AlarmDisplay(it, task.title ?: "", task.description ?: "", task.priority, task.id, task.contactId, category.subtitle ?: "")
    }

    fun syncTasks() {
        // postValue keeps only the latest pending value. If the sync finishes before Idle is
        // delivered, observers may see the result without seeing Idle first.
        syncLiveData
            .postValue(Result.Idle.INSTANCE)

        viewModelScope
            .launch(Dispatchers.IO) {
                syncLiveData.postValue(syncEventsWithCalendar.syncWithCalendar(Unit))
            }
    }

    fun addOrUpdateTask(user: BaseCategorizeDisplay, taskNew: TaskItem) {
        addTaskLiveData
            .postValue(Result.Idle.INSTANCE)

        // The entry is built on the caller's thread before launching. A missing calendar or
        // location stays null in the entry instead of producing an empty DTO.
        val taskEntry = TaskEntry(
            categorized = baseCategorizeMapper.toGroupDto(user),
            task = taskMapper.toTask(taskNew),
            calendar = taskNew
                .getCalendar()
                ?.let {
                    CalendarDTO(
                        it.getId(),
                        it.getStartTime(),
                        it.getEndTime(),
                        it.getReminder(),
                        it.isAllDay(),
                        it.getAttendeeName(),
                        it.getAttendeeEmail(),
                        it.getAttendeeNamespace()
                    )
                },
            location = taskNew
                .getLocation()
                ?.let {
                    LocationDTO(
                        it.getAddress(),
                        it.getLatitude(),
                        it.getLongitude()
                    )
                },
            attachments = attachmentMapper.toAttachmentDtos(taskNew.getAttachments())
        )
        viewModelScope
            .launch(Dispatchers.IO) {
                val result = updateAddTaskEntry.addOrUpdate(taskEntry = taskEntry)
                // The raw result is always posted. A selected task follows only for a Success
                // (the saved task's id) of a task with a reminder.
                addTaskLiveData.postValue(result)
                ((result as? Result.Success<*>)?.data as? Long)?.let { id ->
                    createAlarm(user, taskEntry.task.copy(id = id))?.let {
                        selectedTaskLiveData.postValue(it)
                    }
                }
            }
    }

    /**
     * The values reach the delete use case unchanged, wrapped in TaskTimestamps. Idle is posted
     * first, as in syncTasks.
     */
    fun deleteTask(groupId: Long, isCategory: Long, taskId: Long) {
        deleteLiveData
            .postValue(Result.Idle.INSTANCE)

        val task = TaskTimestamps(
            groupId = groupId,
            isCategory = isCategory,
            taskId = taskId
        )
        viewModelScope
            .launch(Dispatchers.IO) {
                deleteLiveData.postValue(deleteTaskOrNote.deleteTaskOrNote(task = task))
            }
    }

    fun expandCategory(selectedCategorizeItem: BaseCategorizeDisplay) {

        // This changes the caller's own item, so the object the screen holds now has color 1, and
        // the mapper on the next line reads that value. No Idle is posted before this result.
        selectedCategorizeItem.color = 1
        val expandRequest = baseCategorizeMapper.toGroupDto(selectedCategorizeItem)
        viewModelScope
            .launch(Dispatchers.IO) {
                expandLiveData.postValue(
                    updateExpandStatus.execute(
                        update = expandRequest
                    )
                )
            }
    }

    /**
     * The result is mapped through categoryMapper before posting. Concurrent calls post in
     * whatever order they finish.
     */
    fun categoryDetailsFor(id: Long) {
        getCategoryDetails
            .let {
                viewModelScope
                    .launch(Dispatchers.IO) {
                        categoryDetailsLiveData.postValue(it.execute(categoryId = id))
                    }
            }
    }

    /**
     * Same as categoryDetailsFor, but the details are mapped through contactMapper.
     */
    fun contactDetailsFor(id: Long) {
        getContactDetails
            .let {
                viewModelScope
                    .launch(Dispatchers.IO) {
                        contactDetailsLiveData.postValue(it.execute(phoneId = id))
                    }
            }
    }

    /**
     * setValue must be called on the main thread. Setting the same Unit again still notifies
     * switchMap, which builds a fresh contacts flow.
     */
    fun refreshContacts() {
        contactTriggerLiveData
            .value = Unit
    }

    /**
     * Must also be called on the main thread. Each call starts a new refresh flow that replaces
     * the previous source of refreshedPhoneContacts.
     */
    fun refreshPhoneContacts() {
        refreshTriggerLiveData
            .value = Unit
    }

    fun getTaskDetails(groupId: Long) {
        getTaskDetails
            .let { taskDetails ->
                viewModelScope
                    .launch(Dispatchers.IO) {
                        // The details are mapped with taskMapper.toDisplay before posting.
                        detailsLiveData.postValue(taskDetails.getTaskDetails(groupId = groupId))
                    }
            }
    }


    /**
     * Each accessor returns the mutable holder itself, not a read-only LiveData view.
     */
    fun deleteResultLiveData() = deleteLiveData
    fun expandResultLiveData() = expandLiveData
    fun pageIndexLiveData() = pageIndexLiveData
    fun categoryDetailsLiveData() = categoryDetailsLiveData
    fun contactDetailsLiveData() = contactDetailsLiveData
    fun retrieveCalendarsLiveData() = retrieveCalendarsLiveData
    fun selectedTaskLiveData() = selectedTaskLiveData
    fun syncLiveData() = syncLiveData
    fun detailsLiveData() = detailsLiveData
    fun addTaskLiveData() = addTaskLiveData
    fun updateTaskLiveData() = updateTaskLiveData

    // The use cases answer Either: a Left goes to the failures and is posted as an Error, a Right
    // as a Success of its value, the details mapped to the models the screen shows.
    private fun <T> result(either: Either<Failure, T>, map: (T) -> Any? = { it }): Result =
        either.fold({ handleFailure(it); Result.Error(it.exception) }, { Result.Success(map(it)) }) as Result
    /**
     * Each wrapper runs its use case and passes the Either through result. Only the three detail
     * lookups pass a mapper; the others post the use case's value as it is.
     */
    private suspend fun SyncEventsWithCalendar.syncWithCalendar(params: Unit) = result(run(params))
    private suspend fun UpdateAddTaskEntry.addOrUpdate(taskEntry: TaskEntry) = result(run(taskEntry))
    private suspend fun DeleteTaskOrNote.deleteTaskOrNote(task: TaskTimestamps) = result(run(task))
    private suspend fun UpdateExpandStatus.execute(update: ExpandRequest) = result(run(update))
    private suspend fun GetCategoryDetails.execute(categoryId: Long) = result(run(categoryId), categoryMapper::toCategoryModel)
    private suspend fun GetContactDetails.execute(phoneId: Long) = result(run(phoneId), contactMapper::toContactModel)
    private suspend fun GetTaskDetails.getTaskDetails(groupId: Long) = result(run(groupId), taskMapper::toDisplay)
}
