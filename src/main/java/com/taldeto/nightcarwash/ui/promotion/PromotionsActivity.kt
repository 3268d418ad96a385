/*
 * Lists promotions on screen. It inflates its binding and attaches an initially empty PromoAdapter
 * to a vertical list. It then observes the view model's promotions and asks it to load, so each
 * emitted list replaces the adapter's contents.
 */
package com.taldeto.nightcarwash.ui.promotion

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.taldeto.nightcarwash.databinding.ActivityPromotionsBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class PromotionsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPromotionsBinding
    private val viewModel: PromotionsViewModel by viewModel()
    private lateinit var adapter: PromoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromotionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = PromoAdapter(emptyList())
        binding.recyclerPromotions.layoutManager = LinearLayoutManager(this)
        binding.recyclerPromotions.adapter = adapter

        // The observer is tied to the activity's lifecycle, so lists arrive only while it is
        // started.
        viewModel.promotions.observe(this) { list ->
            adapter.update(list)
        }

        // Runs on every onCreate, so a recreated activity fetches again even when the view model
        // already holds a list.
        viewModel.load()
    }
}
