/*
 * Holds the state of a screen of tasks grouped by label, contact and history, and passes the
 * screen's actions on to domain use cases. Reads go through trigger LiveData: a setter or trigger
 * method posts a label id or Unit, and a derived LiveData turns that value into a use-case flow
 * that is collected as LiveData and reached through a getter. Writes such as completing,
 * labelling, expanding and counting each launch a coroutine on Dispatchers.IO that runs a use case
 * and reports a failure through handleFailure. Plain MutableLiveData and SingleLiveEvent fields
 * carry one-off screen state such as the task to edit, attachments and permission requests.
 * Flow-backed LiveData collect only while they have an active observer.
 */
package com.dorrafen.application.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.categorize.SetCollapseOrExpandAll
import app.categorize.UpdateExpandStatus
import app.contacts.GetHistoryItems
import app.contacts.GetHistoryItemsWithLabel
import app.contacts.GetItemsGroupedWithTasks
import app.contacts.GetItemsGroupedWithTasksAndHistory
import app.domain.core.Result
import app.error.Failure
import app.domain.labels.GetAllLabels
import app.domain.labels.UpdateRecentlyUsedLabel
import app.task.dto.ExpandRequest as GroupDto
import app.domain.tasks.GetCountTasksNotes
import app.domain.tasks.LabelAllTaskWithContact
import app.domain.tasks.RefreshContactGroupedDetails
import app.domain.tasks.RefreshPhoneContactDetails
import app.domain.tasks.SetAllTaskCompletedForContact
import app.domain.tasks.SetTaskCompleted
import app.domain.tasks.UnCategorizeAllTasks
import app.presentation.livedata.BaseViewModel
import app.result.AsyncResult
import app.task.dto.ContactItem
import app.livedata.LiveDataExtKt.switchMapData
import app.mapper.GroupMapper
import app.mapper.LabelMapper
import app.mapper.TaskGroupMapper
import app.model3.BaseCategorizeDisplay
import app.model3.LabelDisplay
import app.model3.TaskCategory
import app.model3.TaskGroupSection
import app.model3.TaskItem
import app.util2.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.count
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch

/**
 * getAllLabels is invoked while the object is being built, because the initializer of
 * groupedLabels calls it.
 */
