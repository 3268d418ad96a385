/*
 * Inflates fragment_profile and resolves the name label, three buttons and two text links once, in
 * the constructor. All six view fields are non-null, so each id must exist or construction throws.
 * When attachToParent is true, inflate returns the parent, which then becomes root.
 */
package com.taldeto.nightcarwash.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.taldeto.nightcarwash.R

/**
 * View binding of fragment_profile: one field for each view that the code touches.
 */
class FragmentProfileBinding private constructor(val root: View) {
    val profileName: TextView = root.findViewById(R.id.profile_name)
    val btnLogin: Button = root.findViewById(R.id.btn_login)
    val btnRegister: Button = root.findViewById(R.id.btn_register)
    val btnLogout: Button = root.findViewById(R.id.btn_logout)
    val linkMyCars: TextView = root.findViewById(R.id.link_my_cars)
    val linkPromotions: TextView = root.findViewById(R.id.link_promotions)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentProfileBinding(inflater.inflate(R.layout.fragment_profile, parent, attachToParent))
    }
}
