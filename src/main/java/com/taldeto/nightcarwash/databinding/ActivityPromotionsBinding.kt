package com.taldeto.nightcarwash.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taldeto.nightcarwash.R

/**
 * View binding of activity_promotions: one field for each view that the code touches.
 */
class ActivityPromotionsBinding private constructor(val root: View) {
    val recyclerPromotions: RecyclerView = root.findViewById(R.id.recycler_promotions)

    companion object {
        // No parent is given, so the root's layout_ attributes are not applied. A missing id
        // throws here.
        fun inflate(inflater: LayoutInflater) = ActivityPromotionsBinding(inflater.inflate(R.layout.activity_promotions, null))
    }
}
