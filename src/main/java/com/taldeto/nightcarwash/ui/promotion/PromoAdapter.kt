/*
 * Shows promotions in a RecyclerView using the platform's two-line list item: the first line joins
 * title and code, and the second shows the description, or blank text when it is null.
 */
package com.taldeto.nightcarwash.ui.promotion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taldeto.nightcarwash.data.source.remote.dto.PromotionDto

class PromoAdapter(private var items: List<PromotionDto>) : RecyclerView.Adapter<PromoAdapter.VH>() {

    fun update(list: List<PromotionDto>) {
        items = list
        // The whole list is swapped in, so every visible row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val p = items[position]
        // A promotion titled Spring with code SAVE10 shows as "Spring - SAVE10".
        holder.view.findViewById<TextView>(android.R.id.text1)?.text = "${p.title} - ${p.code}"
        holder.view.findViewById<TextView>(android.R.id.text2)?.text = p.description ?: ""
    }

    override fun getItemCount(): Int = items.size

    class VH(val view: View) : RecyclerView.ViewHolder(view)
}
