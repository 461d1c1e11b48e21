/*
 * Lets the user search places by text and returns the chosen place to the caller. onCreate wires
 * the view model's results, place-details and failure streams to the UI. onStart checks location
 * permission, then location settings, then starts fused location updates. Those updates write the
 * latitude and longitude fields, and each query change reads them as the search origin. Tapping a
 * prediction fetches place details, whose arrival sets RESULT_OK with a "location" extra and
 * finishes the activity.
 */
package com.dorrafen.application.presentation.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import android.widget.ViewAnimator

import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.dorrafen.application.R
import com.dorrafen.application.presentation.viewModel.SearchLocationViewModel

import androidx.recyclerview.widget.DividerItemDecoration
import pub.devrel.easypermissions.EasyPermissions

import app.error.Failure
import app.contacts.adapter.PlaceAdapter
import app.presentation.base.SearchLocationActivityBase
import app.extensions.hide
import app.extensions.makeVisible
import app.model3.TaskLocationDisplay
import app.task.base.AbstractBase
import app.shared.common.presentation.state.Finished
import app.shared.common.presentation.state.Results
import app.task.base.UnitMarker
import app.ui.ids.ViewIds
import app.util2.IntentHelper2
import app.util2.Permissions

class SearchLocationActivity: SearchLocationActivityBase() {

    companion object {
        /**
         * Builds an explicit intent for this screen. Callers read the chosen place from the
         * "location" extra of the result.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SearchLocationActivity::class.java)
        }
    }

    private val viewModel: SearchLocationViewModel by viewModels()

    /**
     * Both start at 0.0 and keep those values until the first fix arrives, so early searches send
     * an origin of 0.0, 0.0.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    private var toast: Toast? = null

    private val viewAnimator by lazy { findViewById<ViewAnimator>(R.id.view_animator) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar) }

    /**
     * The same request drives the settings check and the updates, so the settings that are checked
     * match the updates requested: every 10 s, no faster than every 5 s, high accuracy.
     */
    private val locationRequest by lazy {
        LocationRequest.create().apply {
            interval = 10_000L
            fastestInterval = 5000L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    /**
     * Lazy so that requestLocationUpdates and removeLocationUpdates in onStop get the same
     * instance, which lets the removal unregister it. Null entries in a batch are skipped, and the
     * last non-null location in the batch overwrites the stored coordinates.
     */
    private val locationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result?.let {
                    for (location in it.locations) {
                        if (location == null) continue
                        latitude = location.latitude
                        longitude = location.longitude
                    }
                }
            }
        }
    }

    /**
     * The fused location provider client used for starting and stopping updates. The settings
     * check gets its own client from getSettingsClient.
     */
    private val settingsClient by lazy { LocationServices.getFusedLocationProviderClient(this) }

    /**
     * Row taps on a prediction are routed to onPredictionSelected.
     */
    private val placeAdapter: PlaceAdapter by lazy { PlaceAdapter{onPredictionSelected(it)} }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    
        setContentView(R.layout.activity_location_places_search)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = ""

        setupRecyclerView()

        // Built once and reused by showToast for both the Finished state and failures.
        toast = Toast.makeText(this, getString(R.string.search_location_error), Toast.LENGTH_LONG)

