/*
 * Routes numeric permission request codes to EasyPermissions, each with its own rationale dialog,
 * and hands the system's permission results back to EasyPermissions. The activity itself is the
 * callback receiver, so subclasses must supply the granted and denied handlers. On creation it
 * also starts a collection that keeps isBusy equal to the latest value from networkAvailableFlow,
 * which subclasses such as BillingActivity read.
 */
package app.presentation.base

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsTracker
import app.extensions.networkAvailableFlow
import app.util2.Permissions
import com.dorrafen.application.R
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Permission results arrive at onRequestPermissionsResult and are passed on to EasyPermissions
 * together with this activity, which implements its PermissionCallbacks.
 */
abstract class BaseActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {
    lateinit var eventBus: AnalyticsTracker
    /**
     * Stays false until the first value from networkAvailableFlow arrives. After that, every
     * emission overwrites it with no filtering.
     */
    var isBusy = false

    // Asks for the permission group that belongs to the request code, showing its rationale first
    fun requestPermission(requestCode: Int) {
        // Only codes 201 and 203 to 207 are handled. Code 202 or any other value matches no
        // branch, so no request is made and no callback follows. Each rationale string is
        // formatted with the app name as its argument.
        when (requestCode) {
            // Code 201 requests contacts and calendar together, while codes 204 and 203 request
            // them one group at a time.
            201 -> askPermissions(
                this,
                getString(
                    R.string.contact_calendar_permission_rationale,
                    getString(R.string.app_name)
                ),
                R.string.action_allow,
                R.string.action_cancel,
                201,
                *Permissions.contactsAndCalendarPermissions
            )
            207 -> askPermissions(
                this,
                getString(
                    R.string.location_permission_rationale,
                    getString(R.string.app_name)
                ),
                R.string.action_allow,
                R.string.action_cancel,
                207,
                *Permissions.locationPermissions
            )


            203 -> askPermissions(
                this,
                getString(
                    R.string.calendar_permission_rationale,
                    getString(R.string.app_name)
                ),
                R.string.action_allow,
                R.string.action_cancel,
                203,
                *Permissions.calendarPermissions
            )

            204 -> askPermissions(
                this,
                getString(
                    R.string.contact_permission_rationale,
                    getString(R.string.app_name)
                ),
                R.string.action_allow,
                R.string.action_cancel,
                204,
                *Permissions.contactsPermissions
            )

            205 -> askPermissions(
                this,
                getString(R.string.camera_permission_rationale,
                    getString(R.string.app_name)
                ),
                R.string.action_allow,
                R.string.action_cancel,
                205,
                *Permissions.cameraPermissions
            )

            206 -> askPermissions(
                this,
                getString(R.string.storage_permission_rationale, getString(R.string.app_name)),
                R.string.action_allow,
                R.string.action_cancel,
                206,
                *Permissions.storagePermissions
            )
        }
    }

    // easypermissions 3.0.0 takes the rationale and the button texts through a PermissionRequest
    private fun askPermissions(host: Activity, rationale: String, positive: Int, negative: Int, code: Int, vararg perms: String) =
        EasyPermissions.requestPermissions(PermissionRequest.Builder(host, code, *perms).setRationale(rationale)
            .setPositiveButtonText(positive).setNegativeButtonText(negative).build())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launchWhenCreated pauses collection while the lifecycle is below CREATED. lifecycleScope
        // cancels it on destroy, so isBusy stops updating after onDestroy.
        lifecycleScope.launchWhenCreated {
            this@BaseActivity.networkAvailableFlow().collect {
                isBusy = it
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The super call comes before the results are handed to EasyPermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this lets EasyPermissions split the results and call onPermissionsGranted and
        // onPermissionsDenied on this activity with the matching subsets.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

}