class TaskListGroupViewModel(
    private val baseCategorizeMapper: GroupMapper,
    private val taskListMapper: TaskGroupMapper,
    private val labelMapper: LabelMapper,
    private val updateExpandStatus: UpdateExpandStatus,
    private val refreshContactGroupedDetails: RefreshContactGroupedDetails,
    private val refreshPhoneContactDetails: RefreshPhoneContactDetails,
    private val setTaskCompleted: SetTaskCompleted,
    private val setCollapseOrExpandAll: SetCollapseOrExpandAll,
    private val setAllTaskCompletedForContact: SetAllTaskCompletedForContact,
    private val unCategorizeAllTasks: UnCategorizeAllTasks,
    private val labelAllTaskWithContact: LabelAllTaskWithContact,
    private val getNumTasksNotes: GetCountTasksNotes,
    private val getAllLabels: GetAllLabels,
    private val updateRecentlyUsedLabel: UpdateRecentlyUsedLabel,
    private val getItemsGroupedWithTasks: GetItemsGroupedWithTasks,
    private val getItemsGroupedWithTasksWithHistory: GetItemsGroupedWithTasksAndHistory,
    private val getHistoryItems: GetHistoryItems,
    private val getHistoryItemsWithLabel: GetHistoryItemsWithLabel
) : BaseViewModel() {

    private val categoryIdLiveData = MediatorLiveData<Result>()
    /**
     * Declared as MutableLiveData but created as a SingleLiveEvent. Only mapGroupToCategory writes
     * to it.
     */
    private val categorizedGroup: MutableLiveData<BaseCategorizeDisplay> = SingleLiveEvent()
    private val itemsForLabelSelection = MutableLiveData<Result>()
    private val historyItemsLiveData = MutableLiveData<Result>()
    private val labelHistoryItems = MutableLiveData<Result>()
    private val historyItemsWithLabel = MutableLiveData<Result>()
    private val itemsGroupedWithHistory = MutableLiveData<Result>()
    private val itemsGroupedWithTasks = MutableLiveData<Result>()
    private val taskToEdit = SingleLiveEvent<TaskItem>()
    private val loadingState: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val checkInReviewTrigger = MutableLiveData<Unit>()
    private val taskFeedback: MutableLiveData<TaskItem> = MutableLiveData()
    private val attachments: MutableLiveData<List<Pair<Long, String>>> = SingleLiveEvent()
    private val contactsRefreshing = MutableLiveData<Boolean>()
    private val taskEvents: MutableLiveData<TaskItem> = MutableLiveData()
    private val checkInTrigger = MutableLiveData<Unit>()
    private val isCheckInEnabled = MutableLiveData<Boolean>()
    private val isLoading = MutableLiveData<Boolean>()
    private val refreshCount: MutableLiveData<Long> = MutableLiveData()
    /**
     * The label models are mapped on Dispatchers.IO. The flow is collected only while getGroups
     * has an active observer.
     */
    private val groupedLabels: LiveData<List<LabelDisplay>> =
        getAllLabels().map { labels ->
            labelMapper.toLabelModels(labels)
        }.asLiveData(Dispatchers.IO)

    /**
     * labelIdTrigger feeds labelItems and secondaryLabelIdTrigger feeds labelHistoryResults.
     * setLabelId and setSecondaryLabelId each re-post the other trigger's current id, so both
     * lists reload together.
     */
    private val labelIdTrigger: MediatorLiveData<Long> = MediatorLiveData()
    private val secondaryLabelIdTrigger = MediatorLiveData<Long>()

    /**
     * Unit triggers. A post to the first reloads completeTaskItems and a post to the second
     * reloads uncompleteTaskItems. triggerCompleteRefresh posts to both, while loadAllTasks posts
     * only to the first.
     */
    private val completeTaskTrigger: MediatorLiveData<Unit> = MediatorLiveData()
    private val uncompleteTaskTrigger: MediatorLiveData<Unit> = MediatorLiveData()
    private val labelItems: LiveData<Result> =
        switchMapData(labelIdTrigger) {
            // Each label id posted to labelIdTrigger becomes a new call of the use case with that
            // id, and its flow is collected as LiveData.
            val labelItemsFlow = getItemsGroupedWithTasks.invoke(it)
            labelItemsFlow.asLiveData()
        }
    private val labelHistoryResults: LiveData<Result> = switchMapData(secondaryLabelIdTrigger) {
        val itemsFlow = getHistoryItemsWithLabel.invoke(it)
        itemsFlow.asLiveData()
    }

    private val completeTaskItems: LiveData<Result> =
        switchMapData(completeTaskTrigger) {
            val itemsFlow = getItemsGroupedWithTasksWithHistory.invoke()
            itemsFlow.asLiveData()
        }
    private val uncompleteTaskItems: LiveData<Result> =
        switchMapData(uncompleteTaskTrigger) {
            val itemsFlow = getHistoryItems.invoke()
            itemsFlow.asLiveData()
        }
    private val contactsRefreshTrigger: MediatorLiveData<Unit> =
        MediatorLiveData()
    /**
     * On each trigger it sets isLoading, which getCheckInTriggerState exposes. It then counts
     * every element that the refresh flow emits and publishes the count once the flow completes.
     * For example, three progress updates and one result give 4. If the flow throws, handleFailure
     * gets a SyncFailure and no count is emitted.
     */
    private val refreshResult: LiveData<Int> = switchMapData(contactsRefreshTrigger) {
        isLoading.value = true
        val refreshFlow = refreshPhoneContactDetails()
        flow {
            emit(refreshFlow.count())
        }.catch { ex ->
            handleFailure(Failure.SyncFailure(ex as Exception))
        }.asLiveData(Dispatchers.IO)
    }

    fun getLabelItems(): LiveData<Result> = labelItems

    fun getLabelHistoryResults(): LiveData<Result> = labelHistoryResults

    fun getItemsGroupedWithTasksData(): MutableLiveData<Result> = itemsGroupedWithTasks

    fun getRefreshCount(): MutableLiveData<Long> = refreshCount

    fun getCheckInReviewTrigger(): MutableLiveData<Unit> = checkInReviewTrigger

    fun getHistoryItemsWithLabelData(): MutableLiveData<Result> = historyItemsWithLabel

    fun getHistoryItemsLiveData(): MutableLiveData<Result> = historyItemsLiveData

    fun getItemsForLabelSelection(): MutableLiveData<Result> = itemsForLabelSelection

    fun getCheckInTrigger(): MutableLiveData<Unit> = checkInTrigger

    fun getLoadingState(): SingleLiveEvent<Boolean> = loadingState

    fun getLabelHistoryItems(): MutableLiveData<Result> = labelHistoryItems

    fun getItemsGroupedWithHistory(): MutableLiveData<Result> = itemsGroupedWithHistory

    /**
     * Labels every task of the contact with the picked contact, passed as a contactId to pickedContactId pair.
     */
    fun labelTasksWithContact(contactId: Long, pickedContactId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // A success is dropped here, and only a failure is reported, through handleFailure.
            // Every other IO-launched action in this class follows the same pattern.
            labelAllTaskWithContact.invoke2(this, contactId to pickedContactId) { result ->
                result.either(::handleFailure) { }
            }
        }
    }

    fun completeAllTasksForContact(contactId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            setAllTaskCompletedForContact.invoke2(this, contactId) { result ->
                result.either(::handleFailure) { }
            }
        }
    }

    fun getAttachments() = attachments
    fun getTaskToEdit(): SingleLiveEvent<TaskItem> {
        return taskToEdit
    }

    fun setTaskToEdit(task: TaskItem) {
        taskToEdit.value = task
    }

    fun completeTask(task: TaskItem){
        viewModelScope.launch(Dispatchers.IO) {
            // Sends the task's uid together with the current wall-clock time in milliseconds.
            // uncompleteTask sends the same use case 0 in place of the time.
            setTaskCompleted.invoke2(this, task.uid to System.currentTimeMillis()) { result ->
                result.either(::handleFailure) { }
            }
        }
    }

    fun uncompleteTask(task: TaskItem){
        viewModelScope.launch(Dispatchers.IO) {
            setTaskCompleted.invoke2(this, task.uid to 0L) { result ->
                result.either(::handleFailure) { }
            }
        }
    }

    fun getContactsRefreshing() = contactsRefreshing

    fun setAttachments(attachments: List<Pair<Long, String>>) {
        // setValue must be called on the main thread. The same holds for setTaskToEdit, showTask,
        // mapGroupToCategory, requestPermission and loadContacts.
        this.attachments.value = attachments
    }

    fun triggerContactsRefresh() {
        // postValue may be called from any thread. If several posts happen before the main thread
        // runs, only the last is delivered, which makes no difference for a Unit value.
        contactsRefreshTrigger.postValue(Unit)
    }

    fun getCheckInTriggerState(): MutableLiveData<Boolean> = isLoading

    fun getRefreshCountLive(): LiveData<Int> = refreshResult

    fun setLabelId(labelId: Long) {
        // For example, if the secondary id 7 is already set, setLabelId(3) posts 3 here and 7
        // again to secondaryLabelIdTrigger, so both the grouped list and the history list reload.
        // value reads the last delivered id, not a post that is still pending. With no secondary
        // id yet, only labelItems reloads.
        labelIdTrigger.postValue(labelId)
        secondaryLabelIdTrigger.value?.let {
            secondaryLabelIdTrigger.postValue(it)
        }
    }

    fun getLoading2(): MutableLiveData<Boolean> = isCheckInEnabled

    fun setSecondaryLabelId(labelId: Long) {
        // This mirrors setLabelId: the current primary id, if there is one, is posted again so
        // that labelItems reloads along with the new history id.
        labelIdTrigger.value?.let {
            labelIdTrigger.postValue(it)
        }
        secondaryLabelIdTrigger.postValue(labelId)
    }

    fun getCompleteResults(): LiveData<Result> = completeTaskItems

    fun getUncompleteResults(): LiveData<Result> = uncompleteTaskItems

    fun triggerCompleteRefresh() {
        // The two triggers are separate, so both posts are delivered even when they arrive in the
        // same frame.
        completeTaskTrigger.postValue(Unit)
        uncompleteTaskTrigger.postValue(Unit)
    }

    fun getTaskFeedback(): MutableLiveData<TaskItem> {
        return taskFeedback
    }

    fun getGroups(): LiveData<List<LabelDisplay>> = groupedLabels

    fun collapseOrExpandAll(isExpand: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            setCollapseOrExpandAll.invoke2(this, isExpand) { result ->
                result.either(::handleFailure) { }
            }
        }
    }

    fun unCategorizeTasksOfContact(contactId: Long){
        viewModelScope.launch(Dispatchers.IO) {
            unCategorizeAllTasks.invoke2(this, contactId) { result ->
                result.either(::handleFailure) { }
            }
        }
    }

    fun setGroupExpanded(group: TaskGroupSection, isExpand: Int) {
        // Only 1 counts as expanded; 0 or any other value collapses the group. The group is
        // changed in place before it is mapped, so the request carries the new state and the
        // caller's object already shows it.
        group.expanded = isExpand == 1
        val expandRequest: GroupDto = baseCategorizeMapper.toGroupDto(group)
        viewModelScope.launch(Dispatchers.IO) {
            updateExpandStatus.invoke2(this, expandRequest) { result ->
                result.either(::handleFailure) { }
            }
        }
    }



    fun recordLabelUsage(labelId: Long){
        viewModelScope.launch(Dispatchers.IO) {
            updateRecentlyUsedLabel.invoke2(this, labelId) { result ->
                result.either(::handleFailure) { }
            }
        }
    }

    fun setTaskToEditValue(task: TaskItem) {
        taskEvents.postValue(task)
    }

    fun loadNumTasksNotes(){
        viewModelScope.launch(Dispatchers.IO){
            getNumTasksNotes.invoke2(this, Unit, { result ->
                result.either(::handleFailure, { display ->
                    if(display > 5){
                        checkInReviewTrigger.value = Unit
                    }
                })
            })
        }
    }

    fun mapGroupToCategory(group: TaskGroupSection){
        categorizedGroup.value = baseCategorizeMapper.toGroupModel(group)
    }

    fun showTask(task: TaskItem) {
        taskFeedback.value = task
    }

    fun getTaskEvents(): MutableLiveData<TaskItem> {
        return taskEvents
    }

    fun refreshContactGroup(categorizeItem: TaskGroupSection, isExpand: Int){
        // Maps the group to the same request type that setGroupExpanded uses, but leaves its
        // expanded flag untouched.
        val item: GroupDto = baseCategorizeMapper.toGroupDto(categorizeItem)
        viewModelScope.launch(Dispatchers.IO){
            refreshContactGroupedDetails.invoke2(this, item) { result ->
                result.either(::handleFailure) { }
            }
        }
    }

    fun getCategorizedGroup(): MutableLiveData<BaseCategorizeDisplay> = categorizedGroup

    fun getCategoryId(): MediatorLiveData<Result> = categoryIdLiveData

    /**
     * The history page's groups: those of the label that loadTasks chose (their history), and
     * those of every label with their open tasks too (loadAllTasks), each contact or category as a
     * section with its tasks.
     */
    val taskGroups: LiveData<Result> = labelHistoryResults.map(::toSections)
    /**
     * Both pass each Result through toSections, so a result that is not a Success reaches the
     * observer unchanged.
     */
    val allTaskGroups: LiveData<Result> = completeTaskItems.map(::toSections)
    val tasksEmpty = MutableLiveData<Unit>()

    /**
     * A permission that a page needs, by its request code: the main screen asks for it and posts
     * the answer to permissionGranted.
     */
    val permissionRequests = SingleLiveEvent<Int>()
    val permissionGranted = SingleLiveEvent<Boolean>()

    private fun toSections(result: Result): Result =
        if (result is Result.Success<*>) {
            // Every element is cast to ContactItem, contacts without tasks are dropped, and the
            // rest become sections. For example, contacts with 2, 0 and 1 tasks give two sections,
            // and an empty list stays an empty Success.
            Result.Success((result.data as List<*>).map { it as ContactItem }.filter { it.tasks.isNotEmpty() }
                .map { taskListMapper.toTaskPair(it) })
        } else result

    /**
     * Posts the label id to secondaryLabelIdTrigger, which reloads taskGroups, and re-posts the
     * current primary id if there is one.
     */
    fun loadTasks(labelId: Long) = setSecondaryLabelId(labelId)

    fun loadAllTasks() {
        // Reloads only completeTaskItems, the source of allTaskGroups. uncompleteTaskItems is left
        // as it is.
        completeTaskTrigger.postValue(Unit)
    }

    fun requestPermission(requestCode: Int) {
        permissionRequests.value = requestCode
    }

    /**
     * Logs a completed or reopened task under its group: a category's, a contact's or the owner's
     * (general).
     */
    fun markTaskCompleted(task: TaskItem) = events.logEvent(
        when {
            // The category check comes first, so a TaskCategory is logged as a category whatever
            // its id. Any other task is told apart by its id alone.
            task is TaskCategory -> AnalyticsEvent.TASK_COMPLETED_WITH_CATEGORY
            task.id != 1234567890L -> AnalyticsEvent.TASK_COMPLETED_WITH_CONTACT
            else -> AnalyticsEvent.TASK_COMPLETED_GENERAL
        }
    )

    fun markTaskReopened(task: TaskItem) = events.logEvent(
        when {
            // Uses the same branch order as markTaskCompleted, so a TaskCategory is logged as a
            // category whatever its id.
            task is TaskCategory -> AnalyticsEvent.TASK_REOPENED_WITH_CATEGORY
            task.id != 1234567890L -> AnalyticsEvent.TASK_REOPENED_WITH_CONTACT
            else -> AnalyticsEvent.TASK_REOPENED_GENERAL
        }
    )

    /**
     * After the task screen saved a task: its label counts as used, then goes to getRefreshCount,
     * whose observers show that label.
     */
    fun refreshAfterSave(labelId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            updateRecentlyUsedLabel.invoke2(this, labelId) { result ->
                result.either(::handleFailure) { refreshCount.postValue(labelId) }
            }
        }
    }

    /**
     * The tutorial's import of the phone's contacts (loadContacts): its progress in percent. A phone
     * without contacts, whose import gives no progress, is done at once (100).
     */
    private val contactsLoadTrigger = MutableLiveData<Unit>()
    private val contactsRefreshProgress: LiveData<Int> = switchMapData(contactsLoadTrigger) {
        // Results that are not Progress are dropped. So 100 is also emitted when the import yields
        // only non-progress results. For example, progress 20 and 60 followed by a success gives
        // 20 and 60, and no 100 from this code.
        refreshPhoneContactDetails().mapNotNull { (it as? AsyncResult.Progress)?.progress }.onEmpty { emit(100) }
            .asLiveData(Dispatchers.IO)
    }

    fun getContactsRefreshProgressData(): LiveData<Int> = contactsRefreshProgress

    fun loadContacts() {
        // Setting Unit again still notifies observers, because LiveData does not compare a new
        // value with the old one.
        contactsLoadTrigger.value = Unit
    }

}
