/*
 * Adds an injection step for the settings screen on top of BillingActivity. The constructor
 * registers a context-available listener that calls inject. The override runs once, guarded by
 * injected4, and passes this activity as a SettingActivity to the SettingInjector taken from
 * generatedComponent.
 */
package app.presentation.base;

import android.content.Context;

import com.dorrafen.application.presentation.activity.SettingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SettingActivityBase extends BillingActivity {
   /**
    * This is separate from any superclass flag and keeps the override body to one run.
    */
   public boolean injected4 = false;

   public SettingActivityBase() {
      this.registerInjectionListener4();
   }

   private void registerInjectionListener4() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            SettingActivityBase.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected4) {
         this.injected4 = true;
         UnsafeCasts.unsafeCast(this);
         // The cast throws ClassCastException if the component does not implement SettingInjector.
         SettingInjector injector = (SettingInjector) ((GeneratedComponentManagerHolder) this).generatedComponent();
         UnsafeCasts.unsafeCast(this);
         injector.inject((SettingActivity) this);
      }
   }
}
