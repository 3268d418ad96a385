/*
 * Shows the amount for the order named in the launching intent and sends the pay button to
 * PaymentViewModel with the method fixed as "alipay". The result comes back through payResult:
 * success shows a toast and closes the screen, and failure shows the message.
 */
package com.taldeto.nightcarwash.ui.payment

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.taldeto.nightcarwash.databinding.ActivityPaymentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPaymentBinding
    private val viewModel: PaymentViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val orderId = intent.getStringExtra("order_id")
        // The screen closes before any observer or listener is attached, because there is no order
        // to pay.
        if (orderId == null) { finish(); return }
        val amount = intent.getDoubleExtra("amount", 0.0)
        binding.amount.text = "¥${amount}"
        viewModel.payResult.observe(this) { pair ->
            pair?.let {
                val (ok, msg) = it
                if (ok) { Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show(); finish() } else {
                    Toast.makeText(this, msg ?: "支付失败", Toast.LENGTH_SHORT).show()
                }
                // Resetting to null stops LiveData from replaying the same toast when the activity
                // is recreated and observes again.
                viewModel.clearResult()
            }
        }
        binding.btnPay.setOnClickListener { viewModel.pay(orderId, amount, "alipay") }
    }
}
