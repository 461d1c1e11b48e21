// Stand-in for play-services-location's settings answer (see LocationServices): the settings suit.
package com.google.android.gms.location;

public final class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
