/*
 * Extends Hilt's ViewModel component and exposes the entry point HiltViewModelFactory uses to
 * create ViewModels.
 */
package app.component;

public abstract class ViewComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
