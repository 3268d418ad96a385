/*
 * Declares an Android Service with no work of its own, and it refuses binding by returning null.
 */
package com.taldeto.nightcarwash.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class LocationTrackingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
