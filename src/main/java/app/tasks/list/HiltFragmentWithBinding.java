package app.tasks.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import e.o.t0;

import g.a.b.d.d.a;
import g.a.b.d.e.f_2;
import g.a.c.c;
import g.a.c.d_2;
import g.a.c.e_2;

/**
 * Builds f_2 and a context wrapper on demand and injects fields on attach; only a
 * TaskContactFragment subclass can be injected.
 */
public abstract class HiltFragmentWithBinding extends Fragment
    implements c {
  /**
   * Volatile so a thread that skips the lock sees the manager fully built.
   */
  public volatile f_2 componentManager;

  public ContextWrapper contextWrapper;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object c() {
    return componentManager().c();
  }

  public f_2 createComponentManager() {
    return new f_2(this);
  }

  // Lazily creates the component manager with double-checked locking.
  public final f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public t0.b getDefaultViewModelProviderFactory() {
    return a.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Null only before the first attach; once built, the wrapper is returned even after
    // super.getContext() is null again.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureComponentContext();
    return contextWrapper;
  }

  public final void ensureComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
    }
  }

  // Injects the fields of this fragment only once.
  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated or re-entrant call returns at once and a failed
      // injection is not retried.
      injected = true;

      // c() must yield a DialogFragmentInjector, otherwise attach fails with ClassCastException.
      DialogFragmentInjector injector = ((DialogFragmentInjector) c());
      e_2.a(this);

      injector.inject((TaskContactFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(f_2.d(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A later attach must be to the activity f_2.e finds in the existing wrapper.
    d_2.c(contextWrapper == null || f_2.e(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // Both attach callbacks may run; the injected flag keeps injection to once.
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }
}
