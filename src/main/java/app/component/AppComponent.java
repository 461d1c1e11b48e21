/*
 * Builds the app's object graph by hand. The database and the biller are made once, on first use,
 * and every other DAO, repository, mapper and use case is requested again on each call from the
 * methods that need it. AppComponentBuilder must be given an ApplicationContextModule before
 * build, because context() and the database depend on it. retainedComponentBuilder gives a
 * RetainedComponent, whose builder gives an ActivityC that injects activities, whose builder in
 * turn gives a FragmentC for fragments. Both ActivityC and FragmentC hand out
 * internalFactoryFactory, whose builder makes a ViewModelC that builds view models by class name.
 */
package app.component;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.analytics.ActivityListener;
import app.analytics.AnalyticsTracker;
import app.auth.options.GoogleSignInOptionsFactory;
import app.auth.options.GoogleSignInOptionsProvider;
import app.auth.usecase.SignInUseCase;
import app.auth.wiring.AuthViewModelInjector;
import app.auth.wiring.AuthenticationActivityInjector;
import app.auth.wiring.ViewModelClassNameProvider;
import app.billing.adapter.BillerImpl;
import app.billing.adapter.BillingFlowAdapter;
import app.billing.adapter.SkuDetailsAdapter;
import app.billing.model.AcknowledgeableProduct;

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
import app.categorize.GetContactsWithTasksOpen;
import app.categorize.GetContactDetails;
import app.categorize.SetCollapseOrExpandAll;
import app.categorize.UpdateExpandStatus;
import app.contacts.AddContactsToLabel;
import app.contacts.GetHistoryItems;
import app.contacts.GetHistoryItemsWithLabel;
import app.contacts.GetItemsGroupedWithTasksAndHistory;
import app.contacts.GetItemsGroupedWithTasks;
import app.database.DbFileManager;
import app.database2.CloseDatabase;
import app.database2.DatabaseFileProvider;
import app.di.DatabaseModule;
import app.di.FirebaseModule;
import app.di.ProvideAttachmentRepository;
import app.di.ProvideAnalyticsTrackerFactory;
import app.di.ProvideAttachmentsDaoFactory;
import app.di.ProvideAuthRepositoryFactory;
import app.di.ProvideCategoryDaoFactory;
import app.di.ProvideCategoryRepository;
import app.di.ProvideCloudFileManagerFactory;
import app.di.ProvideContactDaoFactory;
import app.di.ProvideContactDataRepository;
import app.di.ProvideContactRepository;
import app.di.ProvideContextRepository;
import app.di.ProvideDatabaseFactory;
import app.di.ProvideDatabaseRepository;
import app.di.ProvideDefaultSku;
import app.di.ProvideDeviceRepository;
import app.di.ProvideEventRepository;
import app.di.ProvideFirebaseAnalytics;
import app.di.ProvideFirebaseAuth;
import app.di.ProvideLabelDaoFactory;
import app.di.ProvideLabelRepository;
import app.di.ProvidePlacesClientFactory;
import app.di.ProvideRequestManagerFactory;
import app.di.ProvideStorageFactory;
import app.di.ProvideSubscriptionItems;
import app.di.ProvideSubscriptionOffers;
import app.di.ProvideUserProfileReference;
import app.di.ProvideUserRepositoryFactory;
import app.di.ProvidersModule;
import app.di.ProvideAuthViewModelFactory;
import app.di.ProvideCalendarViewModel;
import app.di.ProvideCallViewModel;
import app.di.ProvideContactsViewModel;
import app.di.ProvideMainViewModel;
import app.di.ProvideManageCategoryViewModelFactory;
import app.di.ProvideManageLabelsViewModelFactory;
import app.di.ProvidePlacesViewModel;
import app.di.ProvideSettingsViewModel;
import app.di.PurchaseModule;
import app.di.ViewModelFactory;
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
import app.domain.tasks.GetCountTasksNotes;
import app.domain.tasks.GetAllContactDetails;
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
import app.mapping.AttachmentMapper;
import app.mapping.CalendarMapper;
import app.mapping.CategoryMapper;
import app.mapping.ContactMapper;
import app.mapping.LabelMapper;
import app.mapping.TaskMapper;
import app.mapping.TaskRelationMapper;
import app.mapper.CalendarDayMapper;
import app.mapper.TaskDtoListMapper;
import app.presentation.base.BillingActivity;
import app.presentation.base.ComponentFieldBinder;
import app.presentation.base.MainActivityFieldBinder;
import app.presentation.base.ManageTaskFieldBinder;
import app.presentation.base.TutorialFieldBinder;
import app.presentation.base.ViewModelFieldBinder;
import app.presentation.livedata.BaseViewModel;
import app.presentation.livedata.BaseViewModelInjector;
import app.tasks.list.PremiumDialogFragment;
import app.tasks.list.FragmentFieldSetters;
import app.tasks.list.TaskCalendarFragment;
import app.tasks.list.DialogFieldSetters;
import app.tasks.list.PageFieldSetters;
import app.tasks.list.SheetFieldSetters;
import app.tasks.list.TaskContactFragment;
import app.tasks.list.TaskHistoryListFragment;
import app.tasks.list.TaskListBaseFragment;
import app.tasks.list.TaskListFieldSetters;
import app.tasks.list.TaskListFragment;
import com.dorrafen.application.cache.manager.DorrafenDB;
import com.dorrafen.application.feature_authenticate.activity.AuthViewModel;
import com.dorrafen.application.feature_authenticate.activity.AuthenticationActivity;
import com.dorrafen.application.peopletodo.alarm_manager.PAAlarmManager;
import com.dorrafen.application.peopletodo.application.AppApplication;
import com.dorrafen.application.presentation.activity.MainActivityRefactored;
import com.dorrafen.application.presentation.activity.ManageCategoryActivity;
import com.dorrafen.application.presentation.activity.ManageLabelsActivity;
import com.dorrafen.application.presentation.activity.ManageTaskActivity;
import com.dorrafen.application.presentation.activity.SearchLocationActivity;
import com.dorrafen.application.presentation.activity.SettingActivity;
import com.dorrafen.application.presentation.activity.TutorialActivity;
import com.dorrafen.application.presentation.viewModel.BillingViewModel;
import user.auth.mapper.UserMapper;
import user.auth.repository.AuthRepository;
import user.auth.repository.UserRepository;

