/*
 * Drives the home and booking screens under Robolectric. It checks the services the home list
 * shows, that Book starts BookingActivity, and that submitting a booking creates one order only
 * when the user has a car. Each test builds its activity with setup() and polls with waitUntil
 * before it asserts on lists or spinners.
 */
package com.taldeto.nightcarwash

import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.taldeto.nightcarwash.ui.MainActivity
import com.taldeto.nightcarwash.ui.booking.BookingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class HomeAndBookingTest : AppTest() {

    @Test
    fun homeListsTheActiveServicesAndBookOpensBooking() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_services)
        // The home list must reach three rows, while the booking service spinner below expects
        // four entries, so the home list shows only part of the services.
        waitUntil { list.childCount == 3 }
        // texts gathers every row's strings in order, so names and their prices are checked as
        // alternating pairs.
        assertEquals(listOf("标准外观清洗", "¥38.0", "内外精洗", "¥88.0", "打蜡护理", "¥168.0"), texts(list))

        activity.findViewById<android.view.View>(R.id.btn_book).performClick()
        assertEquals(BookingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun bookingCreatesTheOrderAndCloses() {
        signUp()
        addCar()
        val activity = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
        val cars = activity.findViewById<Spinner>(R.id.spinner_car)
        val services = activity.findViewById<Spinner>(R.id.spinner_service)
        // Both adapters must be filled before selectedItem is read. With one car and four
        // services, the first entry of each is the default choice.
        waitUntil { cars.adapter?.count == 1 && services.adapter?.count == 4 }
        assertEquals("丰田 京A12345", cars.selectedItem)
        assertEquals("标准外观清洗 ¥38.0", services.selectedItem)

        activity.findViewById<android.view.View>(R.id.btn_submit).performClick()
        waitUntil { activity.isFinishing }
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast())
        // A finalPrice equal to the first service's 38.0 shows that exactly one order was created,
        // with no discount applied.
        assertEquals(listOf(38.0), orders().map { it.finalPrice })
    }

    @Test
    fun bookingWithoutACarSaysSoAndCreatesNothing() {
        signUp()
        val activity = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
        // Only the service spinner is awaited, because with no car added the car spinner stays
        // empty. The submit must then be refused and leave orders() empty.
        waitUntil { activity.findViewById<Spinner>(R.id.spinner_service).adapter?.count == 4 }

        activity.findViewById<android.view.View>(R.id.btn_submit).performClick()
        assertEquals("请先添加车辆并选择服务", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(orders().isEmpty())
    }
}
