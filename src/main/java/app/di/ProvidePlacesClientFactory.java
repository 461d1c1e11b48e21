package app.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class ProvidePlacesClientFactory implements i.a.a {
    /**
     * Each call goes through Places.createClient via the module, using the given context.
     */
    public static PlacesClient get(ProvidersModule instance, Context context) {
        PlacesClient providePlacesClient = instance.providePlacesClient(context);
        g.b.d_2.d(providePlacesClient);
        return providePlacesClient;
    }
}
