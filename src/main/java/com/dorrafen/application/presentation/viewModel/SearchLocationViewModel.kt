/*
 * Searches for places near a device location and fetches the details of one chosen place,
 * publishing both through LiveData. search waits briefly for further input, then builds a square
 * bias area around the location from two corner points that computeOffset derives. It posts an
 * idle marker to resultsLiveData, then either the predictions or an error. fetchPlace looks up one
 * place id and posts its id, address and coordinates to placeLiveData, sending failures to the
 * inherited failures stream. Every write uses postValue, so it can come from callbacks or
 * coroutines off the main thread.
 */
package com.dorrafen.application.presentation.viewModel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.error.Failure
import app.presentation.livedata.BaseViewModel
import app.model3.TaskLocationDisplay
import app.shared.common.presentation.state.Finished as ErrorResult
import app.task.base.UnitMarker as IdleResult
import app.task.base.AbstractBase as PlacesResult
import app.shared.common.presentation.state.Results as SuccessResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.ktx.api.net.awaitFindAutocompletePredictions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class SearchLocationViewModel(private val placesClient: PlacesClient) : BaseViewModel() {

    /**
     * Turns any uncaught exception in a search coroutine into an error result on resultsLiveData;
     * cancelling a superseded search does not reach this handler.
     */
    inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            resultsState.postValue(ErrorResult(exception))
        }
    }

    /**
     * Holds the running search so that the next call can cancel it.
     */
    private var searchJob: Job? = null
    private val resultsState = MutableLiveData<PlacesResult>()

    val resultsLiveData: LiveData<PlacesResult>
        get() = resultsState

    private val placeState = MutableLiveData<TaskLocationDisplay>()

    val placeLiveData: LiveData<TaskLocationDisplay>
        get() = placeState

    /**
     * Half-diagonal of the bias square in meters; the two bearings point to its northeast and
     * southwest corners.
     */
    private val radiusMeters = 50000
    private val northeastBearing = 45.0
    private var southwestBearing = 225.0

    /**
     * Uses the spherical destination-point formula: the local radiusMeters is the distance divided
     * by the sphere radius, so it is an angle in radians. Example: from (0, 0) at bearing 45, that
     * angle is about 0.00785, which gives a latitude and longitude of about 0.318 degrees each;
     * bearing 225 gives about (-0.318, -0.318).
     */
    fun computeOffset(from: Location, bearing: Double): LatLng {
        val radiusMeters = radiusMeters / 6372797.6
        val rotationDegrees = bearing * Math.PI / 180
        val latitudeFrom = from.latitude * Math.PI / 180
        val longitudeFrom = from.longitude * Math.PI / 180
        val latOffset = asin(
            sin(latitudeFrom) * cos(radiusMeters) +
                    cos(latitudeFrom) * sin(radiusMeters) * cos(rotationDegrees)
        )
        val lonOffset = longitudeFrom + atan2(
            sin(rotationDegrees) * sin(radiusMeters) * cos(latitudeFrom),
            cos(radiusMeters) - sin(latitudeFrom) * sin(latOffset)
        )
        return LatLng(latOffset * 180 / Math.PI, lonOffset * 180 / Math.PI)
    }

    fun fetchPlace(placeId: String) {
        val placeFields = listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG)
        val fetchPlaceRequest = FetchPlaceRequest.newInstance(placeId, placeFields)
        val placeFetched = placesClient.fetchPlace(fetchPlaceRequest)
        // Both listeners run on failure, but this one posts nothing in that case; a place without
        // coordinates is posted at 0.0, 0.0.
        placeFetched.addOnCompleteListener { response ->
            if (response.isSuccessful) {
                response.result?.let { result ->
                    result.place?.let { place ->
                        val latLong = place.latLng
                        placeState.postValue(
                            TaskLocationDisplay(
                                place.id,
                                place.address,
                                latLong?.latitude ?: 0.0,
                                latLong?.longitude ?: 0.0
                            )
                        )
                    }
                }
            }
        }
        placeFetched.addOnFailureListener { exception ->
            failures.postValue(Failure.QuotaFailure(exception))
        }
    }

    fun search(query: String, location: Location) {
        // Cancelling first and posting the idle marker means a query typed within 300 ms of the
        // last one replaces it before any request is sent, and stale predictions are cleared at
        // once.
        searchJob?.cancel()
        resultsState.postValue(IdleResult.INSTANCE)
        searchJob = viewModelScope.launch(ErrorHandler()) {
            // Delays and checks whether there's another query coming
            delay(300)
            val northEast = computeOffset(location, northeastBearing)
            val southWest = computeOffset(location, southwestBearing)
            val rectangularBounds = RectangularBounds.newInstance(
                LatLngBounds.builder()
                    .include(northEast)
                    .include(southWest)
                    .build()
            )
            val token = AutocompleteSessionToken.newInstance()
            val request = FindAutocompletePredictionsRequest.builder()
                .setLocationBias(rectangularBounds)
                .setSessionToken(token)
                .setQuery(query)
                .build()
            val result = placesClient.awaitFindAutocompletePredictions(request)
            resultsState.postValue(SuccessResult(result.autocompletePredictions))
        }
    }
}
