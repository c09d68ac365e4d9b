/*
 * Turns each activation state from the dialog's view model into changes on the dialog. While idle
 * it shows a status text for the mode. While a step runs it reveals that step's row, and when a
 * step completes it marks the row done. On finish it sends the result to the parent fragment
 * manager and shows a closing message. The same collector serves both modes, and passedMode only
 * picks the texts and the mode name sent back. Each emission calls requireContext or the binding,
 * so values should only arrive while the dialog is attached.
 */
package com.obmefen.blocker.advanced_settings

import android.os.Build
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.blocking.sites.R
import kotlinx.coroutines.flow.FlowCollector

class ActivationStateCollector(
    private val dialog: BlockingModeActivationDialog,
    private val passedMode: BlockerMode
) : FlowCollector<ActivationState> {
    override suspend fun emit(value: ActivationState) {
        when (value) {
            is ActivationState.Idle -> {
                // Any mode other than NORMAL gets the strict-mode text, so a third mode would show
                // that text too.
                dialog.binding.statusText.text = if (passedMode == BlockerMode.NORMAL) {
                    dialog.requireContext().getString(R.string.blocker_mode_dialog_activating_normal_mode_text)
                } else {
                    dialog.requireContext()
                        .getString(R.string.blocker_mode_dialog_activating_strict_mode)
                }
                dialog.animateTextAppearance(dialog.binding.statusText)
            }

            is ActivationState.InProgress -> {
                // Apply ultra-smooth expansion animation
                dialog.applyUltraSmoothExpansion(dialog.binding.rootLayout)

                // Set progressive transitions between layouts
                if (value.currentStep == 0) {
                    // On API 30 (Android R) and above, step 0's row is shown with its progress
                    // indicator. Below that, the row's content is hidden, so step 0 shows nothing
                    // on older devices.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        dialog.binding.stepOneLayout.stepContent.isVisible = true
                        dialog.binding.stepOneLayout.stepContent.alpha = 1f
                        dialog.binding.stepOneLayout.progressIndicator.isVisible = true
                        dialog.binding.stepOneLayout.resultView.isVisible = false
                    } else {
                        dialog.binding.stepOneLayout.stepContent.isVisible = false
                    }
                } else if (value.currentStep == 1) {
                    // Steps 1 to 3 reveal their own row the same way. Alpha is forced to 1 so the
                    // row is fully opaque whatever its earlier alpha, and resultView stays hidden
                    // until the step completes. A currentStep outside 0 to 3 only runs the
                    // expansion animation.
                    dialog.binding.stepTwoLayout.stepContent.isVisible = true
                    dialog.binding.stepTwoLayout.stepContent.alpha = 1f
                    dialog.binding.stepTwoLayout.progressIndicator.isVisible = true
                    dialog.binding.stepTwoLayout.resultView.isVisible = false
                } else if (value.currentStep == 2) {
                    dialog.binding.stepThreeLayout.stepContent.isVisible = true
                    dialog.binding.stepThreeLayout.stepContent.alpha = 1f
                    dialog.binding.stepThreeLayout.progressIndicator.isVisible = true
                    dialog.binding.stepThreeLayout.resultView.isVisible = false
                } else if (value.currentStep == 3) {
                    dialog.binding.stepFourLayout.stepContent.isVisible = true
                    dialog.binding.stepFourLayout.stepContent.alpha = 1f
                    dialog.binding.stepFourLayout.progressIndicator.isVisible = true
                    dialog.binding.stepFourLayout.resultView.isVisible = false
                }
            }

            is ActivationState.StepCompleted -> {
                // Smooth transition between steps
                dialog.markFeatureAsDone(value.stepIndex, value.success)

                // Only a successful step 1 refreshes the VPN level text; a failed step 1 leaves it
                // as it was.
                if (value.stepIndex == 1 && value.success) {
                    // Special handling for VPN enable step
                    dialog.refreshVpnLevelText()
                }
            }

            is ActivationState.Finished -> {
                // The bundle holds "success" (the allSuccess flag) and "mode" (the enum name, e.g.
                // "STRICT"). A listener registered on the parent fragment manager under
                // "activation_result_key" receives it.
                val result = bundleOf(
                    "success" to value.allSuccess,
                    "mode" to passedMode.name
                )

                dialog.parentFragmentManager.setFragmentResult(
                    "activation_result_key",
                    result
                )

                // Only full success in NORMAL or STRICT gets an activated message. Any partial
                // failure, and full success in any other mode, shows the some-steps-failed text.
                val closeMessage = when {
                    value.allSuccess && passedMode == BlockerMode.NORMAL -> {
                        dialog.getString(R.string.blocker_mode_dialog_normal_mode_activated_text)
                    }

                    value.allSuccess && passedMode == BlockerMode.STRICT -> {
                        dialog.getString(R.string.blocker_mode_dialog_strict_mode_activated_text)
                    }

                    else -> {
                        dialog.getString(R.string.blocker_mode_dialog_some_steps_failed_text)
                    }
                }

                // Apply smooth completion transition
                dialog.applyUltraSmoothExpansion(dialog.binding.rootLayout)

                // Smooth transition to completion state
                dialog.binding.statusText.text = closeMessage
                dialog.binding.completionView.isVisible = true
            }
        }
    }
}
