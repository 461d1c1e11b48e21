/*
 * A Kotlin zero-argument function object that returns the activity's default ViewModel factory.
 * ManageLabelsActivity passes it to ViewModelLazy, which calls it only when the ViewModel is first
 * created.
 */
package com.dorrafen.application.presentation.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        // 0 is the function's arity, since it takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The activity is asked at call time, not at construction, so this works once the activity
        // is attached.
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
