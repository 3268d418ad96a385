/*
 * Inflates fragment_home into the given parent, attaching it only when attachToParent is true, and
 * resolves the services list and the book button by id in the constructor. Both fields are
 * non-null, so a missing id throws there.
 */
package com.taldeto.nightcarwash.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.taldeto.nightcarwash.R

/**
 * View binding of fragment_home: one field for each view that the code touches.
 */
class FragmentHomeBinding private constructor(val root: View) {
    val recyclerServices: RecyclerView = root.findViewById(R.id.recycler_services)
    val btnBook: Button = root.findViewById(R.id.btn_book)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, attachToParent))
    }
}
