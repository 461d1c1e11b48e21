// Stand-in for Google's Places SDK client (a Google server). The platform's Geocoder, the place search
// a device has, answers: predictions are the addresses it finds for the query within the request's
// box, and fetchPlace gives back the one a prediction named. Only the members this app calls.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class PlacesClient {

    private static final int MAX_RESULTS = 5;
    // the Geocoder may wait on the network, so it is asked off the main thread
    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    private final Geocoder geocoder;
    // the addresses found, by the place id their predictions carry
    private final Map<String, Address> places = new ConcurrentHashMap<>();

    public PlacesClient(Context context) {
        geocoder = new Geocoder(context);
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.call(WORKER, () -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            if (request.getQuery() == null || request.getQuery().trim().isEmpty()) {
                return new FindAutocompletePredictionsResponse(predictions);
            }
            LatLngBounds box = request.getLocationBias() == null ? null : request.getLocationBias().getBounds();
            List<Address> found = box == null
                    ? geocoder.getFromLocationName(request.getQuery(), MAX_RESULTS)
                    : geocoder.getFromLocationName(request.getQuery(), MAX_RESULTS, box.southwest.latitude,
                            box.southwest.longitude, box.northeast.latitude, box.northeast.longitude);
            for (Address address : found == null ? new ArrayList<Address>() : found) {
                String placeId = address.getLatitude() + "," + address.getLongitude();
                places.put(placeId, address);
                String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
                String name = address.getFeatureName() != null ? address.getFeatureName() : line;
                predictions.add(new AutocompletePrediction(placeId, name, line));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Address address = places.get(request.getPlaceId());
        if (address == null) {
            return Tasks.forException(new IllegalArgumentException("No place " + request.getPlaceId()));
        }
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName();
        return Tasks.forResult(new FetchPlaceResponse(new Place(request.getPlaceId(), line,
                new LatLng(address.getLatitude(), address.getLongitude()))));
    }
}
