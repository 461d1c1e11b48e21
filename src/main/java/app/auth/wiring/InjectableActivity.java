package app.auth.wiring;

import android.content.Context;

import com.dorrafen.application.feature_authenticate.activity.AuthenticationActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of {@link AuthenticationActivity} that injects it once a context is available.
 */
public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile is required by the double-checked locking below, so a thread that sees a non-null
     * value also sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Wraps the default view model factory. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /** Injects this activity once a context becomes available. */
    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectableActivity.this.inject();
            }
        });
    }

    // Double-checked locking so that only one component manager is created.
    public final ActivityComponentManager componentManager() {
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
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Set before the component is fetched, so injection is not retried if c() or the cast
            // below throws.
            injected = true;
            AuthenticationActivityCallback callback =
                    ((AuthenticationActivityCallback) (generatedComponent()));
            UnsafeCasts.unsafeCast(this);
            // The cast holds only for AuthenticationActivity; any other subclass fails here with
            // ClassCastException.
            callback.injectActivity((AuthenticationActivity) this);
        }
    }
}
