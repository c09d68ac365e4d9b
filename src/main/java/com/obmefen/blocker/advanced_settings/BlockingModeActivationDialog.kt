/*
 * Runs a mode's activation steps on screen while BlockingModeViewModel tracks their progress.
 * Three collections (activation state, AI loading and VPN) receive this dialog and the mode. They
 * run side by side while the view is at least STARTED. The dialog itself owns the view work, such
 * as step results, fades and the VPN level text, and also the VPN consent flow. In that flow,
 * prepareVPN records whether consent is still needed, and startWithConsent either starts the VPN
 * at once or first asks the system. Both outcomes report to the view model through
 * onSetVPNFinished.
 */
package com.obmefen.blocker.advanced_settings

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blocking.sites.R
import com.blocking.sites.databinding.DialogBlockingModeActivationBinding
import com.blocking.sites.databinding.ItemActivationStepBinding
import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases
import com.obmefen.blocker.nsfw_detector.CombinedNSFWDetector
import kotlinx.coroutines.launch

/**
 * Runs the four activation steps of a blocker mode (AI model, filtering VPN, accessibility
 * blocking, unsupported browsers) through BlockingModeViewModel and shows each step's result.
 * The outcome goes to the parent fragment manager under "activation_result_key" (see
 * ActivationStateCollector).
 */
class BlockingModeActivationDialog : DialogFragment() {

    private var _binding: DialogBlockingModeActivationBinding? = null
    /**
     * Public so that the collection and action helpers can reach the views. It throws outside the
     * view's lifetime.
     */
    val binding: DialogBlockingModeActivationBinding get() = _binding!!
    val viewModel: BlockingModeViewModel by viewModels()
    /**
     * A lazy root-scope Koin lookup, resolved on the first VPN start.
     */
    private val vpnUseCases: VPNUseCases by kotInject()

    /** The detector whose failure text is shown when no model loads; null while none is loaded. */
    var nudeDetector: Any? = null

    /**
     * Read from the arguments on every access. NORMAL is used when no mode was passed.
     */
    private val passedMode: BlockerMode
        get() = BlockerMode.valueOf(requireArguments().getString(ARG_MODE, BlockerMode.NORMAL.name))

    /** The DNS server type to start once the user has granted VPN consent. */
    private var pendingServerType = 0
    /**
     * Null until prepareVPN runs, and still null after it when no consent is needed. Either way,
     * startWithConsent then starts the VPN directly.
     */
    private var consentIntent: Intent? = null

    /**
     * Registered as a property initializer, so the registration happens when the fragment is
     * created, as the Activity Result API requires. A refused consent reports the VPN step as
     * failed.
     */
    private val vpnConsent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            startVpnWithServer(pendingServerType)
        } else {
            viewModel.onSetVPNFinished(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogBlockingModeActivationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not close the dialog. Only a tap on completionView
        // does.
        isCancelable = false
        binding.stepOneLayout.stepTitle.setText(R.string.blocker_mode_dialog_step_ai_text)
        binding.stepTwoLayout.stepTitle.setText(R.string.blocker_mode_dialog_step_vpn_text)
        binding.stepThreeLayout.stepTitle.setText(R.string.blocker_mode_dialog_step_accessibility_text)
        binding.stepFourLayout.stepTitle.setText(R.string.blocker_mode_dialog_step_browsers_text)
        binding.completionView.setOnClickListener { dismiss() }
        // The mode is read once, so all three collections get the same value.
        val mode = passedMode
        viewLifecycleOwner.lifecycleScope.launch {
            // Each child launch is cancelled when the view drops below STARTED and relaunched when
            // it returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { ActivationStateCollection(this@BlockingModeActivationDialog, mode)() }
                launch { TriggerAiLoadingCollection(this@BlockingModeActivationDialog, mode)() }
                launch { TriggerVpnCollection(this@BlockingModeActivationDialog, mode)() }
            }
        }
        viewModel.startActivation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Fades the text in from fully transparent over 300 ms.
     */
    fun animateTextAppearance(view: TextView) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(300).start()
    }

    /**
     * The next layout changes under root are animated.
     */
    fun applyUltraSmoothExpansion(root: ViewGroup) {
        TransitionManager.beginDelayedTransition(root)
    }

    /**
     * Hands the step index, this dialog and the result to MarkFeatureAsDoneAction.
     */
    fun markFeatureAsDone(stepIndex: Int, success: Boolean) {
        MarkFeatureAsDoneAction(stepIndex, this, success)()
    }

    /**
     * Replaces the step's progress indicator with a done or failed icon and reveals the step's
     * content.
     */
    fun setUpStepCompletion(step: ItemActivationStepBinding, success: Boolean) {
        step.stepContent.isVisible = true
        step.progressIndicator.isVisible = false
        step.resultView.setImageResource(
            if (success) R.drawable.activation_step_done_icon else R.drawable.activation_step_failed_icon
        )
        step.resultView.isVisible = true
        // A failed step ends the activation: the user reads that it failed and can close.
        if (!success) {
            binding.statusText.setText(R.string.blocker_mode_dialog_some_steps_failed_text)
            binding.completionView.isVisible = true
        }
    }

    /** Names the filtering level the VPN step set up. */
    fun refreshVpnLevelText() {
        // STRICT gets the strict level text. Any other mode gets the normal level text.
        binding.stepTwoLayout.stepTitle.setText(
            if (passedMode == BlockerMode.STRICT) R.string.blocker_mode_dialog_vpn_strict_level_text
            else R.string.blocker_mode_dialog_vpn_normal_level_text
        )
    }

    /** Asks the system whether VPN consent is still needed; null means it is already granted. */
    fun prepareVPN() {
        // VpnService.prepare returns an Intent while user consent is still needed, and null once
        // this app has been granted it.
        consentIntent = VpnService.prepare(requireContext())
    }

    /** Normal mode's filtering DNS (server type 1). */
    fun startMediumServerOne() = startWithConsent(1)

    /** Strict mode's filtering DNS (server type 3). */
    fun startStrongServerTwo() = startWithConsent(3)

    /**
     * Example: strict mode without prior consent stores 3, then launches the consent screen.
     * RESULT_OK then leads to startVpnWithServer(3).
     */
    private fun startWithConsent(serverType: Int) {
        val consent = consentIntent
        if (consent == null) {
            startVpnWithServer(serverType)
        } else {
            pendingServerType = serverType
            vpnConsent.launch(consent)
        }
    }

    /**
     * Success is reported as soon as startVPNWithServer returns. This method has no failure path
     * of its own.
     */
    private fun startVpnWithServer(serverType: Int) {
        vpnUseCases.startVPNWithServer(serverType)
        viewModel.onSetVPNFinished(true)
    }

    fun loadSemiNudeAndNudeAiBlocking(enableNude: Boolean, enableNudeSemiNude: Boolean) {
        // The models load on the calling thread before the status is handed to the action,
        // together with enableNudeSemiNude.
        val status = CombinedNSFWDetector.loadModels(requireContext())
        LoadSemiNudeAndNudeAiBlockingAction(status, enableNudeSemiNude, this)()
    }

    companion object {
        const val TAG = "BlockingModeActivationDialog"
        private const val ARG_MODE = "mode"

        /**
         * The mode is stored by its name, which passedMode parses back.
         */
        fun newInstance(mode: BlockerMode) = BlockingModeActivationDialog().apply {
            arguments = bundleOf(ARG_MODE to mode.name)
        }
    }
}
