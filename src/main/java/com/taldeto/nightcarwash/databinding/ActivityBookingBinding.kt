package com.taldeto.nightcarwash.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Spinner
import com.taldeto.nightcarwash.R

/**
 * View binding of activity_booking: one field for each view that the code touches.
 */
class ActivityBookingBinding private constructor(val root: View) {
    /**
     * Fields are non-null, so a view missing from the layout throws when the binding is built.
     */
    val spinnerCar: Spinner = root.findViewById(R.id.spinner_car)
    val spinnerService: Spinner = root.findViewById(R.id.spinner_service)
    val btnSubmit: Button = root.findViewById(R.id.btn_submit)

    companion object {
        // Inflated with no parent, so the XML root's layout_ attributes are not applied.
        fun inflate(inflater: LayoutInflater) = ActivityBookingBinding(inflater.inflate(R.layout.activity_booking, null))
    }
}
