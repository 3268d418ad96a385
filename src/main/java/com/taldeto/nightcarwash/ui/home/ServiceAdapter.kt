/*
 * Shows services in a RecyclerView, one item_service row each with name and price, and passes the
 * tapped service to the click callback given at construction. update swaps in the whole list and
 * redraws every row, so callers pass the complete new list each time.
 */
package com.taldeto.nightcarwash.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldeto.nightcarwash.R
import com.taldeto.nightcarwash.data.source.remote.dto.ServiceDto

class ServiceAdapter(
    private var items: List<ServiceDto>,
    private val onItemClick: (ServiceDto) -> Unit
) : RecyclerView.Adapter<ServiceAdapter.VH>() {

    fun update(list: List<ServiceDto>) {
        items = list
        notifyDataSetChanged()
    }

    class VH(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_service, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.view.findViewById<TextView>(R.id.service_name).text = item.name
        // The price appears as its string form right after the ¥ sign.
        holder.view.findViewById<TextView>(R.id.service_price).text = "¥" + item.price
        holder.view.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount() = items.size
}
