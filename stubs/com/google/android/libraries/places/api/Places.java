// Stand-in for Google's Places SDK entry point (a Google server; the served 6.x has another API).
// Only the members this app calls. initialize keeps the key; nothing is checked or sent; createClient
// gives the stand-in client (see PlacesClient).
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
