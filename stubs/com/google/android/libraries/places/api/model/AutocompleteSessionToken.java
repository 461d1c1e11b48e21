// Stand-in for the Places SDK's session token (see PlacesClient): the stand-in bills nothing, so a
// token only marks a search.
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {

    private AutocompleteSessionToken() {
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
