/*
 * Reads the device location from the platform LocationManager and reports it through callbacks.
 * Both lookups use the GPS provider when it is enabled and otherwise fall back to the network
 * provider. The one-shot lookup takes the last known fix and geocodes it to a single address line.
 * Continuous updates register one stored listener, which stopUpdates removes later. Permission
 * errors are caught, so a missing permission shows up only as a null result or as no updates at
 * all.
 */
package com.taldeto.nightcarwash.service

import android.content.Context
import android.location.Geocoder
import android.location.LocationListener
import android.location.LocationManager
import com.taldeto.nightcarwash.data.model.Location
import java.util.Locale

class LocationServiceImpl(
    private val context: Context,
    ) : LocationService {
    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var listener: LocationListener? = null

    override fun getLastLocation(callback: (Location?) -> Unit) {
        val provider =
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LocationManager.GPS_PROVIDER
            } else {
                LocationManager.NETWORK_PROVIDER
            }
        // Without location permission this call throws SecurityException, which is handled like
        // having no cached fix, so the callback receives null.
        val loc = try {
            locationManager.getLastKnownLocation(provider)
        } catch (e: SecurityException) {
            null
        }
        if (loc != null) {
            val addressStr = try {
                val geocoder = Geocoder(context, Locale.getDefault())
                // At most one result is requested. If the geocoder fails or the list is empty, the
                // address stays null but the coordinates are still reported.
                val list = geocoder.getFromLocation(loc.latitude, loc.longitude, 1)
                list?.firstOrNull()?.getAddressLine(0)
            } catch (_: Exception) {
                null
            }
            callback(
                Location(
                    latitude = loc.latitude,
                    longitude = loc.longitude,
                    address = addressStr,
                )
            )
        } else {
            callback(null)
        }
    }

    override fun requestLocationUpdates(callback: (Location?) -> Unit) {
        stopUpdates()
        val provider =
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LocationManager.GPS_PROVIDER
            } else {
                LocationManager.NETWORK_PROVIDER
            }
        // Update callbacks never carry an address, since no geocoding is done for them. The
        // listener is stored so that stopUpdates can remove it; a previous one is removed first.
        listener = LocationListener { loc ->
            callback(
                Location(
                    latitude = loc.latitude,
                    longitude = loc.longitude,
                    address = null,
                )
            )
        }
        try {
            // Requests updates no more often than every 10,000 ms and only after at least 10
            // metres of movement, delivered on the main looper.
            locationManager.requestLocationUpdates(
                provider,
                10_000L,
                10F,
                listener!!,
                context.mainLooper
            )
        } catch (_: SecurityException) {
        }
    }

    override fun stopUpdates() {
        listener?.let {
            try {
                locationManager.removeUpdates(it)
            } catch (_: SecurityException) {
            }
        }
        // The field is cleared even if removal threw, so a second stop call does nothing.
        listener = null
    }
}
