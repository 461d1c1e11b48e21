package app.presentation.base;

import android.content.Context;

import com.dorrafen.application.presentation.activity.MainActivityRefactored;

import e.a.d.b;

import g.a.c.e_2;

/**
 * Overrides inject() with its own flag and injector type, so the MainActivityRefactored injector
 * runs.
 */
public abstract class MainActivityBase extends BillingActivity {
   public boolean injected2 = false;

   public MainActivityBase() {
      this.registerInjectionListener2();
   }

   private void registerInjectionListener2() {
      this.addOnContextAvailableListener(new b() {
         @Override
         public void a(Context context) {
            MainActivityBase.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      // Any listener that calls inject() reaches this override, and injected2 lets the body run
      // once.
      if (!this.injected2) {
         this.injected2 = true;
         e_2.a(this);
         // The component must implement MainActivityInjector and this must be a
         // MainActivityRefactored, or these casts throw.
         MainActivityInjector injector = (MainActivityInjector) ((g.a.c.c) this).c();
         e_2.a(this);
         injector.inject((MainActivityRefactored) this);
      }
   }
}
