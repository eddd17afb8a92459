/*
 * Wraps the fused location client for continuous and one-time updates, the last location with a
 * fresh-fix fallback, reverse geocoding, and opening directions in a map. getCurrentLocation
 * stores its callback in locationCallback. stopCurrentLocationUpdates removes that stored
 * callback, and getCurrentLocationOneTime borrows the field, then restores it. getCurrentLocation
 * and getLastOrCurrentLocationOneTime first check precise location permission; if it is missing,
 * they ask for it and return without calling back.
 */
package com.selrino.provider.utils

import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import java.io.IOException
import java.util.Locale

fun Location.toLatLng() : LatLng {
    return LatLng(latitude, longitude)
}

/**
 * Holds one callback at a time, so stopCurrentLocationUpdates removes only the one from the latest
 * getCurrentLocation call; a one-time request removes its own and leaves the one held before it.
 */
object LocationUtil {
    private val TAG = "LocationUtil"

    private var locationCallback : LocationCallback? = null
    /**
     * Prefers the last known location; a failed task or a null result falls back to one fresh fix
     * through getCurrentLocationOneTime, and crossinline lets func be captured in that lambda.
     */
    private inline fun onLastLocationTaskComplete(crossinline func: (Location?) -> Unit, activity: AppCompatActivity, lastLocationTask : Task<Location>) {
        if (lastLocationTask.isSuccessful && lastLocationTask.result != null)
            func(lastLocationTask.result)
        else
            getCurrentLocationOneTime(activity) { func(it) }
    }

    // Moves the map's built-in my-location button to the centre and swaps its icon
    fun changeLocationBtnPosition(mapView: View?) {
        mapView?.findViewById<View>(Integer.parseInt("1"))
            ?.parent?.let {
                val locationButton = (it as View).findViewById<View>(Integer.parseInt("2"))

                // The cast needs the button's parent to be a RelativeLayout, or it throws
                // ClassCastException.
                val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams
                rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                (locationButton as ImageView).setImageResource(R.drawable.ic_gps)
            }
    }

    /**
     * Starts repeating updates delivered on the calling thread's looper; body gets each batch's
     * last location, which may be null.
     */
    fun getCurrentLocation(context: AppCompatActivity, body: (Location?) -> Unit) {
        if (!PermissionUtil.isPreciseLocationPermissionGranted(context)) {
            PermissionUtil.requestPreciseLocationPermission(context, AppPermissions.REQUEST_CODE_LOCATION)
            return
        }

        val locationRequest = LocationRequest()
        AppConfigurationUtil.getAppConfiguration { config ->
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            locationRequest.interval = config.tracking?.onlineBusyInterval!!
            // The fastest interval is half the configured one, e.g. 10000 gives 5000.
            locationRequest.fastestInterval = locationRequest.interval/2
        }

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                body(locationResult?.lastLocation)
            }
        }

        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
        LogsUtil.printErrorLog(TAG, "Current Location Updates STARTED Successfully.")
    }

    fun getCurrentLocationOneTime(context: AppCompatActivity, body: (Location?) -> Unit) {
        // Keeps the callback held before this call so it can be put back after getCurrentLocation
        // overwrites the field.
        val heldCallback = locationCallback
        var oneTimeCallback: LocationCallback? = null
        getCurrentLocation(context) {
            body(it)
            // After the first result the one-time callback removes itself; oneTimeCallback is
            // already assigned by then because results arrive later on the looper.
            oneTimeCallback?.let { callback -> fusedLocationClient.removeLocationUpdates(callback) }
        }
        // If permission was missing, getCurrentLocation stored nothing new, so the field still
        // equals heldCallback and oneTimeCallback stays null.
        oneTimeCallback = locationCallback.takeIf { it !== heldCallback }
        locationCallback = heldCallback
    }

    fun getLastOrCurrentLocationOneTime(context: AppCompatActivity?, func: (Location?) -> Unit) {
        context ?: return

        if (!PermissionUtil.isPreciseLocationPermissionGranted(context)) {
            PermissionUtil.requestPreciseLocationPermission(context, AppPermissions.REQUEST_CODE_LOCATION)
            return
        }

        // The listener is bound to the activity, so it is dropped if the activity stops first.
        fusedLocationClient.lastLocation.addOnCompleteListener(context) {
            onLastLocationTaskComplete(func, context, it)
        }
    }

    /**
     * Reverse-geocodes with the device locale and returns the best match's first address line; a
     * null coordinate, no match or an IOException gives an empty string.
     */
    fun getLocationName(lat: Double?, lng: Double?): String {
        var location = ""
        val geo = Geocoder(MorniProviderApp.instance, Locale.getDefault())

        try {
            val address = geo.getFromLocation(lat ?: return "", lng ?: return "", 1)

            if (address != null && address.isNotEmpty())
                location = address[0].getAddressLine(0)
        } catch (e: IOException) { e.printStackTrace() }
        return location
    }

    fun openGoogleMaps(context: Context, latitude: Double?, longitude: Double?) {
        latitude ?: return; longitude ?: return
        // Locale.ENGLISH keeps a dot as the decimal separator, e.g. 24.7 formats as 24.700000
        // whatever the device language.
        String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f", latitude, longitude)
            .let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /**
     * Does nothing if no callback was ever stored; the field is not cleared, so a repeat call
     * removes the same callback again.
     */
    fun stopCurrentLocationUpdates() =
        locationCallback?.let {
            fusedLocationClient
                .removeLocationUpdates(it)
            LogsUtil.printErrorLog(TAG, "Current Location Updates STOPPED Successfully.")
        }

    /**
     * Built on first use from the application context, so it is not tied to any one activity.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(MorniProviderApp.context)
    }
}
