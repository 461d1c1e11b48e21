/*
 * Creates the tutorial activity's dependency component lazily and runs field injection once. The
 * constructor registers a context-available listener that calls inject. inject takes the component
 * from generatedComponent, which creates the ActivityComponentManager on first use under
 * componentLock. It casts the component to TutorialInjector and passes this activity as a
 * TutorialActivity.
 */
package app.presentation.base;

import android.content.Context;

import com.dorrafen.application.presentation.activity.TutorialActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TutorialActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set by the first inject call; after that, inject returns without doing anything.
    */
   public boolean injected = false;

   public TutorialActivityBase() {
      this.registerInjectionListener();
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass's default factory so ViewModels come from the component's activity
      // factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void registerInjectionListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            TutorialActivityBase.this.inject();
         }
      });
   }

   public final ActivityComponentManager componentManager() {
      // double-checked locking so the manager is created only once
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               // The field is volatile, so a thread that reads it outside the lock sees the
               // constructed manager.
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
         TutorialInjector injector = (TutorialInjector) this.generatedComponent();
         UnsafeCasts.unsafeCast(this);
         // The cast throws ClassCastException unless this object is a TutorialActivity.
         injector.inject((TutorialActivity) this);
      }
   }
}
