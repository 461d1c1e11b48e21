package app.di;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.dorrafen.application.feature_authenticate.activity.AuthViewModel;
import com.dorrafen.application.presentation.viewModel.ManageCategoryViewModel;
import com.dorrafen.application.presentation.viewModel.ManageLabelsViewModel;
import com.dorrafen.application.presentation.viewModel.ManageTaskViewModel;
import com.dorrafen.application.presentation.viewModel.SearchLocationViewModel;
import com.dorrafen.application.presentation.viewModel.SettingsViewModel;
import com.dorrafen.application.presentation.viewModel.TaskCalendarViewModel;
import com.dorrafen.application.presentation.viewModel.TaskContactViewModel;
import com.dorrafen.application.presentation.viewModel.TaskListGroupViewModel;

import app.auth.usecase.SignInUseCase;
import app.categorize.GetCategoryDetails;
import app.categorize.GetContactDetails;
import app.categorize.SetCollapseOrExpandAll;
import app.categorize.UpdateExpandStatus;
import app.contacts.AddContactsToLabel;
import app.contacts.GetHistoryItems;
import app.contacts.GetHistoryItemsWithLabel;
import app.contacts.GetItemsGroupedWithTasks;
import app.contacts.GetItemsGroupedWithTasksAndHistory;
import app.cache.repository.ContactSearchRepository;
import app.database2.CloseDatabase;
import app.database2.DatabaseFileProvider;
import app.domain.categories.AddEditCategory;
import app.domain.categories.DeleteCategory;
import app.domain.categories.GetAllCategories;
import app.domain.categories.GetCategoryByName;
import app.domain.labels.AddEditLabel;
import app.domain.labels.DeleteLabel;
import app.domain.labels.GetAllLabels;
import app.domain.labels.UpdateRecentlyUsedLabel;
import app.domain.tasks.DeleteTaskOrNote;
import app.domain.tasks.GetAllAttachments;
import app.domain.tasks.GetAllContactDetails;
import app.domain.tasks.GetCountTasksNotes;
import app.domain.tasks.GetEventsFromCalendars;
import app.domain.tasks.GetGroupedTasksList;
import app.domain.tasks.GetTaskDetails;
import app.domain.tasks.LabelAllTaskWithContact;
import app.domain.tasks.MessageUseCase;
import app.domain.tasks.RefreshContactGroupedDetails;
import app.domain.tasks.RefreshPhoneContactDetails;
import app.domain.tasks.SearchUseCase;
import app.domain.tasks.SetAllTaskCompletedForContact;
import app.domain.tasks.SetTaskCompleted;
import app.domain.tasks.SyncEventsWithCalendar;
import app.domain.tasks.UnCategorizeAllTasks;
import app.domain.tasks.UpdateAddTaskEntry;
import app.mapper.AttachmentMapper;
import app.mapper.CalendarDayMapper;
import app.mapper.CategoryMapper;
import app.mapper.ContactMapper;
import app.mapper.GroupMapper;
import app.mapper.LabelMapper;
import app.mapper.TaskDtoListMapper;
import app.mapper.TaskGroupMapper;
import app.mapper.TaskMapper;
import user.auth.repository.CloudFileManager;

import e.o.q0;

import j.z.d.m_2;

/**
 * Each method builds a new view model and returns it as q0. Nothing is cached here, so every call
 * yields a separate instance that the caller must keep if it should be reused.
 */
public final class ViewModelFactory {
    public final q0 createAuthViewModel(SignInUseCase signInUseCase) {
        m_2.c(signInUseCase);
        return new AuthViewModel(signInUseCase);
    }

    /**
     * The five arguments pass straight to ManageCategoryViewModel in parameter order. No reference
     * to them is kept in this factory.
     */
    public final q0 createManageCategoryViewModel(CategoryMapper categoryMapper, GetAllCategories getAllCategories, GetCategoryByName getCategoryByName, AddEditCategory addEditCategory, DeleteCategory deleteCategory) {
        m_2.e(categoryMapper, "categoryMapper");
        m_2.e(getAllCategories, "getAllCategories");
        m_2.e(getCategoryByName, "getCategoryByName");
        m_2.e(addEditCategory, "addEditCategory");
        m_2.e(deleteCategory, "deleteCategory");
        return new ManageCategoryViewModel(categoryMapper, getAllCategories, getCategoryByName, addEditCategory, deleteCategory);
    }

    /**
     * The mapper and three label use cases go to the constructor in the same order they arrive.
     */
    public final q0 createManageLabelsViewModel(LabelMapper labelMapper, GetAllLabels getAllLabels, AddEditLabel addEditLabel, DeleteLabel deleteLabel) {
        m_2.e(labelMapper, "labelMapper");
        m_2.e(getAllLabels, "getAllLabels");
        m_2.e(addEditLabel, "addEditLabel");
        m_2.e(deleteLabel, "deleteLabel");
        return new ManageLabelsViewModel(labelMapper, getAllLabels, addEditLabel, deleteLabel);
    }

