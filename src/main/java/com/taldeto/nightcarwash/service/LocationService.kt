/*
 * Declares callback-based location access: a one-shot last known fix, continuous updates, and a
 * way to stop them.
 */
package com.taldeto.nightcarwash.service

import com.taldeto.nightcarwash.data.model.Location

interface LocationService {
    fun getLastLocation(callback: (Location?) -> Unit)
    fun requestLocationUpdates(callback: (Location?) -> Unit)
    fun stopUpdates()
}
