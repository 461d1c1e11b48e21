/*
 * Creates each screen's view model from mappers, use cases and services. Every method checks each
 * argument for null, passes the arguments to the view model's constructor, and returns the result
 * typed as the lifecycle ViewModel base class. Helpers such as ProvideAuthViewModelFactory call
 * these methods and then apply Dagger's null check. The methods share no state; each input comes
 * from the caller, so the dependency graph decides which instances end up in which view model.
 */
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

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each method builds a new view model and returns it as a ViewModel. Nothing is cached here, so every call
 * yields a separate instance that the caller must keep if it should be reused.
 */
public final class ViewModelFactory {
    /**
     * Only the sign-in use case is required. Unlike the other methods, it uses the plain
     * checkNotNull, so a null argument fails without the parameter name that checkNotNullParameter
     * would report.
     */
    public final ViewModel createAuthViewModel(SignInUseCase signInUseCase) {
        Intrinsics.checkNotNull(signInUseCase);
        return new AuthViewModel(signInUseCase);
    }

    /**
     * Arguments reach ManageCategoryViewModel in the order declared here: the mapper first, then
     * the listing, lookup-by-name, add-or-edit and delete use cases.
     * ProvideManageCategoryViewModelFactory passes them by position too, so a change to this
     * signature must be mirrored there.
     */
    public final ViewModel createManageCategoryViewModel(CategoryMapper categoryMapper, GetAllCategories getAllCategories, GetCategoryByName getCategoryByName, AddEditCategory addEditCategory, DeleteCategory deleteCategory) {
        Intrinsics.checkNotNullParameter(categoryMapper, "categoryMapper");
        Intrinsics.checkNotNullParameter(getAllCategories, "getAllCategories");
        Intrinsics.checkNotNullParameter(getCategoryByName, "getCategoryByName");
        Intrinsics.checkNotNullParameter(addEditCategory, "addEditCategory");
        Intrinsics.checkNotNullParameter(deleteCategory, "deleteCategory");
        return new ManageCategoryViewModel(categoryMapper, getAllCategories, getCategoryByName, addEditCategory, deleteCategory);
    }

    /**
     * Arguments are passed through in the same order: mapper, list, add-or-edit, delete. Unlike
     * the category variant, there is no lookup-by-name use case.
     * ProvideManageLabelsViewModelFactory depends on this parameter order.
     */
    public final ViewModel createManageLabelsViewModel(LabelMapper labelMapper, GetAllLabels getAllLabels, AddEditLabel addEditLabel, DeleteLabel deleteLabel) {
        Intrinsics.checkNotNullParameter(labelMapper, "labelMapper");
        Intrinsics.checkNotNullParameter(getAllLabels, "getAllLabels");
        Intrinsics.checkNotNullParameter(addEditLabel, "addEditLabel");
        Intrinsics.checkNotNullParameter(deleteLabel, "deleteLabel");
        return new ManageLabelsViewModel(labelMapper, getAllLabels, addEditLabel, deleteLabel);
    }

    /**
     * All sixteen dependencies are forwarded in their declared order, with five mappers first and
     * then the use cases. The SearchUseCase parameter is named getAllUserCalendars and fills the
     * twelfth slot, between updateAddTaskEntry and refreshPhoneContactDetails. The ContactMapper
     * here is the imported app.mapper type, not the app.mapping one that
     * createTaskContactViewModel takes.
     */
    public final ViewModel createManageTaskViewModel(GroupMapper baseCategorizeMapper, TaskMapper taskMapper, ContactMapper contactMapper, CategoryMapper categoryMapper, AttachmentMapper attachmentMapper, GetAllContactDetails getAllContactDetails, GetAllCategories getAllCategories, GetContactDetails getContactDetails, GetCategoryDetails getCategoryDetails, GetTaskDetails getTaskDetails, UpdateAddTaskEntry updateAddTaskEntry, SearchUseCase getAllUserCalendars, RefreshPhoneContactDetails refreshPhoneContactDetails, DeleteTaskOrNote deleteTaskOrNote, UpdateExpandStatus updateExpandStatus, SyncEventsWithCalendar syncEventsWithCalendar) {
        Intrinsics.checkNotNullParameter(baseCategorizeMapper, "baseCategorizeMapper");
        Intrinsics.checkNotNullParameter(taskMapper, "taskMapper");
        Intrinsics.checkNotNullParameter(contactMapper, "contactMapper");
        Intrinsics.checkNotNullParameter(categoryMapper, "categoryMapper");
        Intrinsics.checkNotNullParameter(attachmentMapper, "attachmentMapper");
        Intrinsics.checkNotNullParameter(getAllContactDetails, "getAllContactDetails");
        Intrinsics.checkNotNullParameter(getAllCategories, "getAllCategories");
        Intrinsics.checkNotNullParameter(getContactDetails, "getContactDetails");
        Intrinsics.checkNotNullParameter(getCategoryDetails, "getCategoryDetails");
        Intrinsics.checkNotNullParameter(getTaskDetails, "getTaskDetails");
        Intrinsics.checkNotNullParameter(updateAddTaskEntry, "updateAddTaskEntry");
        Intrinsics.checkNotNullParameter(getAllUserCalendars, "getAllUserCalendars");
        Intrinsics.checkNotNullParameter(refreshPhoneContactDetails, "refreshPhoneContactDetails");
        Intrinsics.checkNotNullParameter(deleteTaskOrNote, "deleteTaskOrNote");
        Intrinsics.checkNotNullParameter(updateExpandStatus, "updateExpandStatus");
        Intrinsics.checkNotNullParameter(syncEventsWithCalendar, "syncEventsWithCalendar");
        // Any new constructor parameter needs a matching parameter and null check above, or the
        // view model cannot be built here.
        return new ManageTaskViewModel(baseCategorizeMapper, taskMapper, contactMapper, categoryMapper, attachmentMapper, getAllContactDetails, getAllCategories, getContactDetails, getCategoryDetails, getTaskDetails, updateAddTaskEntry, getAllUserCalendars, refreshPhoneContactDetails, deleteTaskOrNote, updateExpandStatus, syncEventsWithCalendar);
    }

