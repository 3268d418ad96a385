/*
 * An activity that does nothing except close as soon as it is created.
 */
package com.taldeto.nightcarwash.ui.payment

import android.app.Activity
import android.os.Bundle

class WXPayEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // immediately finish
        finish()
    }
}
