/*
 * Runs a booking screen that fills two spinners with the view model's cars and services, then
 * submits an order built from the chosen pair. onCreate starts both loads, observes the two lists
 * and the create result, and wires the submit button. Spinner positions index straight into the
 * view model's current lists, so the labels must keep the same order as those lists. A non-null
 * create result is handled once and then cleared.
 */
package com.taldeto.nightcarwash.ui.booking

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.taldeto.nightcarwash.data.source.remote.dto.OrderCreateRequest
import com.taldeto.nightcarwash.databinding.ActivityBookingBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookingActivity : AppCompatActivity() {

    private val viewModel: BookingViewModel by viewModel()
    private lateinit var binding: ActivityBookingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.loadCars()
        viewModel.loadServices()

        // Labels are mapped in list order, so spinner position i matches cars[i] in the click
        // handler.
        viewModel.cars.observe(this) { cars ->
            val labels = cars.map { "${it.brand} ${it.licensePlate}" }
            binding.spinnerCar.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, labels)
        }
        viewModel.services.observe(this) { services ->
            val labels = services.map { "${it.name} ¥${it.price}" }
            binding.spinnerService.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, labels)
        }

        // Null means nothing is pending. Clearing after handling keeps a re-observation, such as
        // after rotation, from repeating the toast or finish.
        viewModel.createResult.observe(this) { result ->
            if (result != null) {
                result.onSuccess {
                    Toast.makeText(this, "预约成功", Toast.LENGTH_SHORT).show()
                    // The screen closes only on success; on failure it stays open for another try.
                    finish()
                }.onFailure { e ->
                    Toast.makeText(this, e.message ?: "失败", Toast.LENGTH_SHORT).show()
                }
                viewModel.clearCreateResult()
            }
        }

        binding.btnSubmit.setOnClickListener {
            // The handler reads the latest LiveData values rather than the adapters, and treats an
            // unset value as empty.
            val cars = viewModel.cars.value ?: emptyList()
            val services = viewModel.services.value ?: emptyList()
            if (cars.isEmpty() || services.isEmpty()) {
                Toast.makeText(this, "请先添加车辆并选择服务", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val carPos = binding.spinnerCar.selectedItemPosition
            val servicePos = binding.spinnerService.selectedItemPosition
            // selectedItemPosition is negative when a spinner has no selection.
            if (carPos < 0 || servicePos < 0) {
                Toast.makeText(this, "请选择车辆和服务", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Scheduled two hours from now
            val scheduledTime = Calendar.getInstance(TimeZone.getDefault())
                .apply { add(Calendar.HOUR_OF_DAY, 2) }
                .let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(it.time) }
            // Fixed default location
            val req = OrderCreateRequest(
                cars[carPos].id,
                services[servicePos].id,
                scheduledTime,
                mapOf("latitude" to 39.9, "longitude" to 116.4, "address" to "北京市"),
                null,
                null,
                null,
            )
            // scheduledTime is local wall-clock time with no zone offset, and Calendar.add rolls
            // the date over. For example, at 22:30 the string carries 00:30 of the next day. The
            // outcome arrives later through createResult.
            viewModel.createOrder(req)
        }
    }
}
