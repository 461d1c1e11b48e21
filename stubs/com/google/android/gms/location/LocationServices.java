// Stand-in for play-services-location's entry point. The real library needs the Google Play services
// app, which this host lacks (its calls fail with SERVICE_INVALID); this one serves the device's
// location from the platform's LocationManager. Only the members this app calls.
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