    /**
     * All sixteen arguments reach ManageTaskViewModel in the same order as these parameters. The
     * one named getAllUserCalendars is typed SearchUseCase and sits twelfth.
     */
    public final q0 createManageTaskViewModel(GroupMapper baseCategorizeMapper, TaskMapper taskMapper, ContactMapper contactMapper, CategoryMapper categoryMapper, AttachmentMapper attachmentMapper, GetAllContactDetails getAllContactDetails, GetAllCategories getAllCategories, GetContactDetails getContactDetails, GetCategoryDetails getCategoryDetails, GetTaskDetails getTaskDetails, UpdateAddTaskEntry updateAddTaskEntry, SearchUseCase getAllUserCalendars, RefreshPhoneContactDetails refreshPhoneContactDetails, DeleteTaskOrNote deleteTaskOrNote, UpdateExpandStatus updateExpandStatus, SyncEventsWithCalendar syncEventsWithCalendar) {
        m_2.e(baseCategorizeMapper, "baseCategorizeMapper");
        m_2.e(taskMapper, "taskMapper");
        m_2.e(contactMapper, "contactMapper");
        m_2.e(categoryMapper, "categoryMapper");
        m_2.e(attachmentMapper, "attachmentMapper");
        m_2.e(getAllContactDetails, "getAllContactDetails");
        m_2.e(getAllCategories, "getAllCategories");
        m_2.e(getContactDetails, "getContactDetails");
        m_2.e(getCategoryDetails, "getCategoryDetails");
        m_2.e(getTaskDetails, "getTaskDetails");
        m_2.e(updateAddTaskEntry, "updateAddTaskEntry");
        m_2.e(getAllUserCalendars, "getAllUserCalendars");
        m_2.e(refreshPhoneContactDetails, "refreshPhoneContactDetails");
        m_2.e(deleteTaskOrNote, "deleteTaskOrNote");
        m_2.e(updateExpandStatus, "updateExpandStatus");
        m_2.e(syncEventsWithCalendar, "syncEventsWithCalendar");
        // The constructor is positional. Because each parameter has a different declared type, a
        // swap compiles only where one type is assignable to another.
        return new ManageTaskViewModel(baseCategorizeMapper, taskMapper, contactMapper, categoryMapper, attachmentMapper, getAllContactDetails, getAllCategories, getContactDetails, getCategoryDetails, getTaskDetails, updateAddTaskEntry, getAllUserCalendars, refreshPhoneContactDetails, deleteTaskOrNote, updateExpandStatus, syncEventsWithCalendar);
    }

    public final q0 createSearchLocationViewModel(PlacesClient placesClient) {
        m_2.e(placesClient, "placesClient");
        return new SearchLocationViewModel(placesClient);
    }

    /**
     * The constructor order differs from the parameter order. getAllAttachments comes first,
     * closeDatabase fourth, getDatabasePath seventh and cloudFileManager last, so edit both lists
     * together.
     */
    public final q0 createSettingsViewModel(DatabaseFileProvider getDatabasePath, CloseDatabase closeDatabase, GetAllAttachments getAllAttachments, AttachmentMapper attachmentMapper, MessageUseCase setImageStringToAttachment, GetGroupedTasksList getGroupedTasksList, UpdateRecentlyUsedLabel updateRecentlyUsedLabel, CloudFileManager cloudFileManager) {
        m_2.e(getDatabasePath, "getDatabasePath");
        m_2.e(closeDatabase, "closeDatabase");
        m_2.e(getAllAttachments, "getAllAttachments");
        m_2.e(attachmentMapper, "attachmentMapper");
        // setImageStringToAttachment is typed MessageUseCase and is passed third to the
        // constructor.
        m_2.e(setImageStringToAttachment, "setImageStringToAttachment");
        m_2.e(getGroupedTasksList, "getGroupedTasksList");
        m_2.e(updateRecentlyUsedLabel, "updateRecentlyUsedLabel");
        m_2.e(cloudFileManager, "cloudFileManager");
        return new SettingsViewModel(getAllAttachments, attachmentMapper, setImageStringToAttachment, closeDatabase, getGroupedTasksList, updateRecentlyUsedLabel, getDatabasePath, cloudFileManager);
    }

