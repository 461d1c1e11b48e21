package app.component;

import com.dorrafen.application.peopletodo.application.AppApplication;

public abstract class BaseApplication extends e.s.b implements g.a.c.c {

    // Lazily builds the application-level component on first request
    public final g.a.b.d.e.d_2 componentManager = new g.a.b.d.e.d_2(new g.a.b.d.e.e_2() {
        @Override
        public Object get() {
            AppComponent.AppComponentBuilder builder = AppComponent.createAppComponentBuilder();
            builder.applicationContextModule(new g.a.b.d.f.a(BaseApplication.this));
            return builder.build();
        }
    });


    public final g.a.b.d.e.d_2 getComponentManager() {
        return this.componentManager;
    }

    @Override
    public final Object c() {
        return this.getComponentManager().c();
    }

    @Override
    public void onCreate() {
        // This cast, and the AppApplication cast below, throw ClassCastException if the instance
        // is not of that type.
        ApplicationInjector injector = (ApplicationInjector)this.c();
        g.a.c.e_2.a(this);
        // Injection runs before super.onCreate(), so fields are already set when the superclass's
        // onCreate executes.
        injector.inject((AppApplication) this);
        super.onCreate();
    }
}
