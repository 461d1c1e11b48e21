/*
 * Provider of a ViewModel assembled by ViewModelFactory.createManageTaskViewModel from sixteen
 * dependencies: five mappers and eleven use cases covering details lookup, categories, task entry,
 * search, deletion, expand state and calendar sync. The constructor stores every dependency and
 * get() forwards them unchanged through the static method. That static method is the only place
 * the factory is called and the result null-checked. Nothing is cached, so every get() asks the
 * factory again.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.categorize.GetCategoryDetails;
import app.categorize.GetContactDetails;
import app.categorize.UpdateExpandStatus;
import app.domain.categories.GetAllCategories;
import app.domain.tasks.DeleteTaskOrNote;
import app.domain.tasks.GetAllContactDetails;
import app.domain.tasks.GetTaskDetails;
import app.domain.tasks.RefreshPhoneContactDetails;
import app.domain.tasks.SearchUseCase;
import app.domain.tasks.SyncEventsWithCalendar;
import app.domain.tasks.UpdateAddTaskEntry;
import app.mapper.AttachmentMapper;
import app.mapper.CategoryMapper;
import app.mapper.ContactMapper;
import app.mapper.GroupMapper;
import app.mapper.TaskMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMainViewModel implements Provider<ViewModel> {
    /**
     * The factory receives every other field; it is the only object this class calls.
     */
    private final ViewModelFactory viewModelComponent;
    private final GroupMapper groupMapper;
    private final TaskMapper taskMapper;
    /**
     * This ContactMapper is the app.mapper type, not the app.mapping one that
     * ProvideCalendarViewModel also takes.
     */
    private final ContactMapper contactMapper;
    private final CategoryMapper categoryMapper;
    private final AttachmentMapper attachmentsMapper;
    private final GetAllContactDetails getAllContactDetails;
    private final GetAllCategories getAllCategories;
    private final GetContactDetails getContactDetails;
    private final GetCategoryDetails getCategoryDetails;
    private final GetTaskDetails getTaskDetails;
    /**
     * addTaskEntry holds an UpdateAddTaskEntry and searchTaskOrNote holds a SearchUseCase;
     * injection follows the types, not these names.
     */
    private final UpdateAddTaskEntry addTaskEntry;
    private final SearchUseCase searchTaskOrNote;
    private final RefreshPhoneContactDetails refreshPhoneContactDetails;
    private final DeleteTaskOrNote deleteTaskOrNote;
    /**
     * UpdateExpandStatus and RefreshPhoneContactDetails are also dependencies of
     * ProvideSettingsViewModel, so both view models receive objects of these types.
     */
    private final UpdateExpandStatus updateExpandStatus;
    private final SyncEventsWithCalendar syncEventsWithCalendar;

    /**
     * The constructor only stores references and runs no dependency, so building this provider has
     * no side effects.
     */
    public ProvideMainViewModel(
            ViewModelFactory viewModelComponent,
            GroupMapper groupMapper,
            TaskMapper taskMapper,
            ContactMapper contactMapper,
            CategoryMapper categoryMapper,
            AttachmentMapper attachmentsMapper,
            GetAllContactDetails getAllContactDetails,
            GetAllCategories getAllCategories,
            GetContactDetails getContactDetails,
            GetCategoryDetails getCategoryDetails,
            GetTaskDetails getTaskDetails,
            UpdateAddTaskEntry addTaskEntry,
            SearchUseCase searchTaskOrNote,
            RefreshPhoneContactDetails refreshPhoneContactDetails,
            DeleteTaskOrNote deleteTaskOrNote,
            UpdateExpandStatus updateExpandStatus,
            SyncEventsWithCalendar syncEventsWithCalendar) {
        this.viewModelComponent = viewModelComponent;
        this.groupMapper = groupMapper;
        this.taskMapper = taskMapper;
        this.contactMapper = contactMapper;
        this.categoryMapper = categoryMapper;
        this.attachmentsMapper = attachmentsMapper;
        this.getAllContactDetails = getAllContactDetails;
        this.getAllCategories = getAllCategories;
        this.getContactDetails = getContactDetails;
        this.getCategoryDetails = getCategoryDetails;
        this.getTaskDetails = getTaskDetails;
        this.addTaskEntry = addTaskEntry;
        this.searchTaskOrNote = searchTaskOrNote;
        this.refreshPhoneContactDetails = refreshPhoneContactDetails;
        this.deleteTaskOrNote = deleteTaskOrNote;
        this.updateExpandStatus = updateExpandStatus;
        this.syncEventsWithCalendar = syncEventsWithCalendar;
    }

    /**
     * get() delegates to the static method so the instance path and the static path share one null
     * check.
     */
    @Override
    public ViewModel get() {
        return createManageTaskViewModel(
            viewModelComponent,
            groupMapper,
            taskMapper,
            contactMapper,
            categoryMapper,
            attachmentsMapper,
            getAllContactDetails,
            getAllCategories,
            getContactDetails,
            getCategoryDetails,
            getTaskDetails,
            addTaskEntry,
            searchTaskOrNote,
            refreshPhoneContactDetails,
            deleteTaskOrNote,
            updateExpandStatus,
            syncEventsWithCalendar
        );
    }

    /**
     * The static form lets a caller build the view model from explicit arguments without holding a
     * provider instance. It takes the component first, followed by the sixteen dependencies.
     */
    public static ViewModel createManageTaskViewModel(
            ViewModelFactory viewModelComponent,
            GroupMapper groupMapper,
            TaskMapper taskMapper,
            ContactMapper contactMapper,
            CategoryMapper categoryMapper,
            AttachmentMapper attachmentsMapper,
            GetAllContactDetails getAllContactDetails,
            GetAllCategories getAllCategories,
            GetContactDetails getContactDetails,
            GetCategoryDetails getCategoryDetails,
            GetTaskDetails getTaskDetails,
            UpdateAddTaskEntry addTaskEntry,
            SearchUseCase searchTaskOrNote,
            RefreshPhoneContactDetails refreshPhoneContactDetails,
            DeleteTaskOrNote deleteTaskOrNote,
            UpdateExpandStatus updateExpandStatus,
            SyncEventsWithCalendar syncEventsWithCalendar) {
        // Argument order must follow ViewModelFactory.createManageTaskViewModel, which takes
        // this same list minus the component. A new dependency means updating the fields, the
        // constructor, get() and this call.
        ViewModel viewModel = viewModelComponent.createManageTaskViewModel(
            groupMapper,
            taskMapper,
            contactMapper,
            categoryMapper,
            attachmentsMapper,
            getAllContactDetails,
            getAllCategories,
            getContactDetails,
            getCategoryDetails,
            getTaskDetails,
            addTaskEntry,
            searchTaskOrNote,
            refreshPhoneContactDetails,
            deleteTaskOrNote,
            updateExpandStatus,
            syncEventsWithCalendar
        );
        // Throws NullPointerException if the factory returns null, which surfaces the error where
        // the view model is created rather than where it is used.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
