/*
 * Lazily creates the activity's dependency component and runs field injection a single time. The
 * constructor registers a context-available listener that calls inject. inject takes the component
 * from generatedComponent, which uses getComponentManager to build the ActivityComponentManager
 * once under componentLock. It casts the component to ManageLabelsInjector and passes this
 * activity as a ManageLabelsActivity. The class implements GeneratedComponentManager itself rather
 * than a holder interface.
 */
package app.presentation.base;

import android.content.Context;

import com.dorrafen.application.presentation.activity.ManageLabelsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects dependencies once, when a context first becomes available, using the component returned
 * by generatedComponent().
 */
public abstract class ManageLabelsActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * The first inject call sets this; afterwards, inject does nothing.
    */
   public boolean injected = false;

   public ManageLabelsActivityBase() {
      this.registerInjectionListener();
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass's default factory so ViewModels are created through the component's
      // activity factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void registerInjectionListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            ManageLabelsActivityBase.this.inject();
         }
      });
   }

   public final ActivityComponentManager getComponentManager() {
      // double-checked locking so the manager is created only once
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               // Because the field is volatile, a thread reading it without the lock sees the
               // finished manager.
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ManageLabelsInjector injector = (ManageLabelsInjector) this.generatedComponent();
         UnsafeCasts.unsafeCast(this);
         // The cast throws ClassCastException unless the runtime class is a ManageLabelsActivity.
         injector.inject((ManageLabelsActivity) this);
      }
   }
}
