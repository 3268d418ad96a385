/*
 * Screen for listing, adding and deleting cars through CarManagementViewModel. onCreate builds the
 * adapter, connects it to viewModel.cars and then calls load. A long press opens a confirm dialog
 * that passes the car's id to deleteCar, and the add button checks the form before calling
 * createCar.
 */
package com.taldeto.nightcarwash.ui.car

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.taldeto.nightcarwash.data.source.remote.dto.CarCreateRequest
import com.taldeto.nightcarwash.databinding.ActivityCarManagementBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class CarManagementActivity : AppCompatActivity() {
    private val viewModel: CarManagementViewModel by viewModel()
    private lateinit var binding: ActivityCarManagementBinding
    private lateinit var adapter: CarAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = CarAdapter(emptyList()) { car ->
            AlertDialog.Builder(this)
                .setMessage("删除该车辆？")
                .setPositiveButton("删除") { _, _ -> viewModel.deleteCar(car.id) }
                .setNegativeButton("取消", null)
                .show()
        }
        binding.recyclerCars.layoutManager = LinearLayoutManager(this)
        binding.recyclerCars.adapter = adapter

        // Each list the ViewModel emits replaces the adapter's items, and the observer is tied to
        // this activity's lifecycle.
        viewModel.cars.observe(this) { adapter.update(it) }
        viewModel.load()

        binding.fabAdd.setOnClickListener {
            val brand = binding.etBrand.text.toString().trim()
            val model = binding.etModel.text.toString().trim()
            // Year is not trimmed, and any empty or unparsable input falls back to 2020, so "abc"
            // and "" both give 2020.
            val year = binding.etYear.text.toString().toIntOrNull() ?: 2020
            val color = binding.etColor.text.toString().trim()
            val plate = binding.etPlate.text.toString().trim()
            // Year is left out of this check because it always has a value.
            if (brand.isBlank() || model.isBlank() || color.isBlank() || plate.isBlank()) {
                Toast.makeText(this, "请填写完整", Toast.LENGTH_SHORT).show(); return@setOnClickListener
            }
            viewModel.createCar(CarCreateRequest(brand, model, year, color, plate))
            // The fields are cleared as soon as createCar is called, not after it finishes.
            binding.etBrand.text?.clear(); binding.etModel.text?.clear(); binding.etYear.text?.clear(); binding.etColor.text?.clear(); binding.etPlate.text?.clear()
        }
    }
}
