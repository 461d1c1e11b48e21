package app.tasks.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import g.a.b.d.e.f_2;
import g.a.c.c;
import g.a.c.d_2;
import g.a.c.e_2;

/**
 * Adds a second context wrapper and its own injection on top of HiltFragmentRoot; only a
 * TaskListFragment subclass can be injected.
 */
public abstract class BaseFragment extends TaskListBaseFragment {

  public ContextWrapper contextWrapper2;
  public boolean injected5 = false;

  private void ensureComponentContext2() {
    if (contextWrapper2 == null) {
      // super.getContext() resolves to HiltFragmentRoot's, so this wraps contextWrapper, not the
      // raw host context.
      contextWrapper2 = f_2.b(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && contextWrapper2 == null) {
      return null;
    }
    ensureComponentContext2();
    return contextWrapper2;
  }

  @Override
  public void inject() {
    if (!injected5) {
      // Own flag, because HiltFragmentRoot.onAttach already dispatches to this override before the
      // call below.
      injected5 = true;

      e_2.a(this);
      PageFragmentInjector injector = ((PageFragmentInjector) ((c) this).c());

      e_2.a(this);
      injector.inject((TaskListFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The parent's inflater has already been passed through f_2.d, so it goes through it twice.
    return LayoutInflater.from(f_2.d(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    d_2.c(contextWrapper2 == null || f_2.e(contextWrapper2) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext2();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext2();
    inject();
  }
}
