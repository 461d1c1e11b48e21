package app.component;

import android.content.Context;

import app.cache.dao.AttachmentDao;
import app.cache.dao.CategoryDao;
import app.cache.dao.ContactDao;
import app.cache.dao.LabelDao;
import app.cache.repository.AttachmentRepository;
import app.cache.repository.ContactRepository;
import app.cache.repository.ContactSearchRepository;
import app.cache.repository.ContactStore;
import app.cache.repository.DatabaseCleaner;
import app.cache.repository.LabelRepository;
import app.cache.repository.SettingsRepository;
import app.cache.repository.TaskContactCategoryRepository;
import app.cache.repository.TaskRepository;
import app.categorize.GetCategoryDetails;
import app.categorize.GetContactDetails;
import app.categorize.SetCollapseOrExpandAll;
import app.categorize.UpdateExpandStatus;
import app.contacts.AddContactsToLabel;
import app.contacts.GetHistoryItems;
import app.contacts.GetItemsGroupedWithTasks;
import app.di.DatabaseModule;
import app.di.ProvideAttachmentRepository;
import app.di.ProvideAttachmentsDaoFactory;
import app.di.ProvideCategoryDaoFactory;
import app.di.ProvideCategoryRepository;
import app.di.ProvideContactDaoFactory;
import app.di.ProvideContactDataRepository;
import app.di.ProvideContactRepository;
import app.di.ProvideContextRepository;
import app.di.ProvideDatabaseFactory;
import app.di.ProvideDatabaseRepository;
import app.di.ProvideDeviceRepository;
import app.di.ProvideEventRepository;
import app.di.ProvideLabelDaoFactory;
import app.di.ProvideLabelRepository;
import app.domain.categories.AddEditCategory;
import app.domain.categories.DeleteCategory;
import app.domain.categories.GetCategoryByName;
import app.domain.labels.AddEditLabel;
import app.domain.labels.DeleteLabel;
import app.domain.tasks.DeleteTaskOrNote;
import app.domain.tasks.GetEventsFromCalendars;
import app.domain.tasks.GetTaskDetails;
import app.domain.tasks.LabelAllTaskWithContact;
import app.domain.tasks.RefreshContactGroupedDetails;
import app.domain.tasks.RefreshPhoneContactDetails;
import app.domain.tasks.SetAllTaskCompletedForContact;
import app.domain.tasks.SetTaskCompleted;
import app.domain.tasks.SyncEventsWithCalendar;
import app.domain.tasks.UnCategorizeAllTasks;
import app.domain.tasks.UpdateAddTaskEntry;
import app.mapping.AttachmentMapper;
import app.mapping.CalendarMapper;
import app.mapping.CategoryMapper;
import app.mapping.ContactMapper;
import app.mapping.LabelMapper;
import app.mapping.TaskMapper;
import app.mapping.TaskRelationMapper;
import com.dorrafen.application.cache.manager.DorrafenDB;
import com.dorrafen.application.peopletodo.application.AppApplication;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The root component that BaseApplication builds: the application-wide (singleton) component,
 * written by hand in the shape of the code Hilt generates. Its nested classes are the components
 * below it; each holds what its scope provides.
 */
public final class AppComponent extends ApplicationComponent {

    private final ApplicationContextModule applicationContextModule;
    private final DatabaseModule databaseModule = new DatabaseModule();
    // One database per app, built on first use and handed to every DAO and repository.
    private final Provider<DorrafenDB> provideDatabaseProvider;

