/*
 * Shows orders in a RecyclerView using item_order rows with a shortened id, a Chinese status label
 * and the final price, and hands the tapped order to the click callback. update replaces the whole
 * list and redraws every row.
 */
package com.taldeto.nightcarwash.ui.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldeto.nightcarwash.R
import com.taldeto.nightcarwash.data.source.remote.dto.OrderDto

class OrderAdapter(
    private var items: List<OrderDto>,
    private val onItemClick: (OrderDto) -> Unit
) : RecyclerView.Adapter<OrderAdapter.VH>() {

    fun update(list: List<OrderDto>) {
        items = list
        notifyDataSetChanged()
    }

    class VH(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val o = items[position]
        // take(8) keeps at most the first eight characters, so a 36-character id shows as eight
        // plus the ellipsis; shorter ids show whole but still get the ellipsis.
        holder.view.findViewById<TextView>(R.id.order_id).text = "订单 ${o.id.take(8)}..."
        // Known status codes map to Chinese labels; any other code is shown raw.
        holder.view.findViewById<TextView>(R.id.order_status).text = when (o.status) {
            "pending" -> "待确认"
            "confirmed" -> "已确认"
            "washer_assigned" -> "已分配"
            "washing" -> "洗车中"
            "completed" -> "已完成"
            "cancelled" -> "已取消"
            else -> o.status
        }
        holder.view.findViewById<TextView>(R.id.order_price).text = "¥" + o.finalPrice
        holder.view.setOnClickListener { onItemClick(o) }
    }

    override fun getItemCount() = items.size
}
