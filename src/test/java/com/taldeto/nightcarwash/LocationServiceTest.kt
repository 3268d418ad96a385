/*
 * Checks LocationService against Robolectric's shadow LocationManager. The last known fix comes
 * back as a Location with an address, and updates are delivered until stopUpdates is called.
 * OneAddressGeocoder replaces Geocoder's lookup, so the address is fixed and needs no network.
 */
package com.taldeto.nightcarwash

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Looper
import com.taldeto.nightcarwash.data.model.Location
import com.taldeto.nightcarwash.service.LocationService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** A geocoder that knows one address, for every Geocoder that the service makes. */
@Implements(Geocoder::class)
class OneAddressGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.getDefault()).apply { setAddressLine(0, "北京市东城区") })
}

@Config(shadows = [OneAddressGeocoder::class])
class LocationServiceTest : AppTest() {

    /**
     * Builds a GPS-provider fix at the given coordinates, stamped with the current time.
     */
    private fun fix(latitude: Double, longitude: Double) =
        android.location.Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        }

    @Test
    fun lastLocationCarriesItsAddressAndUpdatesStopWhenAsked() {
        val app = RuntimeEnvironment.getApplication()
        // Fine-location permission, an enabled GPS provider and a last known fix are all in place
        // before the service is fetched from Koin.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(39.9, 116.4))
        val service = get<LocationService>()

        var last: Location? = null
        // last is read straight after the call with no wait, so the callback must run before
        // getLastLocation returns.
        service.getLastLocation { last = it }
        assertEquals(Location(39.9, 116.4, "北京市东城区"), last)

        val updates = mutableListOf<Location?>()
        service.requestLocationUpdates { updates += it }
        manager.simulateLocation(fix(31.2, 121.5))
        waitUntil { updates.isNotEmpty() }
        service.stopUpdates()
        manager.simulateLocation(fix(22.5, 114.1))
        // Idling the main looper delivers anything still queued. A fix sent after stopUpdates
        // would therefore show up in updates if the listener were still registered.
        shadowOf(Looper.getMainLooper()).idle()
        // The update carries a null address, unlike the last-location result, even though the same
        // geocoder shadow is in place.
        assertEquals(listOf(Location(31.2, 121.5, null)), updates)
    }
}
