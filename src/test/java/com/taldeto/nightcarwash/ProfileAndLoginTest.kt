/*
 * Tests the profile tab for logged-out and logged-in users, logout, and LoginActivity in both
 * register and login modes. openProfile and clickAndNext wrap the shared steps: showing the
 * profile tab and capturing the Intent a click starts. submit fills in and sends the login form.
 * Session state is read back through PreferenceManager from Koin.
 */
package com.taldeto.nightcarwash

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taldeto.nightcarwash.data.source.local.PreferenceManager
import com.taldeto.nightcarwash.ui.MainActivity
import com.taldeto.nightcarwash.ui.auth.LoginActivity
import com.taldeto.nightcarwash.ui.car.CarManagementActivity
import com.taldeto.nightcarwash.ui.promotion.PromotionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ProfileAndLoginTest : AppTest() {

    /**
     * Shows the profile tab and returns once the profile layout is present.
     */
    private fun openProfile(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_profile
        // Waits for btn_login because the profile layout appears only after the tab switch. The
        // view exists when logged in too, just hidden, so this wait works in both states.
        waitUntil { activity.findViewById<View>(R.id.btn_login) != null }
        return activity
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only what its own click
     * started.
     */
    private fun MainActivity.clickAndNext(id: Int): Intent {
        findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun loggedOutProfileOffersLoginRegisterAndTheLinks() {
        val activity = openProfile()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_logout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.profile_name).visibility)
        assertEquals(LoginActivity::class.java.name, activity.clickAndNext(R.id.btn_login).component?.className)
        // Register is told apart from login only by the register extra set to true.
        assertTrue(activity.clickAndNext(R.id.btn_register).getBooleanExtra("register", false))
        assertEquals(CarManagementActivity::class.java.name, activity.clickAndNext(R.id.link_my_cars).component?.className)
        assertEquals(PromotionsActivity::class.java.name, activity.clickAndNext(R.id.link_promotions).component?.className)
    }

    @Test
    fun loggedInProfileShowsTheUserAndLogoutRestartsMain() {
        signUp("bob")
        val activity = openProfile()
        val name = activity.findViewById<TextView>(R.id.profile_name)
        // The name becomes visible once the user has loaded, so the test waits on visibility
        // rather than on the text.
        waitUntil { name.visibility == View.VISIBLE }
        assertEquals("bob", name.text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_login).visibility)

        val restart = activity.clickAndNext(R.id.btn_logout)
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // FLAG_ACTIVITY_CLEAR_TASK on the restart intent drops the old task, and the current
        // activity finishes as well.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
        assertFalse(get<PreferenceManager>().isLoggedIn())
    }

    /**
     * register decides both the intent extra and which button is clicked. The activity is returned
     * straight after the click, so callers wait for the outcome themselves.
     */
    private fun submit(register: Boolean, username: String, password: String): LoginActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("register", register)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.et_username).setText(username)
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        activity.findViewById<View>(if (register) R.id.btn_register else R.id.btn_login).performClick()
        return activity
    }

    @Test
    fun registerThenLoginStoresTheSession() {
        val prefs = get<PreferenceManager>()
        val register = submit(register = true, username = "carol", password = "pw1")
        waitUntil { register.isFinishing }
        assertEquals("carol", prefs.userName)
        // Clearing the login only drops the local session. The registered user still exists, so
        // the login below can reuse the same credentials.
        prefs.clearLogin()

        val login = submit(register = false, username = "carol", password = "pw1")
        waitUntil { login.isFinishing }
        assertTrue(prefs.isLoggedIn())
        // "customer" is the role the stub's register gives every new user.
        assertEquals("customer", prefs.userRole)
    }

    @Test
    fun aWrongPasswordOrAnEmptyFieldIsToldAndStoresNothing() {
        signUp("dave")
        val prefs = get<PreferenceManager>()
        prefs.clearLogin()

        val wrong = submit(register = false, username = "dave", password = "nope")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // For a wrong password the toast shows the HTTP failure text, code 401 with its reason
        // phrase, and the screen stays open.
        assertEquals("HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast())
        assertFalse(wrong.isFinishing)

        submit(register = true, username = "erin", password = "")
        // The empty password is caught before anything is stored. The toast is there without
        // waiting, and userToken stays null.
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast())
        assertNull(prefs.userToken)
    }
}
