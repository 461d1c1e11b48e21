// Stand-in for Google's Places SDK client (a Google server, whose place data this host lacks). A
// prediction is the place the query names, near the centre of the request's bias: its text is the
// query, its position that centre (where the search looks from), and its id carries both, so that
// fetchPlace gives back the place a prediction named. Only the members this app calls.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PlacesClient {

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        String query = request.getQuery() == null ? "" : request.getQuery().trim();
        if (!query.isEmpty()) {
            LatLng near = request.getLocationBias().getBounds().getCenter();
            predictions.add(new AutocompletePrediction(near.latitude + "," + near.longitude + "," + query, query,
                    String.format(Locale.US, "%.5f, %.5f", near.latitude, near.longitude)));
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        String[] parts = request.getPlaceId().split(",", 3);
        try {
            return Tasks.forResult(new FetchPlaceResponse(new Place(request.getPlaceId(), parts[2],
                    new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1])))));
        } catch (RuntimeException notAPlaceId) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "No place " + request.getPlaceId())));
        }
    }
}
