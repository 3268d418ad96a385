/*
 * Tests the payment screen, the WXPayEntryActivity entry point, the washer detail screen and
 * WashersViewModel's filter. The payment test runs twice against the same activity. First the
 * stub's paymentsSucceed flag is off, so the pay is refused and the order stays unpaid. Then the
 * flag is turned on, the pay succeeds and the screen closes.
 */
package com.taldeto.nightcarwash

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.taldeto.nightcarwash.data.repository.OrderRepository
import com.taldeto.nightcarwash.ui.payment.PaymentActivity
import com.taldeto.nightcarwash.ui.payment.WXPayEntryActivity
import com.taldeto.nightcarwash.ui.washer.WasherDetailActivity
import com.taldeto.nightcarwash.ui.washer.WashersViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class PaymentAndWasherTest : AppTest() {

    @Test
    fun payAnswersUnpaidUntilPaymentsAreSetToSucceed() {
        signUp()
        val order = addOrder()
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java)
            .putExtra("order_id", order.id).putExtra("amount", 38.0)
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        assertEquals("¥38.0", activity.findViewById<TextView>(R.id.amount).text)
        // Reads the order afresh through OrderRepository on each call, blocking the test thread
        // until the repository answers.
        val paymentStatus = { runBlocking { get<OrderRepository>().getOrder(order.id).getOrThrow().paymentStatus } }

        activity.findViewById<View>(R.id.btn_pay).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast carries the same text ApiStub sends with its 402 refusal, and the activity
        // stays open.
        assertEquals("未支付：此环境不收款", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertEquals("unpaid", paymentStatus())

        // Setting the flag on the shared stub makes the next pay mark the order paid; the same
        // activity instance is clicked again.
        stub.paymentsSucceed = true
        activity.findViewById<View>(R.id.btn_pay).performClick()
        waitUntil { activity.isFinishing }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertEquals("paid", paymentStatus())

        // create() alone is enough, because the entry activity is already finishing once onCreate
        // has run.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get().isFinishing)
    }

    @Test
    fun washerDetailShowsTheWasherAndClosesWithoutAnId() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WasherDetailActivity::class.java).putExtra("washer_id", "washer-1")
        val activity = Robolectric.buildActivity(WasherDetailActivity::class.java, intent).setup().get()
        val rating = activity.findViewById<TextView>(R.id.washer_rating)
        // The rating text stays empty until the washer has loaded, so its first non-empty value
        // signals the load.
        waitUntil { rating.text.isNotEmpty() }
        assertEquals("评分 4.9", rating.text)
        assertEquals("王师傅", activity.findViewById<TextView>(R.id.washer_name).text)

        assertTrue(Robolectric.buildActivity(WasherDetailActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun washersLoadsTheAvailableOnesUnlessAskedForAll() {
        val viewModel = get<WashersViewModel>()
        viewModel.load()
        // washers must already hold a non-null list (hence !!), so the wait is on its contents
        // rather than on null.
        waitUntil { viewModel.washers.value!!.isNotEmpty() }
        assertEquals(listOf("王师傅", "李师傅"), viewModel.washers.value!!.map { it.name })

        // The default load gives two names and this call gives three, so the default narrows the
        // list and null lifts the filter.
        viewModel.load(isAvailable = null)
        waitUntil { viewModel.washers.value!!.size == 3 }
    }
}
