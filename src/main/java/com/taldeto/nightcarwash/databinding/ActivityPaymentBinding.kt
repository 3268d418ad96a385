package com.taldeto.nightcarwash.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.taldeto.nightcarwash.R

/**
 * View binding of activity_payment: one field for each view that the code touches.
 */
class ActivityPaymentBinding private constructor(val root: View) {
    val amount: TextView = root.findViewById(R.id.amount)
    val btnPay: Button = root.findViewById(R.id.btn_pay)

    companion object {
        // Without a parent, the XML root's layout_ attributes are not applied, and a missing id
        // throws here.
        fun inflate(inflater: LayoutInflater) = ActivityPaymentBinding(inflater.inflate(R.layout.activity_payment, null))
    }
}
