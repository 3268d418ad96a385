/*
 * Profile screen that shows login and register buttons when no user is loaded, or the user's name
 * and a logout button when one is, plus links to cars and promotions. The view model's user
 * LiveData drives this switch, and load refreshes it. Logout clears the user and restarts the app
 * at MainActivity.
 */
package com.taldeto.nightcarwash.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.taldeto.nightcarwash.databinding.FragmentProfileBinding
import com.taldeto.nightcarwash.ui.MainActivity
import com.taldeto.nightcarwash.ui.auth.LoginActivity
import com.taldeto.nightcarwash.ui.car.CarManagementActivity
import com.taldeto.nightcarwash.ui.promotion.PromotionsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : Fragment() {
    private var _binding: FragmentProfileBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because outside that span the null
     * backing field throws.
     */
    private val binding get() = _binding!!
    private val viewModel: ProfileViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnLogin.setOnClickListener { startActivity(Intent(requireContext(), LoginActivity::class.java)) }
        binding.btnRegister.setOnClickListener { startActivity(Intent(requireContext(), LoginActivity::class.java).putExtra("register", true)) }
        binding.btnLogout.setOnClickListener {
            viewModel.logout()
            // Clear-task together with new-task empties the back stack, so screens from the
            // logged-out session can't be reached with back.
            startActivity(Intent(requireContext(), MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            activity?.finish()
        }
        // Uses the view's lifecycle so callbacks stop once the view is destroyed and binding is
        // null.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            if (user != null) {
                // Falls back from fullName to username to phoneNumber, and to an empty string when
                // all three are null.
                binding.profileName.apply { visibility = View.VISIBLE; text = user.fullName ?: user.username ?: user.phoneNumber.orEmpty() }
                binding.btnLogin.visibility = View.GONE
                binding.btnRegister.visibility = View.GONE
                binding.btnLogout.visibility = View.VISIBLE
            } else {
                binding.profileName.visibility = View.GONE
                binding.btnLogin.visibility = View.VISIBLE
                binding.btnRegister.visibility = View.VISIBLE
                binding.btnLogout.visibility = View.GONE
            }
        }
        binding.linkMyCars.setOnClickListener { startActivity(Intent(requireContext(), CarManagementActivity::class.java)) }
        binding.linkPromotions.setOnClickListener { startActivity(Intent(requireContext(), PromotionsActivity::class.java)) }
        viewModel.load()
    }

    /**
     * Reloads on every return, for example after LoginActivity. On first display, load runs both
     * here and in onViewCreated.
     */
    override fun onResume() { super.onResume(); viewModel.load() }

    override fun onDestroyView() { _binding = null; super.onDestroyView() }
}
