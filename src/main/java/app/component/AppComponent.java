package app.component;

import com.dorrafen.application.peopletodo.application.AppApplication;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

/**
 * The root component that BaseApplication builds: the application-wide (singleton) component,
 * written by hand in the shape of the code Hilt generates. Its nested classes are the components
 * below it; each holds what its scope provides.
 */
public final class AppComponent extends ApplicationComponent {

    private final ApplicationContextModule applicationContextModule;

    private AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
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
