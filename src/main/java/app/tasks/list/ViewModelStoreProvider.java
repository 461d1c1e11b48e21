package app.tasks.list;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import e.o.v0;

import j.z.c.a;
import j.z.d.n_2;

/**
 * Supplies the activity's store, so the view model is shared with the activity and its other
 * fragments.
 */
public final class ViewModelStoreProvider extends n_2<v0> implements a<v0> {

  public final Fragment fragment;

  public ViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final v0 invoke() {
    // requireActivity throws IllegalStateException while the fragment is detached.
    ComponentActivity activity = fragment.requireActivity();
    return activity.getViewModelStore();
  }
}
