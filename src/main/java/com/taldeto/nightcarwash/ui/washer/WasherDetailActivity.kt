/*
 * Shows one washer's name and rating: onCreate reads the washer id from the launching intent,
 * starts the view model's load, then fills both text views whenever the observed washer changes.
 */
package com.taldeto.nightcarwash.ui.washer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.taldeto.nightcarwash.databinding.ActivityWasherDetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class WasherDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWasherDetailBinding
    private val viewModel: WasherDetailViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWasherDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a "washer_id" extra the screen closes before any load starts or any observer is
        // attached.
        val washerId = intent.getStringExtra("washer_id") ?: run { finish(); return }
        viewModel.load(washerId)
        viewModel.washer.observe(this) { w ->
            if (w != null) {
                binding.washerName.text = w.name
                binding.washerRating.text = "评分 ${w.rating}"
            }
        }
    }
}
