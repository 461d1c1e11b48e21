/*
 * Despite the class name, this provider builds its ViewModel through
 * ViewModelFactory.createTaskListGroupViewModel, using eighteen dependencies. Those are three
 * mappers plus use cases for expand state, contact refresh, task completion, categorising,
 * counting, labels and grouped or history item lists. The constructor stores each one, and get()
 * passes them unchanged to the static method. The static method calls the factory and rejects a
 * null result. Nothing is cached, so the factory is asked on every get().
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.categorize.SetCollapseOrExpandAll;
import app.categorize.UpdateExpandStatus;
import app.contacts.GetHistoryItems;
import app.contacts.GetHistoryItemsWithLabel;
import app.contacts.GetItemsGroupedWithTasks;
import app.contacts.GetItemsGroupedWithTasksAndHistory;
import app.domain.labels.GetAllLabels;
import app.domain.labels.UpdateRecentlyUsedLabel;
import app.domain.tasks.GetCountTasksNotes;
import app.domain.tasks.LabelAllTaskWithContact;
import app.domain.tasks.RefreshContactGroupedDetails;
import app.domain.tasks.RefreshPhoneContactDetails;
import app.domain.tasks.SetAllTaskCompletedForContact;
import app.domain.tasks.SetTaskCompleted;
import app.domain.tasks.UnCategorizeAllTasks;
import app.mapper.GroupMapper;
import app.mapper.LabelMapper;
import app.mapper.TaskGroupMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSettingsViewModel implements Provider<ViewModel> {
    /**
     * The factory receives every other field and is the only object this class calls.
     */
    private final ViewModelFactory viewModelComponent;
    /**
     * GroupMapper is shared in type with ProvideMainViewModel, while TaskGroupMapper and
     * LabelMapper are used only by this view model among these providers.
     */
    private final GroupMapper groupMapper;
    private final TaskGroupMapper taskGroupMapper;
    private final LabelMapper labelMapper;
    /**
     * UpdateExpandStatus and RefreshPhoneContactDetails also feed ProvideMainViewModel, so both
     * view models receive objects of these types.
     */
    private final UpdateExpandStatus updateExpandStatus;
    private final RefreshPhoneContactDetails refreshPhoneContactDetails;
    private final RefreshContactGroupedDetails refreshContactGroupedDetails;
    private final SetTaskCompleted setTaskCompleted;
    private final SetCollapseOrExpandAll setCollapseOrExpandAll;
    private final SetAllTaskCompletedForContact setAllTaskCompletedForContact;
    private final UnCategorizeAllTasks unCategorizeAllTasks;
    private final LabelAllTaskWithContact labelAllTaskWithContact;
    private final GetCountTasksNotes getCountTasksNotes;
    private final GetAllLabels getAllLabels;
    /**
     * labelRecentlyUsed holds an UpdateRecentlyUsedLabel, the same type ProvideContactsViewModel
     * takes.
     */
    private final UpdateRecentlyUsedLabel labelRecentlyUsed;
    /**
     * There are four item sources of distinct types: grouped with tasks, grouped with tasks and
     * history, history, and history with label.
     */
    private final GetItemsGroupedWithTasks getItemsGroupedWithTasks;
    private final GetItemsGroupedWithTasksAndHistory getItemsGroupedWithTasksAndHistory;
    /**
     * groupHistoryItems holds a GetHistoryItems; the type, not the field name, decides what is
     * injected.
     */
    private final GetHistoryItems groupHistoryItems;
    private final GetHistoryItemsWithLabel getHistoryItemsWithLabel;

    /**
     * Only stores references; no dependency is invoked until the factory builds the view model.
     */
    public ProvideSettingsViewModel(
            ViewModelFactory viewModelComponent,
            GroupMapper groupMapper,
            TaskGroupMapper taskGroupMapper,
            LabelMapper labelMapper,
            UpdateExpandStatus updateExpandStatus,
            RefreshPhoneContactDetails refreshPhoneContactDetails,
            RefreshContactGroupedDetails refreshContactGroupedDetails,
            SetTaskCompleted setTaskCompleted,
            SetCollapseOrExpandAll setCollapseOrExpandAll,
            SetAllTaskCompletedForContact setAllTaskCompletedForContact,
            UnCategorizeAllTasks unCategorizeAllTasks,
            LabelAllTaskWithContact labelAllTaskWithContact,
            GetCountTasksNotes getCountTasksNotes,
            GetAllLabels getAllLabels,
            UpdateRecentlyUsedLabel labelRecentlyUsed,
            GetItemsGroupedWithTasks getItemsGroupedWithTasks,
            GetItemsGroupedWithTasksAndHistory getItemsGroupedWithTasksAndHistory,
            GetHistoryItems groupHistoryItems,
            GetHistoryItemsWithLabel getHistoryItemsWithLabel) {
        this.viewModelComponent = viewModelComponent;
        this.groupMapper = groupMapper;
        this.taskGroupMapper = taskGroupMapper;
        this.labelMapper = labelMapper;
        this.updateExpandStatus = updateExpandStatus;
        this.refreshPhoneContactDetails = refreshPhoneContactDetails;
        this.refreshContactGroupedDetails = refreshContactGroupedDetails;
        this.setTaskCompleted = setTaskCompleted;
        this.setCollapseOrExpandAll = setCollapseOrExpandAll;
        this.setAllTaskCompletedForContact = setAllTaskCompletedForContact;
        this.unCategorizeAllTasks = unCategorizeAllTasks;
        this.labelAllTaskWithContact = labelAllTaskWithContact;
        this.getCountTasksNotes = getCountTasksNotes;
        this.getAllLabels = getAllLabels;
        this.labelRecentlyUsed = labelRecentlyUsed;
        this.getItemsGroupedWithTasks = getItemsGroupedWithTasks;
        this.getItemsGroupedWithTasksAndHistory = getItemsGroupedWithTasksAndHistory;
        this.groupHistoryItems = groupHistoryItems;
        this.getHistoryItemsWithLabel = getHistoryItemsWithLabel;
    }

    @Override
    public ViewModel get() {
        // get() goes through the static method so both creation paths apply the same null check.
        return createTaskListGroupViewModel(
            viewModelComponent,
            groupMapper,
            taskGroupMapper,
            labelMapper,
            updateExpandStatus,
            refreshPhoneContactDetails,
            refreshContactGroupedDetails,
            setTaskCompleted,
            setCollapseOrExpandAll,
            setAllTaskCompletedForContact,
            unCategorizeAllTasks,
            labelAllTaskWithContact,
            getCountTasksNotes,
            getAllLabels,
            labelRecentlyUsed,
            getItemsGroupedWithTasks,
            getItemsGroupedWithTasksAndHistory,
            groupHistoryItems,
            getHistoryItemsWithLabel
        );
    }

    /**
     * The static form takes the component first, then the eighteen dependencies. A caller can
     * therefore create the view model without a provider instance.
     */
    public static ViewModel createTaskListGroupViewModel(
            ViewModelFactory viewModelComponent,
            GroupMapper groupMapper,
            TaskGroupMapper taskGroupMapper,
            LabelMapper labelMapper,
            UpdateExpandStatus updateExpandStatus,
            RefreshPhoneContactDetails refreshPhoneContactDetails,
            RefreshContactGroupedDetails refreshContactGroupedDetails,
            SetTaskCompleted setTaskCompleted,
            SetCollapseOrExpandAll setCollapseOrExpandAll,
            SetAllTaskCompletedForContact setAllTaskCompletedForContact,
            UnCategorizeAllTasks unCategorizeAllTasks,
            LabelAllTaskWithContact labelAllTaskWithContact,
            GetCountTasksNotes getCountTasksNotes,
            GetAllLabels getAllLabels,
            UpdateRecentlyUsedLabel labelRecentlyUsed,
            GetItemsGroupedWithTasks getItemsGroupedWithTasks,
            GetItemsGroupedWithTasksAndHistory getItemsGroupedWithTasksAndHistory,
            GetHistoryItems groupHistoryItems,
            GetHistoryItemsWithLabel getHistoryItemsWithLabel) {
        // The list must match ViewModelFactory.createTaskListGroupViewModel exactly. A new
        // dependency means updating the fields, the constructor, get() and this call together.
        ViewModel viewModel = viewModelComponent.createTaskListGroupViewModel(
            groupMapper,
            taskGroupMapper,
            labelMapper,
            updateExpandStatus,
            refreshPhoneContactDetails,
            refreshContactGroupedDetails,
            setTaskCompleted,
            setCollapseOrExpandAll,
            setAllTaskCompletedForContact,
            unCategorizeAllTasks,
            labelAllTaskWithContact,
            getCountTasksNotes,
            getAllLabels,
            labelRecentlyUsed,
            getItemsGroupedWithTasks,
            getItemsGroupedWithTasksAndHistory,
            groupHistoryItems,
            getHistoryItemsWithLabel
        );
        // Throws NullPointerException if the factory returns null.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
