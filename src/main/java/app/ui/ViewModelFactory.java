/*
 * Serves ViewModels from a map supplied at construction, keyed by exact class; create builds
 * nothing and returns the stored instance, or null when the map has no entry for that class.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, ViewModel> viewModels;

    public ViewModelFactory(Map<Class<? extends ViewModel>, ViewModel> viewModels) {
        this.viewModels = viewModels;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) viewModels.get(modelClass);
    }
}
