/*
 * Shows one order's id, status and final price, taking the id from the order_id intent extra and
 * loading it through a Koin-provided view model.
 */
package com.taldeto.nightcarwash.ui.order

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.taldeto.nightcarwash.databinding.ActivityOrderDetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOrderDetailBinding
    private val viewModel: OrderDetailViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the extra there is nothing to load, so the screen closes before load is called.
        val orderId = intent.getStringExtra("order_id") ?: run {
            finish()
            return
        }

        viewModel.load(orderId)
        viewModel.order.observe(this) { order ->
            order?.let {
                binding.orderId.text = "订单 ${it.id}"
                // Status is shown as the raw code, not mapped to a label as in the order list.
                binding.orderStatus.text = it.status
                binding.orderPrice.text = "¥${it.finalPrice}"
            }
        }
    }
}
