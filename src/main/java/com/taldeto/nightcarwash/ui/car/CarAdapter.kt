/*
 * Shows CarDto items as one-line text rows of brand, model and plate, and passes a long-pressed
 * car to onDelete. update swaps the whole list in items, and each bind reads the car at its
 * position.
 */
package com.taldeto.nightcarwash.ui.car

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taldeto.nightcarwash.data.source.remote.dto.CarDto

class CarAdapter(
    private var items: List<CarDto>,
    private val onDelete: (CarDto) -> Unit
) : RecyclerView.Adapter<CarAdapter.VH>() {

    fun update(list: List<CarDto>) { items = list; notifyDataSetChanged() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // simple_list_item_1 is inflated without a parent attach; its root is the TextView that the
        // holder casts to.
        val v = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val c = items[position]
        (holder.view as TextView).text = "${c.brand} ${c.model} ${c.licensePlate}"
        // Set again on every bind, so a recycled row reports the car it now shows; returning true
        // consumes the long press.
        holder.view.setOnLongClickListener { onDelete(c); true }
    }

    override fun getItemCount() = items.size

    class VH(val view: View): RecyclerView.ViewHolder(view)
}
