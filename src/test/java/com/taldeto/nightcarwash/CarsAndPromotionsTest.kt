/*
 * Drives the car management and promotions screens against ApiStub. It checks both the rendered
 * rows and, through CarRepository, what the server holds. The car test seeds one car, then checks
 * that an incomplete form is refused, that a full form adds a second car, and that a long press
 * confirmed in the dialog deletes one.
 */
package com.taldeto.nightcarwash

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.taldeto.nightcarwash.data.repository.CarRepository
import com.taldeto.nightcarwash.ui.car.CarManagementActivity
import com.taldeto.nightcarwash.ui.promotion.PromotionsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class CarsAndPromotionsTest : AppTest() {

    private fun serverCars() = runBlocking { get<CarRepository>().getCars().getOrThrow() }

    @Test
    fun myCarsListsAddsAndDeletesCars() {
        signUp()
        addCar()
        val activity = Robolectric.buildActivity(CarManagementActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_cars)
        waitUntil { list.childCount == 1 }
        assertEquals(listOf("丰田 卡罗拉 京A12345"), texts(list))

        val fields = listOf(R.id.et_brand, R.id.et_model, R.id.et_year, R.id.et_color, R.id.et_plate)
            .map { activity.findViewById<EditText>(it) }
        // Four fields are filled and the plate is left blank, which is enough for the screen to
        // refuse the add without sending anything.
        listOf("本田", "雅阁", "2022", "黑色", "").zip(fields) { text, field -> field.setText(text) }
        activity.findViewById<View>(R.id.fab_add).performClick()
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast())
        assertEquals(1, serverCars().size)

        fields[4].setText("沪B67890")
        activity.findViewById<View>(R.id.fab_add).performClick()
        waitUntil { list.adapter!!.itemCount == 2 }
        // The years are sorted so the check does not depend on the order in which the server
        // returns the cars.
        assertEquals(listOf(2022, 2020), serverCars().map { it.year }.sortedDescending())

        // A long press on the first laid-out row opens an AlertDialog, and its positive button
        // confirms the delete.
        list.getChildAt(0).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(1, serverCars().size)
    }

    @Test
    fun promotionsAreListedWithTitleCodeAndDescription() {
        val activity = Robolectric.buildActivity(PromotionsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_promotions)
        // There is no signUp here, so the list loads without a stored token. Each row shows the
        // title and code, then the description.
        waitUntil { list.childCount == 3 }
        assertEquals(listOf("新用户八折 - NEW20", "首单八折，最多减30元"), texts(list.getChildAt(0)))
    }
}