    /**
     * The Places client is the only dependency and is passed through as given.
     * ProvidersModule.providePlacesClient is one source of such a client.
     */
    public final ViewModel createSearchLocationViewModel(PlacesClient placesClient) {
        Intrinsics.checkNotNullParameter(placesClient, "placesClient");
        return new SearchLocationViewModel(placesClient);
    }

    /**
     * Takes eight dependencies, among them the CloudFileManager that ProvidersModule builds from
     * the auth client. The DatabaseFileProvider arrives as getDatabasePath and the MessageUseCase
     * as setImageStringToAttachment.
     */
    public final ViewModel createSettingsViewModel(DatabaseFileProvider getDatabasePath, CloseDatabase closeDatabase, GetAllAttachments getAllAttachments, AttachmentMapper attachmentMapper, MessageUseCase setImageStringToAttachment, GetGroupedTasksList getGroupedTasksList, UpdateRecentlyUsedLabel updateRecentlyUsedLabel, CloudFileManager cloudFileManager) {
        Intrinsics.checkNotNullParameter(getDatabasePath, "getDatabasePath");
        Intrinsics.checkNotNullParameter(closeDatabase, "closeDatabase");
        Intrinsics.checkNotNullParameter(getAllAttachments, "getAllAttachments");
        Intrinsics.checkNotNullParameter(attachmentMapper, "attachmentMapper");
        Intrinsics.checkNotNullParameter(setImageStringToAttachment, "setImageStringToAttachment");
        Intrinsics.checkNotNullParameter(getGroupedTasksList, "getGroupedTasksList");
        Intrinsics.checkNotNullParameter(updateRecentlyUsedLabel, "updateRecentlyUsedLabel");
        Intrinsics.checkNotNullParameter(cloudFileManager, "cloudFileManager");
        // The constructor takes these in a different order from this method's parameters.
        // getAllAttachments, attachmentMapper and setImageStringToAttachment come first,
        // closeDatabase is fourth, getDatabasePath seventh and cloudFileManager last. Reordering
        // either list means checking the other slot by slot.
        return new SettingsViewModel(getAllAttachments, attachmentMapper, setImageStringToAttachment, closeDatabase, getGroupedTasksList, updateRecentlyUsedLabel, getDatabasePath, cloudFileManager);
    }

    /**
     * Passes the TaskDtoListMapper (named taskCalendarMapper), the calendar-day mapper and the
     * calendar-events use case in declared order.
     */
    public final ViewModel createTaskCalendarViewModel(TaskDtoListMapper taskCalendarMapper, CalendarDayMapper calendarDayMapper, GetEventsFromCalendars getEventsFromCalendars) {
        Intrinsics.checkNotNullParameter(taskCalendarMapper, "taskCalendarMapper");
        Intrinsics.checkNotNullParameter(calendarDayMapper, "calendarDayMapper");
        Intrinsics.checkNotNullParameter(getEventsFromCalendars, "getEventsFromCalendars");
        return new TaskCalendarViewModel(taskCalendarMapper, calendarDayMapper, getEventsFromCalendars);
    }

