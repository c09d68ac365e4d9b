/*
 * Lets the user pick a blocker mode and shows which mode is current. A tap on normal or strict
 * opens BlockingModeActivationDialog as a child fragment, and that dialog's result comes back
 * through the childFragmentManager listener. The result is applied to the activity-scoped
 * DashboardViewModel, whose uiState in turn drives the mode text. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.obmefen.blocker.advanced_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blocking.sites.R
import com.blocking.sites.databinding.FragmentAdvancedSettingsBinding
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomizeSocialMediaSection
import com.obmefen.blocker.dashboard.DashboardViewModel
import com.obmefen.blocker.utils.BlockerTheme
import kotlinx.coroutines.launch

/**
 * The dashboard's second page (DashboardContainerFragment page 1): the blocker mode. Normal and
 * strict run BlockingModeActivationDialog's steps; once it reports success under
 * "activation_result_key" the mode is stored through DashboardViewModel.selectBlockerMode. Below
 * the modes it shows the "Customize social media" section.
 */
class AdvancedSettingsFragment : Fragment() {

    private var _binding: FragmentAdvancedSettingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so a mode selected here is seen by the activity's other fragments
     * that use this view model.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAdvancedSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on childFragmentManager because the dialog is shown there. Tying it to
        // viewLifecycleOwner removes it along with the view.
        childFragmentManager.setFragmentResultListener("activation_result_key", viewLifecycleOwner) { _, result ->
            if (result.getBoolean("success")) {
                // A missing "mode" falls back to OFF. A name that is not a BlockerMode constant
                // makes valueOf throw IllegalArgumentException.
                val mode = BlockerMode.valueOf(result.getString("mode", BlockerMode.OFF.name))
                // Runs in the fragment's lifecycleScope rather than the view's, so the selection
                // is not cancelled when only the view is destroyed.
                lifecycleScope.launch { dashboardViewModel.selectBlockerMode(mode) }
            }
        }
        binding.normalModeButton.setOnClickListener { showActivation(BlockerMode.NORMAL) }
        binding.strictModeButton.setOnClickListener { showActivation(BlockerMode.STRICT) }
        // Below the modes: the "Customize social media" section, in the app theme.
        binding.customizeSocialMediaComposeView.setContent { BlockerTheme { CustomizeSocialMediaSection() } }
        // Off skips the activation dialog: it first turns every feature off, then stores OFF as
        // the mode.
        binding.modeOffButton.setOnClickListener {
            dashboardViewModel.turnOffAllFeatures()
            lifecycleScope.launch { dashboardViewModel.selectBlockerMode(BlockerMode.OFF) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops while the view is below STARTED and restarts when it starts again,
            // so the text is re-rendered from the latest state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dashboardViewModel.uiState.collect { state ->
                    binding.blockerModeText.text = when (state.mode) {
                        BlockerMode.NORMAL -> getString(R.string.advanced_settings_normal_mode_text)
                        BlockerMode.STRICT -> getString(R.string.advanced_settings_strict_mode_text)
                        // OFF leaves the mode text empty.
                        BlockerMode.OFF -> ""
                    }
                }
            }
        }
    }

    private fun showActivation(mode: BlockerMode) {
        BlockingModeActivationDialog.newInstance(mode).show(childFragmentManager, BlockingModeActivationDialog.TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. Any read of binding after this point throws.
        _binding = null
    }
}
