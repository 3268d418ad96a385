/*
 * Checks app start-up. Koin is running globally, four notification channels are registered, and
 * the bottom navigation moves the NavController between home, orders and profile.
 */
package com.taldeto.nightcarwash

import android.app.NotificationManager
import android.content.Context
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taldeto.nightcarwash.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class StartTest : AppTest() {

    @Test
    fun appStartsKoinAndChannelsAndTheTabsSwitch() {
        assertNotNull(GlobalContext.getOrNull())
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Exactly four channels must exist once the application is up, before any activity is
        // built.
        assertEquals(4, notifications.notificationChannels.size)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        // Home is the start destination. Each later assertion follows its tab switch directly, so
        // setting selectedItemId must navigate at once.
        assertEquals(R.id.nav_home, nav.currentDestination?.id)
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        bottomNav.selectedItemId = R.id.nav_orders
        assertEquals(R.id.nav_orders, nav.currentDestination?.id)
        bottomNav.selectedItemId = R.id.nav_profile
        assertEquals(R.id.nav_profile, nav.currentDestination?.id)
    }
}