    /**
     * taskCalendarMapper is a TaskDtoListMapper. All three arguments pass through in unchanged
     * order.
     */
    public final q0 createTaskCalendarViewModel(TaskDtoListMapper taskCalendarMapper, CalendarDayMapper calendarDayMapper, GetEventsFromCalendars getEventsFromCalendars) {
        m_2.e(taskCalendarMapper, "taskCalendarMapper");
        m_2.e(calendarDayMapper, "calendarDayMapper");
        m_2.e(getEventsFromCalendars, "getEventsFromCalendars");
        return new TaskCalendarViewModel(taskCalendarMapper, calendarDayMapper, getEventsFromCalendars);
    }

    /**
     * The two contact mappers have different types, ContactDomainMapper and ContactMapper, and are
     * passed in parameter order.
     */
    public final q0 createTaskContactViewModel(ContactSearchRepository contactsPaginatedRepository, app.mapping.ContactMapper contactMapperDomain, ContactMapper contactMapperDisplay, AddContactsToLabel addContactsToLabel) {
        m_2.e(contactsPaginatedRepository, "contactsPaginatedRepository");
        m_2.e(contactMapperDomain, "contactMapperDomain");
        m_2.e(contactMapperDisplay, "contactMapperDisplay");
        m_2.e(addContactsToLabel, "addContactsToLabel");
        return new TaskContactViewModel(contactsPaginatedRepository, contactMapperDomain, contactMapperDisplay, addContactsToLabel);
    }

    /**
     * Eighteen arguments pass through. The constructor order matches these parameters except at
     * positions five and six, noted at the call below.
     */
    public final q0 createTaskListGroupViewModel(GroupMapper baseCategorizeMapper, TaskGroupMapper taskListMapper, LabelMapper labelMapper, UpdateExpandStatus updateExpandStatus, RefreshPhoneContactDetails refreshPhoneContactDetails, RefreshContactGroupedDetails refreshContactGroupedDetails, SetTaskCompleted setTaskCompleted, SetCollapseOrExpandAll setCollapseOrExpandAll, SetAllTaskCompletedForContact setAllTaskCompletedForContact, UnCategorizeAllTasks unCategorizeAllTasks, LabelAllTaskWithContact labelAllTaskWithContact, GetCountTasksNotes getNumTasksNotes, GetAllLabels getAllLabels, UpdateRecentlyUsedLabel updateRecentlyUsedLabel, GetItemsGroupedWithTasks getItemsGroupedWithTasks, GetItemsGroupedWithTasksAndHistory getItemsGroupedWithTasksAndHistory, GetHistoryItems getHistoryItems, GetHistoryItemsWithLabel getHistoryItemsWithLabel) {
        m_2.e(baseCategorizeMapper, "baseCategorizeMapper");
        m_2.e(taskListMapper, "taskListMapper");
        m_2.e(labelMapper, "labelMapper");
        m_2.e(updateExpandStatus, "updateExpandStatus");
        m_2.e(refreshPhoneContactDetails, "refreshPhoneContactDetails");
        m_2.e(refreshContactGroupedDetails, "refreshContactGroupedDetails");
        m_2.e(setTaskCompleted, "setTaskCompleted");
        m_2.e(setCollapseOrExpandAll, "setCollapseOrExpandAll");
        m_2.e(setAllTaskCompletedForContact, "setAllTaskCompletedForContact");
        m_2.e(unCategorizeAllTasks, "unCategorizeAllTasks");
        m_2.e(labelAllTaskWithContact, "labelAllTaskWithContact");
        // getNumTasksNotes is typed GetCountTasksNotes and is passed twelfth.
        m_2.e(getNumTasksNotes, "getNumTasksNotes");
        m_2.e(getAllLabels, "getAllLabels");
        m_2.e(updateRecentlyUsedLabel, "updateRecentlyUsedLabel");
        m_2.e(getItemsGroupedWithTasks, "getItemsGroupedWithTasks");
        m_2.e(getItemsGroupedWithTasksAndHistory, "getItemsGroupedWithTasksAndHistory");
        m_2.e(getHistoryItems, "getHistoryItems");
        m_2.e(getHistoryItemsWithLabel, "getHistoryItemsWithLabel");
        // refreshContactGroupedDetails comes fifth and refreshPhoneContactDetails sixth here, the
        // reverse of the parameter list. Keep that order when adding arguments.
        return new TaskListGroupViewModel(baseCategorizeMapper, taskListMapper, labelMapper, updateExpandStatus, refreshContactGroupedDetails, refreshPhoneContactDetails, setTaskCompleted, setCollapseOrExpandAll, setAllTaskCompletedForContact, unCategorizeAllTasks, labelAllTaskWithContact, getNumTasksNotes, getAllLabels, updateRecentlyUsedLabel, getItemsGroupedWithTasks, getItemsGroupedWithTasksAndHistory, getHistoryItems, getHistoryItemsWithLabel);
    }
}
