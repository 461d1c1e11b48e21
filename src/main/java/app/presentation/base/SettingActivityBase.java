package app.presentation.base;

import android.content.Context;

import com.dorrafen.application.presentation.activity.SettingActivity;

import e.a.d.b;

import g.a.c.e_2;

/**
 * Overrides inject() with its own flag and injector type, so the SettingActivity injector runs.
 */
public abstract class SettingActivityBase extends BillingActivity {
   public boolean injected4 = false;

   public SettingActivityBase() {
      this.registerInjectionListener4();
   }

   private void registerInjectionListener4() {
      this.addOnContextAvailableListener(new b() {
         @Override
         public void a(Context context) {
            SettingActivityBase.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      // Any listener that calls inject() reaches this override, and injected4 lets the body run
      // once.
      if (!this.injected4) {
         this.injected4 = true;
         e_2.a(this);
         // The component must implement SettingInjector and this must be a SettingActivity, or
         // these casts throw.
         SettingInjector injector = (SettingInjector) ((g.a.c.c) this).c();
         e_2.a(this);
         injector.inject((SettingActivity) this);
      }
   }
}
