/*
 * Provider of a ViewModel made by ViewModelFactory.createSearchLocationViewModel from a Places API
 * PlacesClient, with a null check on the result.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePlacesViewModel implements Provider<ViewModel> {
    private final ViewModelFactory viewModelComponent;
    private final PlacesClient client;

    public ProvidePlacesViewModel(ViewModelFactory viewModelComponent, PlacesClient client) {
        this.viewModelComponent = viewModelComponent;
        this.client = client;
    }

    @Override
    public ViewModel get() {
        return createSearchLocationViewModel(viewModelComponent, client);
    }

    public static ViewModel createSearchLocationViewModel(ViewModelFactory viewModelComponent, PlacesClient client) {
        // The single PlacesClient captured at construction is passed to every view model this
        // provider requests.
        ViewModel viewModel = viewModelComponent.createSearchLocationViewModel(client);
        // Throws NullPointerException on a null result.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
