/*
 * Zero-argument Kotlin function used as the factory producer for createViewModelLazy. Each invoke
 * returns the host activity's default ViewModelProvider.Factory, so view models are built with the
 * activity's factory, not the fragment's.
 */
package app.tasks.list;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

  public final Fragment fragment;

  public ViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    // requireActivity throws IllegalStateException when no activity is attached, so invoke must
    // not run before attach.
    ComponentActivity activity = fragment.requireActivity();
    return activity.getDefaultViewModelProviderFactory();
  }
}
