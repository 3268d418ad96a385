/*
 * Shows the available services in a RecyclerView, with a button that opens BookingActivity. The
 * view binding lives only between onCreateView and onDestroyView. onViewCreated builds the adapter
 * with an empty list, then observes viewModel.services, then calls load(). Results that arrive
 * later reach the adapter through update().
 */
package com.taldeto.nightcarwash.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldeto.nightcarwash.databinding.FragmentHomeBinding
import com.taldeto.nightcarwash.ui.booking.BookingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: HomeViewModel by viewModel()
    private lateinit var serviceAdapter: ServiceAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click callback is empty, so tapping a service does nothing.
        serviceAdapter = ServiceAdapter(emptyList()) { }
        binding.recyclerServices.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerServices.adapter = serviceAdapter

        binding.btnBook.setOnClickListener {
            startActivity(Intent(requireContext(), BookingActivity::class.java))
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, even
        // if the fragment itself stays.
        viewModel.services.observe(viewLifecycleOwner) {
            serviceAdapter.update(it)
        }

        // Runs each time the view is created, so coming back to this fragment fetches the services
        // again.
        viewModel.load()
    }

    override fun onDestroyView() {
        // Drops the view references once the view is gone, while the fragment may stay alive.
        _binding = null
        super.onDestroyView()
    }
}
