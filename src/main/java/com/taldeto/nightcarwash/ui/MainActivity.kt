/*
 * Shows activity_main and links its bottom navigation to the nav host's NavController. Picking a
 * menu item navigates to the destination with the same id, and navigation from elsewhere updates
 * which item is checked.
 */
package com.taldeto.nightcarwash.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taldeto.nightcarwash.R

/**
 * The launcher: the bottom navigation switches the nav host between home, orders and profile.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        NavigationUI.setupWithNavController(findViewById<BottomNavigationView>(R.id.bottom_nav), navHost.navController)
    }
}
