/*
 * Yields the activity's ViewModelStore, reading the property from the wrapped ComponentActivity
 * each time invoke is called.
 */
package com.dorrafen.application.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
