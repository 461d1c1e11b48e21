package app.presentation.base;

import android.content.Context;

import e.a.d.b;
import e.o.t0;

import g.a.c.e_2;

/**
 * Injects dependencies once, when a context first becomes available, using the component returned
 * by c().
 */
public abstract class InjectableActivity extends BaseActivity implements g.a.c.c {
   /**
    * Must stay volatile so the double-checked locking below publishes a fully built manager to
    * other threads.
    */
   public volatile g.a.b.d.e.a componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public InjectableActivity() {
      // Registered in the constructor so the listener is in place before any context becomes
      // available.
      this.registerInjectionListener();
   }

   @Override
   public final Object c() {
      return this.getComponentManager().c();
   }

   @Override
   public t0.b getDefaultViewModelProviderFactory() {
      return g.a.b.d.d.a.a(this, super.getDefaultViewModelProviderFactory());
   }

   public final void registerInjectionListener() {
      this.addOnContextAvailableListener(new b() {
         @Override
         public void a(Context context) {
            InjectableActivity.this.inject();
         }
      });
   }

   public final g.a.b.d.e.a getComponentManager() {
      // double-checked locking so the manager is created only once
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public g.a.b.d.e.a createComponentManager() {
      return new g.a.b.d.e.a(this);
   }

   /**
    * The flag is set before injecting, so a repeated or re-entrant call returns early.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         BaseActivityInjector injector = (BaseActivityInjector) this.c();
         e_2.a(this);
         // Throws ClassCastException unless this object is a BillingActivity.
         injector.inject((BillingActivity) this);
      }
   }
}
