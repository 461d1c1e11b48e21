package app.tasks.list;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import e.o.t0;

import j.z.c.a;
import j.z.d.n_2;

/**
 * Supplies the activity's default factory, not the one this fragment overrides through a.b.
 */
public final class ViewModelFactoryProvider extends n_2<t0.b> implements a<t0.b> {

  public final Fragment fragment;

  public ViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final t0.b invoke() {
    // requireActivity throws IllegalStateException while the fragment is detached.
    ComponentActivity activity = fragment.requireActivity();
    return activity.getDefaultViewModelProviderFactory();
  }
}
