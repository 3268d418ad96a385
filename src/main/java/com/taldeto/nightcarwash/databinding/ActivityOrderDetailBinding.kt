package com.taldeto.nightcarwash.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.taldeto.nightcarwash.R

/**
 * View binding of activity_order_detail: one field for each view that the code touches.
 */
class ActivityOrderDetailBinding private constructor(val root: View) {
    /**
     * Non-null fields: a layout that lacks one of these ids throws when the binding is built.
     */
    val orderId: TextView = root.findViewById(R.id.order_id)
    val orderStatus: TextView = root.findViewById(R.id.order_status)
    val orderPrice: TextView = root.findViewById(R.id.order_price)

    companion object {
        // Inflated with no parent.
        fun inflate(inflater: LayoutInflater) = ActivityOrderDetailBinding(inflater.inflate(R.layout.activity_order_detail, null))
    }
}
