/*
 * A Kotlin zero-argument function object that returns the activity's ViewModelStore.
 * ManageLabelsActivity passes it to ViewModelLazy, which calls it when the ViewModel is first
 * needed.
 */
package com.dorrafen.application.presentation.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        // 0 is the function's arity, since it takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        // The store is read on each call, so it is only fetched once the activity is attached.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
