/*
 * Second Hilt layer above TaskListBaseFragment with its own context wrapper and injected flag. It
 * replaces the inherited inject with one that casts the inherited component to
 * PageFragmentInjector and injects the instance as a TaskListFragment. Each onAttach overload runs
 * the parent attach first, which already calls this override through virtual dispatch, so the
 * second inject() call returns at once.
 */
package app.tasks.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseFragment extends TaskListBaseFragment {

  public ContextWrapper contextWrapper2;
  public boolean injected5 = false;

  private void ensureComponentContext2() {
    if (contextWrapper2 == null) {
      // super.getContext() here is HiltFragmentRoot's, which already returns a component wrapper,
      // so contextWrapper2 wraps that wrapper rather than the raw host context.
      contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
    // super.inject() is not called, so HiltFragmentRoot's TaskListFragmentInjector path never runs
    // for these instances; injected5 limits this one to a single run.
    if (!injected5) {
      injected5 = true;

      UnsafeCasts.unsafeCast(this);
      PageFragmentInjector injector = ((PageFragmentInjector) ((GeneratedComponentManagerHolder) this).generatedComponent());

      UnsafeCasts.unsafeCast(this);
      // Throws ClassCastException unless the concrete instance is a TaskListFragment.
      injector.inject((TaskListFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity,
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