import com.bumptech.glide.RequestManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The root component that BaseApplication builds: the application-wide (singleton) component,
 * written by hand in the shape of the code Hilt generates. Its nested classes are the components
 * below it; each holds what its scope provides.
 */
public final class AppComponent extends ApplicationComponent {

    /**
     * This is the only outside input. context() and the Application given to the view-model
     * factory both come from this module. It is set once in the constructor and never replaced.
     */
    private final ApplicationContextModule applicationContextModule;
    /**
     * One module instance for the component's whole life, passed as the first argument to every
     * DAO and repository factory call below.
     */
    private final DatabaseModule databaseModule = new DatabaseModule();
    // One database per app, built on first use and handed to every DAO and repository.
    private final Provider<DorrafenDB> provideDatabaseProvider;
    /**
     * Supplies FirebaseAuth, FirebaseAnalytics and the user profile reference, each asked for
     * again at every call that needs one.
     */
    private final FirebaseModule firebaseModule = new FirebaseModule();
    /**
     * Feeds both the subscription set and the biller's offers. subscriptionItems() asks it again
     * on every call.
     */
    private final PurchaseModule purchaseModule = new PurchaseModule();
    private final ProvidersModule providersModule = new ProvidersModule();
    // Builds every view model but BillingViewModel (its Provide* classes hand it the arguments).
    private final ViewModelFactory viewModelFactory = new ViewModelFactory();

    /** One biller per app: it owns the billing connection and the purchases it has acknowledged. */
    private final Provider<BillerImpl> billerProvider = DoubleCheck.provider(() -> new BillerImpl(
            context(), subscriptionItems(),
            ProvideSubscriptionOffers.subscriptionOffers(purchaseModule)));

