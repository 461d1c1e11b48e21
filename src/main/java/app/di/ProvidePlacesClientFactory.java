/*
 * Static provider helper that gets a PlacesClient from ProvidersModule for the given Context, and
 * rejects a null client before returning it.
 */
package app.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Preconditions;

public final class ProvidePlacesClientFactory {
    public static PlacesClient get(ProvidersModule instance, Context context) {
        PlacesClient providePlacesClient = instance.providePlacesClient(context);
        Preconditions.checkNotNullFromProvides(providePlacesClient);
        return providePlacesClient;
    }
}
