/*
 * Inflates activity_car_management with no parent and looks up every view by id once, in the
 * constructor. Each field has a non-null type, so an id missing from the layout throws at
 * construction rather than at first use. fabAdd is a plain View, so any clickable view can carry
 * that id.
 */
package com.taldeto.nightcarwash.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.taldeto.nightcarwash.R

/**
 * View binding of activity_car_management: one field for each view that the code touches.
 */
class ActivityCarManagementBinding private constructor(val root: View) {
    val recyclerCars: RecyclerView = root.findViewById(R.id.recycler_cars)
    val etBrand: EditText = root.findViewById(R.id.et_brand)
    val etModel: EditText = root.findViewById(R.id.et_model)
    val etYear: EditText = root.findViewById(R.id.et_year)
    val etColor: EditText = root.findViewById(R.id.et_color)
    val etPlate: EditText = root.findViewById(R.id.et_plate)
    val fabAdd: View = root.findViewById(R.id.fab_add)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityCarManagementBinding(inflater.inflate(R.layout.activity_car_management, null))
    }
}
