/*
 * Covers the orders tab, the order detail screen and OrderAdapter's status labels. The tab and
 * detail tests create an order with addOrder and read it back through the screens. The adapter
 * test binds rows directly, with no activity. The detail screen is also expected to close at once
 * when no order_id extra is given.
 */
package com.taldeto.nightcarwash

import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taldeto.nightcarwash.data.source.remote.dto.OrderDto
import com.taldeto.nightcarwash.ui.MainActivity
import com.taldeto.nightcarwash.ui.order.OrderAdapter
import com.taldeto.nightcarwash.ui.order.OrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class OrdersTest : AppTest() {

    @Test
    fun ordersTabListsTheOrdersAndATapOpensTheDetail() {
        signUp()
        val order = addOrder()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_orders
        // The safe call lets the poll run while recycler_orders is not yet in the layout after the
        // tab switch.
        waitUntil { activity.findViewById<RecyclerView>(R.id.recycler_orders)?.childCount == 1 }
        val row = activity.findViewById<RecyclerView>(R.id.recycler_orders).getChildAt(0)
        // The row shows only the first eight characters of the id followed by "...", then the
        // label for pending, then the price.
        assertEquals(listOf("订单 ${order.id.take(8)}...", "待确认", "¥38.0"), texts(row))

        row.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component?.className)
        // The tapped row passes its full order id to the detail screen in the order_id extra.
        assertEquals(order.id, next.getStringExtra("order_id"))
    }

    @Test
    fun orderDetailShowsTheOrderAndClosesWithoutAnId() {
        signUp()
        val order = addOrder()
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java).putExtra("order_id", order.id)
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        // The detail screen shows the raw status string "pending", while the list row maps the
        // same status to a label.
        waitUntil { activity.findViewById<TextView>(R.id.order_status).text == "pending" }
        assertEquals("订单 ${order.id}", activity.findViewById<TextView>(R.id.order_id).text)
        assertEquals("¥38.0", activity.findViewById<TextView>(R.id.order_price).text)

        // Built with no intent extras, the detail activity is already finishing when setup
        // returns.
        assertTrue(Robolectric.buildActivity(OrderDetailActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun orderAdapterLabelsEachStatusAndShowsAnUnknownOneRaw() {
        val statuses = listOf("pending", "confirmed", "washer_assigned", "washing", "completed", "cancelled", "refunded")
        // Each DTO carries one status from the list, in order. The empty lambda makes row clicks
        // do nothing.
        val adapter = OrderAdapter(statuses.map { OrderDto("order-$it", it, 10.0, "unpaid", null) }) {}
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // A fresh view holder is created and bound for each position, and only its status text is
        // kept.
        val labels = statuses.indices.map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
                .view.findViewById<TextView>(R.id.order_status).text
        }
        // The six known statuses map to Chinese labels. "refunded" has no label and is shown as
        // the raw value.
        assertEquals(listOf("待确认", "已确认", "已分配", "洗车中", "已完成", "已取消", "refunded"), labels)
    }
}