    private AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        this.provideDatabaseProvider = DoubleCheck.provider(
                () -> ProvideDatabaseFactory.get(databaseModule, context()));
    }

    private Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    public DorrafenDB dorrafenDB() {
        return provideDatabaseProvider.get();
    }

    private LabelDao labelDao() {
        return ProvideLabelDaoFactory.get(databaseModule, dorrafenDB());
    }

    private ContactDao contactDao() {
        return ProvideContactDaoFactory.get(databaseModule, dorrafenDB());
    }

    private CategoryDao categoryDao() {
        return ProvideCategoryDaoFactory.get(databaseModule, dorrafenDB());
    }

    private AttachmentDao attachmentDao() {
        return ProvideAttachmentsDaoFactory.get(databaseModule, dorrafenDB());
    }

    // The repositories (DatabaseModule's bindings).
    public TaskContactCategoryRepository taskContactCategoryRepository() {
        return ProvideEventRepository.provideEventRepository(databaseModule, dorrafenDB(), contactRepository());
    }

    public DatabaseCleaner databaseCleaner() {
        return ProvideDatabaseRepository.provideDatabaseRepository(databaseModule, dorrafenDB());
    }

    public ContactStore contactStore() {
        return ProvideContactDataRepository.provideContactDataRepository(databaseModule, contactDao(), attachmentDao());
    }

    public SettingsRepository settingsRepository() {
        return ProvideContextRepository.providePhoneDeviceRepository(databaseModule, context());
    }

    public TaskRepository taskRepository() {
        return ProvideCategoryRepository.provideCategoryRepository(databaseModule, categoryDao(), attachmentDao());
    }

    public LabelRepository labelRepository() {
        return ProvideLabelRepository.provideLabelRepository(databaseModule, labelDao());
    }

    public ContactSearchRepository contactSearchRepository() {
        return ProvideContactRepository.provideContactRepository(databaseModule, contactStore());
    }

    public ContactRepository contactRepository() {
        return ProvideDeviceRepository.provideDeviceRepository(databaseModule, context());
    }

    public AttachmentRepository attachmentRepository() {
        return ProvideAttachmentRepository.provideAttachmentRepository(databaseModule, attachmentDao());
    }

    // The mappers and use cases, as the view models take them.
    private CalendarMapper calendarMapper() {
        return new CalendarMapper(new AttachmentMapper());
    }

    private TaskMapper taskMapper() {
        return new TaskMapper(new ContactMapper(), new CategoryMapper(), calendarMapper(), new AttachmentMapper());
    }

    private TaskRelationMapper taskRelationMapper() {
        return new TaskRelationMapper(taskMapper(), new ContactMapper(), new CategoryMapper());
    }

    public GetContactDetails getContactDetails() {
        return new GetContactDetails(contactStore(), new ContactMapper());
    }

    public GetCategoryDetails getCategoryDetails() {
        return new GetCategoryDetails(taskRepository(), new CategoryMapper());
    }

    public UpdateAddTaskEntry updateAddTaskEntry() {
        return new UpdateAddTaskEntry(taskContactCategoryRepository(), taskMapper(), new ContactMapper(), new CategoryMapper());
    }

    public GetTaskDetails getTaskDetails() {
        return new GetTaskDetails(contactRepository(), taskContactCategoryRepository(), taskMapper());
    }

    public SetTaskCompleted setTaskCompleted() {
        return new SetTaskCompleted(taskContactCategoryRepository());
    }

    public SetAllTaskCompletedForContact setAllTaskCompletedForContact() {
        return new SetAllTaskCompletedForContact(taskContactCategoryRepository());
    }

    public LabelAllTaskWithContact labelAllTaskWithContact() {
        return new LabelAllTaskWithContact(taskContactCategoryRepository());
    }

    public UnCategorizeAllTasks unCategorizeAllTasks() {
        return new UnCategorizeAllTasks(taskContactCategoryRepository(), contactStore());
    }

    public DeleteTaskOrNote deleteTaskOrNote() {
        return new DeleteTaskOrNote(taskContactCategoryRepository());
    }

    public AddEditCategory addEditCategory() {
        return new AddEditCategory(taskRepository(), new CategoryMapper());
    }

    public DeleteCategory deleteCategory() {
        return new DeleteCategory(taskRepository(), new CategoryMapper());
    }

    public GetCategoryByName getCategoryByName() {
        return new GetCategoryByName(taskRepository());
    }

    public AddEditLabel addEditLabel() {
        return new AddEditLabel(labelRepository(), new LabelMapper());
    }

    public DeleteLabel deleteLabel() {
        return new DeleteLabel(labelRepository(), contactStore(), new LabelMapper());
    }

    public AddContactsToLabel addContactsToLabel() {
        return new AddContactsToLabel(contactStore(), labelRepository());
    }

    public RefreshPhoneContactDetails refreshPhoneContactDetails() {
        return new RefreshPhoneContactDetails(settingsRepository(), contactStore());
    }

    public GetEventsFromCalendars getEventsFromCalendars() {
        return new GetEventsFromCalendars(contactRepository(), calendarMapper(), taskContactCategoryRepository());
    }

    public SyncEventsWithCalendar syncEventsWithCalendar() {
        return new SyncEventsWithCalendar(contactRepository(), taskContactCategoryRepository(), contactStore(), taskRepository());
    }

    public GetItemsGroupedWithTasks getItemsGroupedWithTasks() {
        return new GetItemsGroupedWithTasks(contactStore(), taskRepository(), taskRelationMapper());
    }

    public GetHistoryItems getHistoryItems() {
        return new GetHistoryItems(contactStore(), taskRepository(), taskRelationMapper());
    }

    public UpdateExpandStatus updateExpandStatus() {
        return new UpdateExpandStatus(new ContactMapper(), new CategoryMapper(), contactStore(), taskRepository());
    }

    public SetCollapseOrExpandAll setCollapseOrExpandAll() {
        return new SetCollapseOrExpandAll(contactStore(), taskRepository());
    }

    public RefreshContactGroupedDetails refreshContactGroupedDetails() {
        return new RefreshContactGroupedDetails(contactStore(), taskRepository(), attachmentRepository(),
                new ContactMapper(), new CategoryMapper(), taskRelationMapper(), new AttachmentMapper());
    }

    public static AppComponentBuilder createAppComponentBuilder() {
        return new AppComponentBuilder();
    }

    @Override
    public void inject(AppApplication application) {
        // AppApplication has no injected fields.
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponent build() {
                return new RetainedComponent();
            }
        };
    }

    public static final class AppComponentBuilder {
        private ApplicationContextModule applicationContextModule;

        private AppComponentBuilder() {
        }

        public AppComponentBuilder applicationContextModule(ApplicationContextModule module) {
            this.applicationContextModule = Preconditions.checkNotNull(module);
            return this;
        }

        public AppComponent build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new AppComponent(applicationContextModule);
        }
    }

    /** Lives as long as an activity's view models (Hilt's ActivityRetainedComponent). */
    private final class RetainedComponent extends FragmentComponent {
        private final ActivityRetainedLifecycle lifecycle =
                ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            throw new IllegalStateException("no activity is joined to the component yet");
        }
    }
}
