/*
 * Application base that owns the Hilt component manager, builds the application component from an
 * ApplicationContextModule wrapping this instance, and injects AppApplication during onCreate.
 * generatedComponent delegates to the manager, which keeps the component it built, so callers
 * share one component instance.
 */
package app.component;

import com.dorrafen.application.peopletodo.application.AppApplication;

public abstract class BaseApplication extends androidx.multidex.MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    // Lazily builds the application-level component on first request
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            // The context module is bound to this application, so the component can provide the
            // application Context.
            AppComponent.AppComponentBuilder builder = AppComponent.createAppComponentBuilder();
            builder.applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this));
            return builder.build();
        }
    });


    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so AppApplication's injected fields are set before
        // the base onCreate chain continues. The cast requires this instance to be an
        // AppApplication; any other subclass fails with ClassCastException.
        ApplicationInjector injector = (ApplicationInjector)this.generatedComponent();
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        injector.inject((AppApplication) this);
        super.onCreate();
    }
}
