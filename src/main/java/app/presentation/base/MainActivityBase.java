/*
 * Adds a second injection step for the main activity on top of BillingActivity. The constructor
 * registers its own context-available listener, which calls inject. This class overrides inject so
 * that, guarded by injected2, it runs once and passes this activity, cast to
 * MainActivityRefactored, to the MainActivityInjector taken from generatedComponent.
 */
package app.presentation.base;

import android.content.Context;

import com.dorrafen.application.presentation.activity.MainActivityRefactored;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MainActivityBase extends BillingActivity {
   /**
    * This flag is separate from any flag in a superclass, so repeated inject calls reach the
    * injector no more than once.
    */
   public boolean injected2 = false;

   public MainActivityBase() {
      this.registerInjectionListener2();
   }

   private void registerInjectionListener2() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            MainActivityBase.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected2) {
         this.injected2 = true;
         UnsafeCasts.unsafeCast(this);
         // The cast to MainActivityInjector throws ClassCastException if the component does not
         // implement it.
         MainActivityInjector injector = (MainActivityInjector) ((GeneratedComponentManagerHolder) this).generatedComponent();
         UnsafeCasts.unsafeCast(this);
         injector.inject((MainActivityRefactored) this);
      }
   }
}