        // Observers are bound to this activity's lifecycle, so they deliver only while it is
        // active.
        viewModel.let {
            it.resultsLiveData.observe(this) { state -> onSearchStateChanged(state) }
            it.placeLiveData.observe(this) { tld -> onPlaceDetailsReceived(tld) }
            it.failures.observe(this) { failure -> onSearchFailed(failure) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.location_search_menu, menu)

        // The cast assumes the search menu item's action view is an AppCompat SearchView. Any
        // other view throws here.
        val searchView = menu.findItem(R.id.search).actionView as SearchView

        searchView.findViewById<ImageView>(R.id.search_mag_icon)?.let {
            it.visibility = View.GONE
            it.setImageDrawable(null)
        }

        searchView.setQueryHint(getString(R.string.search_place))
        // Full width, expanded and focused, so the user can type at once.
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.isIconified = false
        searchView.setIconifiedByDefault(false)
        searchView.requestFocusFromTouch()

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit to SearchView's default handling. Searching is
                // driven by text changes instead.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Snapshots the current coordinates as the search origin. If no fix has arrived
                // yet, this is 0.0, 0.0.
                val origin = Location("").apply {
                    this.latitude = this@SearchLocationActivity.latitude
                    this.longitude = this@SearchLocationActivity.longitude
                }
                viewModel.search(newText, origin)
                return true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow behaves like the back button. super still runs afterwards.
        if(item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // Settings are only checked once permission is held. Without it, the settings check waits
        // for onPermissionsGranted.
        if(EasyPermissions.hasPermissions(this, *Permissions.locationPermissions)) {
            checkLocationSettings()
        } else {
            // 207 is the permission request code handled in f()
            requestPermission(207)
        }
    }

    override fun onStop() {
        super.onStop()

        // Updates run only between onStart and onStop. Returning to the screen repeats the
        // settings check, which restarts them.
        settingsClient.removeLocationUpdates(locationCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1011 is the request code of the location settings resolution
        if(requestCode == 1011 && resultCode == Activity.RESULT_OK) {
            // Only an accepted resolution repeats the check. A cancelled dialog leaves the screen
            // without location updates.
            checkLocationSettings()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only request code 207 re-enters the settings flow.
        if (requestCode == 207) {
            checkLocationSettings()
        }
    }

    @SuppressLint("MissingPermission")
    private fun checkLocationSettings() {
        val request = locationRequest
        if (request != null) {
            val builder = LocationSettingsRequest.Builder().apply { addLocationRequest(request) }

            // The check is asynchronous. Success starts updates, and failure may show a resolution
            // dialog.
            val task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())

            task.addOnSuccessListener { onLocationSettingsSuccess(it) }
            task.addOnFailureListener { onLocationSettingsFailure(it) }
        }
    }

    @SuppressLint("MissingPermission")
    private fun onLocationSettingsSuccess(response: LocationSettingsResponse) {
        settingsClient.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    private fun onLocationSettingsFailure(exception: Exception) {
        // Only resolvable failures prompt the user. Any other failure leaves location updates off.
        // The dialog's outcome comes back through onActivityResult.
        if(exception is ResolvableApiException) {
            try {
                exception.startResolutionForResult(this, 1011)
            } catch(e: IntentSender.SendIntentException) {

            }
        }
    }

    /**
     * UnitMarker shows an indeterminate spinner. Finished shows child 0 and the error toast.
     * Results swaps in the predictions and picks a child by count: 3 predictions show child 1, and
     * 0 predictions show child 0. Any other state is ignored.
     */
    private fun onSearchStateChanged(state: AbstractBase) {
        when {
            state is UnitMarker -> {
                progressBar.isIndeterminate = true
                progressBar.makeVisible()
            }

            state is Finished -> {
                progressBar.isIndeterminate = false
                progressBar.hide()
                viewAnimator.displayedChild = 0

                showToast()
            }

            state is Results -> {
                progressBar.isIndeterminate = false
                progressBar.hide()

                placeAdapter.replacePredictions(state.predictions)

                val displayedChild = if(state.predictions.isNotEmpty()) 1 else 0
                viewAnimator.displayedChild = displayedChild
            }
        }
    }

    private fun onPlaceDetailsReceived(placeDetails: TaskLocationDisplay) {
        // The keyboard is hidden before the result is set and the screen closes.
        IntentHelper2.hideKeyboard(this)
        val data = Intent().apply { putExtra("location", placeDetails) }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun onSearchFailed(failure: Failure) {
        // Every failure shows the same error toast.
        showToast()
    }

    private fun onPredictionSelected(prediction: AutocompletePrediction) {
        // Fetching details requires location permission. Without it, the permission request is
        // made with code 207, and a grant then runs only the settings check, not the fetch.
        if(EasyPermissions.hasPermissions(this, *Permissions.locationPermissions)) {
            viewModel.fetchPlace(prediction.placeId)
        } else {
            requestPermission(207)
        }
    }

    private fun setupRecyclerView() {
        // A vertical list whose dividers follow the layout manager's orientation.
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            this.layoutManager = layoutManager
            this.adapter = placeAdapter
            this.addItemDecoration(DividerItemDecoration(this@SearchLocationActivity, layoutManager.orientation))
        }
    }

    private fun showToast() {
        // Cancels any showing instance of the shared toast before showing it again.
        toast?.cancel()
        toast?.show()
    }

}