    /**
     * Two different ContactMapper types appear here: app.mapping.ContactMapper as
     * contactMapperDomain and the imported app.mapper.ContactMapper as contactMapperDisplay. Both
     * follow the ContactSearchRepository in declared order, with AddContactsToLabel last.
     */
    public final ViewModel createTaskContactViewModel(ContactSearchRepository contactsPaginatedRepository, app.mapping.ContactMapper contactMapperDomain, ContactMapper contactMapperDisplay, AddContactsToLabel addContactsToLabel) {
        Intrinsics.checkNotNullParameter(contactsPaginatedRepository, "contactsPaginatedRepository");
        Intrinsics.checkNotNullParameter(contactMapperDomain, "contactMapperDomain");
        Intrinsics.checkNotNullParameter(contactMapperDisplay, "contactMapperDisplay");
        Intrinsics.checkNotNullParameter(addContactsToLabel, "addContactsToLabel");
        return new TaskContactViewModel(contactsPaginatedRepository, contactMapperDomain, contactMapperDisplay, addContactsToLabel);
    }

    /**
     * Builds the grouped task list view model from three mappers and fifteen use cases. The use
     * cases cover expand and collapse state, task completion, labelling, counts, and grouped or
     * history item queries.
     */
    public final ViewModel createTaskListGroupViewModel(GroupMapper baseCategorizeMapper, TaskGroupMapper taskListMapper, LabelMapper labelMapper, UpdateExpandStatus updateExpandStatus, RefreshPhoneContactDetails refreshPhoneContactDetails, RefreshContactGroupedDetails refreshContactGroupedDetails, SetTaskCompleted setTaskCompleted, SetCollapseOrExpandAll setCollapseOrExpandAll, SetAllTaskCompletedForContact setAllTaskCompletedForContact, UnCategorizeAllTasks unCategorizeAllTasks, LabelAllTaskWithContact labelAllTaskWithContact, GetCountTasksNotes getNumTasksNotes, GetAllLabels getAllLabels, UpdateRecentlyUsedLabel updateRecentlyUsedLabel, GetItemsGroupedWithTasks getItemsGroupedWithTasks, GetItemsGroupedWithTasksAndHistory getItemsGroupedWithTasksAndHistory, GetHistoryItems getHistoryItems, GetHistoryItemsWithLabel getHistoryItemsWithLabel) {
        Intrinsics.checkNotNullParameter(baseCategorizeMapper, "baseCategorizeMapper");
        Intrinsics.checkNotNullParameter(taskListMapper, "taskListMapper");
        Intrinsics.checkNotNullParameter(labelMapper, "labelMapper");
        Intrinsics.checkNotNullParameter(updateExpandStatus, "updateExpandStatus");
        Intrinsics.checkNotNullParameter(refreshPhoneContactDetails, "refreshPhoneContactDetails");
        Intrinsics.checkNotNullParameter(refreshContactGroupedDetails, "refreshContactGroupedDetails");
        Intrinsics.checkNotNullParameter(setTaskCompleted, "setTaskCompleted");
        Intrinsics.checkNotNullParameter(setCollapseOrExpandAll, "setCollapseOrExpandAll");
        Intrinsics.checkNotNullParameter(setAllTaskCompletedForContact, "setAllTaskCompletedForContact");
        Intrinsics.checkNotNullParameter(unCategorizeAllTasks, "unCategorizeAllTasks");
        Intrinsics.checkNotNullParameter(labelAllTaskWithContact, "labelAllTaskWithContact");
        Intrinsics.checkNotNullParameter(getNumTasksNotes, "getNumTasksNotes");
        Intrinsics.checkNotNullParameter(getAllLabels, "getAllLabels");
        Intrinsics.checkNotNullParameter(updateRecentlyUsedLabel, "updateRecentlyUsedLabel");
        Intrinsics.checkNotNullParameter(getItemsGroupedWithTasks, "getItemsGroupedWithTasks");
        Intrinsics.checkNotNullParameter(getItemsGroupedWithTasksAndHistory, "getItemsGroupedWithTasksAndHistory");
        Intrinsics.checkNotNullParameter(getHistoryItems, "getHistoryItems");
        Intrinsics.checkNotNullParameter(getHistoryItemsWithLabel, "getHistoryItemsWithLabel");
        // Arguments follow the declared order except for the two refresh use cases.
        // refreshContactGroupedDetails goes fifth and refreshPhoneContactDetails sixth, the
        // reverse of the parameter list. Keep this mapping in step with the constructor whenever
        // either signature changes.
        return new TaskListGroupViewModel(baseCategorizeMapper, taskListMapper, labelMapper, updateExpandStatus, refreshContactGroupedDetails, refreshPhoneContactDetails, setTaskCompleted, setCollapseOrExpandAll, setAllTaskCompletedForContact, unCategorizeAllTasks, labelAllTaskWithContact, getNumTasksNotes, getAllLabels, updateRecentlyUsedLabel, getItemsGroupedWithTasks, getItemsGroupedWithTasksAndHistory, getHistoryItems, getHistoryItemsWithLabel);
    }
}
