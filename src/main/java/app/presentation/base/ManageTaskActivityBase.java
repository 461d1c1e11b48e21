/*
 * Adds an injection step for the task screen on top of BillingActivity. The constructor registers
 * a context-available listener that calls inject. This class overrides inject to run once, guarded
 * by injected3, and passes this activity as a ManageTaskActivity to the ManageTaskInjector taken
 * from generatedComponent.
 */
package app.presentation.base;

import android.content.Context;

import com.dorrafen.application.presentation.activity.ManageTaskActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManageTaskActivityBase extends BillingActivity {
   /**
    * This flag is kept apart from any superclass flag and limits the override's body to a single
    * run.
    */
   public boolean injected3 = false;

   public ManageTaskActivityBase() {
      this.registerInjectionListener3();
   }

   private void registerInjectionListener3() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            ManageTaskActivityBase.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected3) {
         this.injected3 = true;
         UnsafeCasts.unsafeCast(this);
         // The cast throws ClassCastException if the component does not implement
         // ManageTaskInjector.
         ManageTaskInjector injector = (ManageTaskInjector) ((GeneratedComponentManagerHolder) this).generatedComponent();
         UnsafeCasts.unsafeCast(this);
         injector.inject((ManageTaskActivity) this);
      }
   }
}
