package com.taldeto.nightcarwash.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.taldeto.nightcarwash.R

/**
 * View binding of activity_washer_detail: one field for each view that the code touches.
 */
class ActivityWasherDetailBinding private constructor(val root: View) {
    val washerName: TextView = root.findViewById(R.id.washer_name)
    val washerRating: TextView = root.findViewById(R.id.washer_rating)

    companion object {
        // Inflated with no parent; a missing id throws when the binding is built.
        fun inflate(inflater: LayoutInflater) = ActivityWasherDetailBinding(inflater.inflate(R.layout.activity_washer_detail, null))
    }
}
