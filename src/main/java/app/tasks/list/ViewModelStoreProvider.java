/*
 * Zero-argument Kotlin function used as the store producer for createViewModelLazy. Each invoke
 * returns the host activity's ViewModelStore, so a view model outlives the fragment that asked for
 * it.
 */
package app.tasks.list;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

  public final Fragment fragment;

  public ViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final ViewModelStore invoke() {
    // Throws IllegalStateException if the fragment is not attached to an activity.
    ComponentActivity activity = fragment.requireActivity();
    return activity.getViewModelStore();
  }
}
