/*
 * Binds the orders list when the view is created: an OrderAdapter starting empty, refreshed from
 * the view model's orders LiveData, then a load request. The observer is tied to
 * viewLifecycleOwner, so it is dropped when the view is destroyed and a recreated view registers a
 * new one.
 */
package com.taldeto.nightcarwash.ui.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldeto.nightcarwash.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The orders tab: the user's orders; a tap opens the order's detail.
 */
class OrdersFragment : Fragment(R.layout.fragment_orders) {
    private val viewModel: OrdersViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = OrderAdapter(emptyList()) { order ->
            startActivity(Intent(requireContext(), OrderDetailActivity::class.java).putExtra("order_id", order.id))
        }
        view.findViewById<RecyclerView>(R.id.recycler_orders).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        viewModel.orders.observe(viewLifecycleOwner) { adapter.update(it) }
        // This runs each time the view is created, not once per view model.
        viewModel.load()
    }
}
