package app.auth.wiring;

import android.content.Context;

import com.dorrafen.application.feature_authenticate.activity.AuthenticationActivity;

import e.a.d.b;
import e.o.t0;

/**
 * Base class of {@link AuthenticationActivity} that injects it once a context is available.
 */
public abstract class InjectableActivity extends e.b.k.e_2 implements g.a.c.c {
    /**
     * Volatile is required by the double-checked locking below, so a thread that sees a non-null
     * value also sees a fully constructed manager.
     */
    public volatile g.a.b.d.e.a componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and written without componentLock; it only keeps a repeated context callback from
     * injecting twice.
     */
    public boolean injected = false;

    // Default constructor. Adds a listener to Activtiy.
    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        registerContextListener();
    }

    /**
     * Returns the generated component of this activity's component manager.
     *
     * @return The generated component used by this.
     */
    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    /** Wraps the default view model factory. */
    @Override
    public t0.b getDefaultViewModelProviderFactory() {
        return g.a.b.d.d.a.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    /** Injects this activity once a context becomes available. */
    public final void registerContextListener() {
        addOnContextAvailableListener(new b() {
            @Override
            public void a(Context context) {
                InjectableActivity.this.inject();
            }
        });
    }

    // Double-checked locking so that only one component manager is created.
    public final g.a.b.d.e.a getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * getComponentManager calls this only while holding componentLock and only while the field is
     * still null.
     */
    public g.a.b.d.e.a createComponentManager() {
        return new g.a.b.d.e.a(this);
    }

    public void inject() {
        if (!injected) {
            // Set before the component is fetched, so injection is not retried if c() or the cast
            // below throws.
            injected = true;
            AuthenticationActivityCallback callback =
                    ((AuthenticationActivityCallback) (c()));
            g.a.c.e_2.a(this);
            // The cast holds only for AuthenticationActivity; any other subclass fails here with
            // ClassCastException.
            callback.injectActivity((AuthenticationActivity) this);
        }
    }
}
