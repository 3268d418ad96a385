package com.taldeto.nightcarwash.utils

import android.content.Context

/**
 * Posts the app's notifications on the channels that NightCarWashApp creates; the screens that
 * hold one post nothing yet.
 */
class NotificationHelper(private val context: Context)