    /**
     * Private, so a component comes only from AppComponentBuilder.build, which has already checked
     * the module. DoubleCheck runs the database lambda at the first dorrafenDB() call, not here.
     * It then hands that one database to every later call, from any thread.
     */
    private AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        this.provideDatabaseProvider = DoubleCheck.provider(
                () -> ProvideDatabaseFactory.get(databaseModule, context()));
    }

    /**
     * Resolved again on each call rather than stored. Every Context passed in this class comes
     * from here.
     */
    private Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /**
     * Each DAO method below calls this, so the first DAO request is what builds the database.
     */
    public DorrafenDB dorrafenDB() {
        return provideDatabaseProvider.get();
    }

    /**
     * The four DAO methods ask their factory each time, always against the one shared database.
     * Repositories built from different calls therefore read the same data.
     */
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
        // The one repository that takes the whole database rather than a DAO, together with a
        // ContactRepository requested just for it.
        return ProvideEventRepository.provideEventRepository(databaseModule, dorrafenDB(), contactRepository());
    }

    // The cleaner gets a database of its own, as the module's unscoped binding gives each request:
    // closing the shared one would leave the DAOs' compiled statements on a closed connection,
    // while the shared one reads a restored file at its next query.
    public DatabaseCleaner databaseCleaner() {
        // Calls ProvideDatabaseFactory directly instead of going through provideDatabaseProvider,
        // so each databaseCleaner() call builds one more database. A SettingsViewModel makes one
        // such call, through its CloseDatabase.
        return ProvideDatabaseRepository.provideDatabaseRepository(databaseModule, ProvideDatabaseFactory.get(databaseModule, context()));
    }

    public ContactStore contactStore() {
        // Built from two DAOs of the shared database. contactSearchRepository wraps another store
        // requested on each of its own calls.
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
        // Needs only the context; no DAO or database is passed in.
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
        // calendarMapper() is called inside, so every TaskMapper carries its own CalendarMapper
        // and two AttachmentMappers of its own.
        return new TaskMapper(new ContactMapper(), new CategoryMapper(), calendarMapper(), new AttachmentMapper());
    }

    private TaskRelationMapper taskRelationMapper() {
        // Nests a whole taskMapper() graph and adds its own ContactMapper and CategoryMapper
        // beside the ones inside that TaskMapper.
        return new TaskRelationMapper(taskMapper(), new ContactMapper(), new CategoryMapper());
    }

    public GetContactDetails getContactDetails() {
        return new GetContactDetails(contactStore(), new ContactMapper());
    }

    public GetCategoryDetails getCategoryDetails() {
        return new GetCategoryDetails(taskRepository(), new CategoryMapper());
    }

    public UpdateAddTaskEntry updateAddTaskEntry() {
        // The ContactMapper and CategoryMapper passed here are separate instances from those
        // inside its TaskMapper.
        return new UpdateAddTaskEntry(taskContactCategoryRepository(), taskMapper(), new ContactMapper(), new CategoryMapper());
    }

    public GetTaskDetails getTaskDetails() {
        // contactRepository() is called here and again inside taskContactCategoryRepository(), so
        // this use case holds two ContactRepository instances.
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
        // The event repository and the contact store are both requested for this use case alone,
        // and they meet only through the shared database.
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
        // Pairs the context-built settings repository with a contact store built from the DAOs.
        return new RefreshPhoneContactDetails(settingsRepository(), contactStore());
    }

    public GetEventsFromCalendars getEventsFromCalendars() {
        return new GetEventsFromCalendars(contactRepository(), calendarMapper(), taskContactCategoryRepository());
    }

    public SyncEventsWithCalendar syncEventsWithCalendar() {
        // Takes four repositories, each requested anew. Its ContactRepository and the one inside
        // the event repository come from two separate contactRepository() calls.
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
        // Takes three repositories and several mappers. taskRelationMapper() brings its own nested
        // mappers besides the ContactMapper, CategoryMapper and AttachmentMapper passed alongside
        // it.
        return new RefreshContactGroupedDetails(contactStore(), taskRepository(), attachmentRepository(),
                new ContactMapper(), new CategoryMapper(), taskRelationMapper(), new AttachmentMapper());
    }

    private app.mapper.TaskGroupMapper taskGroupMapper() {
        // These are app.mapper classes, not the imported app.mapping ones. TaskMapper and
        // AttachmentMapper share their simple names with imports, so they have to be written in
        // full.
        return new app.mapper.TaskGroupMapper(new app.mapper.TaskMapper(new app.mapper.AttachmentMapper(), new app.mapper.CoordinatesMapper()));
    }

    public GetContactsWithTasksOpen getContactsWithTasksOpen() {
        return new GetContactsWithTasksOpen(taskContactCategoryRepository());
    }

    // The purchases, analytics and user profile.
    private Set<AcknowledgeableProduct> subscriptionItems() {
        // The default SKU goes into the subscription set, and each call builds the set again. The
        // biller keeps the set it got at its one creation, while BillingViewModel gets a set from
        // a later call.
        return ProvideSubscriptionItems.subscriptionItems(purchaseModule,
                ProvideDefaultSku.defaultSku(purchaseModule));
    }

    private AnalyticsTracker analyticsTracker() {
        // Asks for a tracker around FirebaseAnalytics at every call. Activities, fragments and
        // view models each make their own request.
        return ProvideAnalyticsTrackerFactory.get(providersModule, firebaseAnalytics());
    }

    private FirebaseAnalytics firebaseAnalytics() {
        return ProvideFirebaseAnalytics.provideFirebaseAnalytics(firebaseModule, context());
    }

    private UserRepository userRepository() {
        // Built from the user profile reference and FirebaseAuth, both taken from firebaseModule
        // at each call.
        return ProvideUserRepositoryFactory.get(providersModule,
                ProvideUserProfileReference.provideUserProfileReference(firebaseModule),
                ProvideFirebaseAuth.provideFirebaseAuth(firebaseModule));
    }

    private AuthRepository authRepository() {
        return ProvideAuthRepositoryFactory.get(providersModule, new UserMapper(), ProvideFirebaseAuth.provideFirebaseAuth(firebaseModule));
    }

    // The navigator between the tutorial, the sign-in and the main screen.
    private ActivityListener activityListener() {
        // ProvideStorageFactory builds it. AuthenticationActivity, TutorialActivity,
        // MainActivityRefactored and AuthViewModel are each handed one.
        return ProvideStorageFactory.get(providersModule, context());
    }

    private RequestManager requestManager() {
        // Handed to ManageTaskActivity, TaskContactFragment, TaskListFragment and
        // TaskHistoryListFragment.
        return ProvideRequestManagerFactory.get(providersModule, context());
    }

    /** The view models that HiltViewModelFactory builds through ViewModelC, by class name. */
    private static Set<String> viewModelKeys() {
        // SetBuilder is sized for exactly the ten names added. Each name has an entry under the
        // same string in ViewModelC's map, and the first name comes from the same
        // ViewModelClassNameProvider call the map uses. Hilt builds through that map only the view
        // models whose class name is in this set.
        return SetBuilder.<String>newSetBuilder(10)
                .add(ViewModelClassNameProvider.getViewModelClassName())
                .add("com.dorrafen.application.presentation.viewModel.BillingViewModel")
                .add("com.dorrafen.application.presentation.viewModel.ManageCategoryViewModel")
                .add("com.dorrafen.application.presentation.viewModel.ManageLabelsViewModel")
                .add("com.dorrafen.application.presentation.viewModel.ManageTaskViewModel")
                .add("com.dorrafen.application.presentation.viewModel.SearchLocationViewModel")
                .add("com.dorrafen.application.presentation.viewModel.SettingsViewModel")
                .add("com.dorrafen.application.presentation.viewModel.TaskCalendarViewModel")
                .add("com.dorrafen.application.presentation.viewModel.TaskContactViewModel")
                .add("com.dorrafen.application.presentation.viewModel.TaskListGroupViewModel")
                .build();
    }

    private DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
        // Gives Hilt's view-model factory the Application, the ten class names and a builder for
        // ViewModelC. The builder's savedStateHandle keeps nothing and returns itself, so no view
        // model built here receives the handle. Each build makes a new ViewModelC, so each
        // view-model creation gets a fresh component and map.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule),
                viewModelKeys(), new ViewModelComponentBuilder() {
                    @Override
                    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                        return this;
                    }

                    @Override
                    public dagger.hilt.android.components.ViewModelComponent build() {
                        return new ViewModelC();
                    }
                });
    }

    /**
     * The only way to get an AppComponentBuilder, since its constructor is private.
     */
    public static AppComponentBuilder createAppComponentBuilder() {
        return new AppComponentBuilder();
    }

    @Override
    public void inject(AppApplication application) {
        // AppApplication has no injected fields.
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build gives a new RetainedComponent with its own lifecycle object. Nothing is kept
        // here between builds.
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
            // checkNotNull throws NullPointerException on a null module right away, rather than at
            // build. A module set twice keeps the later one.
            this.applicationContextModule = Preconditions.checkNotNull(module);
            return this;
        }

        public AppComponent build() {
            // Throws IllegalStateException if the module was never set, so a component never
            // exists without a context.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new AppComponent(applicationContextModule);
        }
    }

    /** Lives as long as an activity's view models (Hilt's ActivityRetainedComponent). */
    private final class RetainedComponent extends FragmentComponent {
        /**
         * One lifecycle per retained component, created with it and returned on every call.
         * Everything tied to this retained scope sees the same object.
         */
        private final ActivityRetainedLifecycle lifecycle =
                ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call gives a separate builder. The activity is only checked: build throws if
            // none was set, and ActivityC is made without it, so the instance passed to each
            // inject method is what gets filled.
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = Preconditions.checkNotNull(activity);
                    return this;
                }

                @Override
                public dagger.hilt.android.components.ActivityComponent build() {
                    Preconditions.checkBuilderRequirement(activity, Activity.class);
                    return new ActivityC();
                }
            };
        }
    }

    /** Lives as long as an activity (Hilt's ActivityComponent): it injects every activity. */
    private final class ActivityC extends BaseComponent {

        @Override
        public void injectActivity(AuthenticationActivity instance) {
            // The sign-in screen gets the navigator, analytics, the tracker, and Google sign-in
            // options built from the context.
            AuthenticationActivityInjector.injectNavigator(instance, activityListener());
            AuthenticationActivityInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
            AuthenticationActivityInjector.injectAnalyticsTracker(instance, analyticsTracker());
            AuthenticationActivityInjector.injectSignInOptions(instance,
                    GoogleSignInOptionsFactory.provideSignInOptions(new GoogleSignInOptionsProvider(), context()));
        }

        @Override
        public void inject(BillingActivity instance) {
            ComponentFieldBinder.setAnalyticsTracker(instance, analyticsTracker());
            // Every billing activity reaches the single biller through a new BillingFlowAdapter,
            // so they all see one billing connection and one set of acknowledged purchases.
            ViewModelFieldBinder.setViewModelField(instance, new BillingFlowAdapter(billerProvider.get()));
        }

        @Override
        public void inject(MainActivityRefactored instance) {
            // The cast makes Java pick the inject(BillingActivity) overload for the billing
            // fields. Without it, the call would resolve to this same method and recurse until the
            // stack overflows. The main-screen fields are set afterwards.
            inject((BillingActivity) instance);
            MainActivityFieldBinder.setNavigator(instance, activityListener());
            MainActivityFieldBinder.setAuthRepository(instance, authRepository());
        }

        @Override
        public void inject(SettingActivity instance) {
            // Settings gets exactly what every billing activity gets and nothing more.
            inject((BillingActivity) instance);
        }

        @Override
        public void inject(TutorialActivity instance) {
            ComponentFieldBinder.setAnalyticsTracker(instance, analyticsTracker());
            // The tutorial gets the tracker and the navigator but no billing adapter.
            TutorialFieldBinder.setNavigator(instance, activityListener());
        }

        @Override
        public void inject(ManageCategoryActivity instance) {
            // This screen, like ManageLabelsActivity and SearchLocationActivity, gets only the
            // analytics tracker.
            ComponentFieldBinder.setAnalyticsTracker(instance, analyticsTracker());
        }

        @Override
        public void inject(ManageLabelsActivity instance) {
            ComponentFieldBinder.setAnalyticsTracker(instance, analyticsTracker());
        }

        @Override
        public void inject(ManageTaskActivity instance) {
            // The billing fields come first, through the cast as in the main screen. Then come a
            // new PAAlarmManager at each injection and a RequestManager.
            inject((BillingActivity) instance);
            ManageTaskFieldBinder.setAlarmManager(instance, new PAAlarmManager());
            ManageTaskFieldBinder.setRequestManager(instance, requestManager());
        }

        @Override
        public void inject(SearchLocationActivity instance) {
            ComponentFieldBinder.setAnalyticsTracker(instance, analyticsTracker());
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The same factory FragmentC returns, so an activity and its fragments resolve the
            // same ten view-model names.
            return internalFactoryFactory();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public dagger.hilt.android.components.FragmentComponent build() {
                    // As with activities, the fragment is only checked: build throws
                    // IllegalStateException if none was set, and FragmentC is built without it.
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                    return new FragmentC();
                }
            };
        }
    }

    /** Lives as long as a fragment (Hilt's FragmentComponent): it injects every fragment. */
    private final class FragmentC extends ActivityComponent {

        @Override
        public void inject(PremiumDialogFragment instance) {
            // PremiumDialogFragment has no injected fields.
        }

        @Override
        public void inject(TaskCalendarFragment instance) {
            FragmentFieldSetters.setAnalyticsTracker(instance, analyticsTracker());
        }

        @Override
        public void inject(TaskContactFragment instance) {
            // This fragment's fields go through DialogFieldSetters: the tracker and a
            // RequestManager.
            DialogFieldSetters.setAnalyticsTracker(instance, analyticsTracker());
            DialogFieldSetters.setRequestManager(instance, requestManager());
        }

        @Override
        public void inject(TaskListBaseFragment instance) {
            TaskListFieldSetters.setAnalyticsTracker(instance, analyticsTracker());
        }

        @Override
        public void inject(TaskListFragment instance) {
            // The cast runs the TaskListBaseFragment overload first, which sets the analytics
            // tracker. An uncast call would pick this method again and recurse.
            inject((TaskListBaseFragment) instance);
            PageFieldSetters.setUserRepository(instance, userRepository());
            PageFieldSetters.setRequestManager(instance, requestManager());
            PageFieldSetters.setTaskGroupMapper(instance, taskGroupMapper());
        }

        @Override
        public void inject(TaskHistoryListFragment instance) {
            // The history list doesn't go through the base injection. It sets its own tracker
            // along with the user repository, the RequestManager and a new group-mapper graph.
            SheetFieldSetters.setUserRepository(instance, userRepository());
            SheetFieldSetters.setAnalyticsTracker(instance, analyticsTracker());
            SheetFieldSetters.setRequestManager(instance, requestManager());
            SheetFieldSetters.setTaskGroupMapper(instance, taskGroupMapper());
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return internalFactoryFactory();
        }
    }

    /** Builds the view models (Hilt's ViewModelComponent): its map holds every view model. */
    private final class ViewModelC extends ViewComponent {

        /**
         * Rebuilt on each call, for each ViewModelC. A view model is built only when the Provider
         * under its class name is asked, and each ask builds a fresh graph of use cases and
         * repositories.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Ten entries, matching viewModelKeys. Both billerProvider.get() calls in the billing
            // entry return the one biller, so the view model and its SkuDetailsAdapter share it.
            // The SettingsViewModel entry builds a database of its own through databaseCleaner().
            // Several entries mix app.mapper and app.mapping mappers, and app.mapper classes are
            // named in full.
            return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(10)
                    .put(ViewModelClassNameProvider.getViewModelClassName(), () -> {
                        // The factory's result is cast, so it must return an AuthViewModel. This
                        // is the one entry not passed through withEvents; its navigator is set on
                        // it instead.
                        AuthViewModel viewModel = (AuthViewModel) ProvideAuthViewModelFactory.get(viewModelFactory,
                                new SignInUseCase(authRepository(), firebaseAnalytics()));
                        AuthViewModelInjector.injectNavigator(viewModel, activityListener());
                        return viewModel;
                    })
                    // BillingViewModel has no provider in app.di: it is built here.
                    .put("com.dorrafen.application.presentation.viewModel.BillingViewModel", () -> withEvents(
                            new BillingViewModel(userRepository(), billerProvider.get(), subscriptionItems(),
                                    new SkuDetailsAdapter(billerProvider.get()), getContactsWithTasksOpen())))
                    .put("com.dorrafen.application.presentation.viewModel.ManageCategoryViewModel", () -> withEvents(
                            ProvideManageCategoryViewModelFactory.get(viewModelFactory, new app.mapper.CategoryMapper(),
                                    new GetAllCategories(taskRepository(), new CategoryMapper()), getCategoryByName(),
                                    addEditCategory(), deleteCategory())))
                    .put("com.dorrafen.application.presentation.viewModel.ManageLabelsViewModel", () -> withEvents(
                            ProvideManageLabelsViewModelFactory.get(viewModelFactory, new app.mapper.LabelMapper(),
                                    new GetAllLabels(labelRepository(), new LabelMapper()), addEditLabel(), deleteLabel())))
                    .put("com.dorrafen.application.presentation.viewModel.ManageTaskViewModel", () -> withEvents(
                            ProvideMainViewModel.createManageTaskViewModel(viewModelFactory, new app.mapper.GroupMapper(),
                                    new app.mapper.TaskMapper(new app.mapper.AttachmentMapper(), new app.mapper.CoordinatesMapper()),
                                    new app.mapper.ContactMapper(), new app.mapper.CategoryMapper(), new app.mapper.AttachmentMapper(),
                                    new GetAllContactDetails(contactStore(), new ContactMapper()),
                                    new GetAllCategories(taskRepository(), new CategoryMapper()), getContactDetails(),
                                    getCategoryDetails(), getTaskDetails(), updateAddTaskEntry(),
                                    new SearchUseCase(contactRepository()), refreshPhoneContactDetails(), deleteTaskOrNote(),
                                    updateExpandStatus(), syncEventsWithCalendar())))
                    .put("com.dorrafen.application.presentation.viewModel.SearchLocationViewModel", () -> withEvents(
                            ProvidePlacesViewModel.createSearchLocationViewModel(viewModelFactory,
                                    ProvidePlacesClientFactory.get(providersModule, context()))))
                    .put("com.dorrafen.application.presentation.viewModel.SettingsViewModel", () -> withEvents(
                            ProvideContactsViewModel.createSettingsViewModel(viewModelFactory,
                                    new DatabaseFileProvider(new DbFileManager(context())),
                                    new CloseDatabase(databaseCleaner()),
                                    new GetAllAttachments(attachmentRepository(), new AttachmentMapper()),
                                    new app.mapper.AttachmentMapper(), new MessageUseCase(attachmentRepository()),
                                    new GetGroupedTasksList(taskMapper(), taskContactCategoryRepository()),
                                    new UpdateRecentlyUsedLabel(labelRepository()),
                                    ProvideCloudFileManagerFactory.get(providersModule, ProvideFirebaseAuth.provideFirebaseAuth(firebaseModule)))))
                    .put("com.dorrafen.application.presentation.viewModel.TaskCalendarViewModel", () -> withEvents(
                            ProvideCallViewModel.createTaskCalendarViewModel(viewModelFactory,
                                    new TaskDtoListMapper(new app.mapper.AttachmentMapper()), new CalendarDayMapper(),
                                    getEventsFromCalendars())))
                    .put("com.dorrafen.application.presentation.viewModel.TaskContactViewModel", () -> withEvents(
                            ProvideCalendarViewModel.createTaskContactViewModel(viewModelFactory, contactSearchRepository(),
                                    new ContactMapper(), new app.mapper.ContactMapper(), addContactsToLabel())))
                    .put("com.dorrafen.application.presentation.viewModel.TaskListGroupViewModel", () -> withEvents(
                            ProvideSettingsViewModel.createTaskListGroupViewModel(viewModelFactory, new app.mapper.GroupMapper(),
                                    taskGroupMapper(), new app.mapper.LabelMapper(),
                                    updateExpandStatus(), refreshPhoneContactDetails(), refreshContactGroupedDetails(),
                                    setTaskCompleted(), setCollapseOrExpandAll(), setAllTaskCompletedForContact(),
                                    unCategorizeAllTasks(), labelAllTaskWithContact(), new GetCountTasksNotes(taskContactCategoryRepository()),
                                    new GetAllLabels(labelRepository(), new LabelMapper()), new UpdateRecentlyUsedLabel(labelRepository()),
                                    getItemsGroupedWithTasks(),
                                    new GetItemsGroupedWithTasksAndHistory(contactStore(), taskRepository(), taskRelationMapper()),
                                    getHistoryItems(), new GetHistoryItemsWithLabel(contactStore(), taskRepository(), taskRelationMapper()))))
                    .build();
        }

        /**
         * The cast throws ClassCastException for a view model outside BaseViewModel's hierarchy.
         * The tracker is set before the same instance is returned, so it is in place before Hilt
         * hands the view model out.
         */
        private ViewModel withEvents(ViewModel viewModel) {
            BaseViewModelInjector.setAnalyticsTracker((BaseViewModel) viewModel, analyticsTracker());
            return viewModel;
        }
    }
}
