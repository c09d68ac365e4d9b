/*
 * Applies the outcome of loading the NSFW detector models to the dialog's AI blocking settings,
 * shows a toast and reports the result to the view model. Every status except NONE_LOADED follows
 * the same steps: AI blocking is turned on, and semi-nude blocking is set according to
 * enableNudeSemiNude. NONE_LOADED turns both off and reports failure. In every branch
 * onLoadAiModelFinished is called last, after the settings are written, so the view model sees the
 * updated flags.
 */
package com.obmefen.blocker.advanced_settings

import android.widget.Toast
import com.blocking.sites.R
import com.obmefen.blocker.nsfw_detector.CombinedNSFWDetector
import com.obmefen.blocker.subscription_helper.SubscriptionHelper

class LoadSemiNudeAndNudeAiBlockingAction(
    private val status: CombinedNSFWDetector.ModelStatus,
    private val enableNudeSemiNude: Boolean,
    private val dialog: BlockingModeActivationDialog
) {
    operator fun invoke() {
        when (status) {
            CombinedNSFWDetector.ModelStatus.ALL_LOADED -> {
                // With enableNudeSemiNude true, semi-nude blocking is switched on only for
                // subscribers. For others it keeps whatever value it already had and is not forced
                // off.
                if (enableNudeSemiNude) {
                    dialog.viewModel.setBlockWithAIBlocking(true)
                    if (SubscriptionHelper.isSubscribed())
                        dialog.viewModel.setBlockSemiNudeAIBlocking(true)
                } else {
                    dialog.viewModel.setBlockWithAIBlocking(true)
                    dialog.viewModel.setBlockSemiNudeAIBlocking(false)
                }
                Toast.makeText(dialog.requireContext(), dialog.getString(R.string.ai_blocking_enabled_text), Toast.LENGTH_SHORT).show()
                dialog.viewModel.onLoadAiModelFinished(true)
            }

            // BOTH_LOADED, ONLY_ONNX_LOADED and ONLY_TFLITE_LOADED repeat the ALL_LOADED branch
            // exactly, so a change to one must be copied to the others.
            CombinedNSFWDetector.ModelStatus.BOTH_LOADED -> {
                if (enableNudeSemiNude) {
                    dialog.viewModel.setBlockWithAIBlocking(true)
                    if (SubscriptionHelper.isSubscribed())
                        dialog.viewModel.setBlockSemiNudeAIBlocking(true)
                } else {
                    dialog.viewModel.setBlockWithAIBlocking(true)
                    dialog.viewModel.setBlockSemiNudeAIBlocking(false)
                }
                Toast.makeText(dialog.requireContext(), dialog.getString(R.string.ai_blocking_enabled_text), Toast.LENGTH_SHORT).show()
                dialog.viewModel.onLoadAiModelFinished(true)
            }

            CombinedNSFWDetector.ModelStatus.ONLY_ONNX_LOADED -> {
                if (enableNudeSemiNude) {
                    dialog.viewModel.setBlockWithAIBlocking(true)
                    if (SubscriptionHelper.isSubscribed())
                        dialog.viewModel.setBlockSemiNudeAIBlocking(true)
                } else {
                    dialog.viewModel.setBlockWithAIBlocking(true)
                    dialog.viewModel.setBlockSemiNudeAIBlocking(false)
                }
                Toast.makeText(dialog.requireContext(), dialog.getString(R.string.ai_blocking_enabled_text), Toast.LENGTH_SHORT).show()
                dialog.viewModel.onLoadAiModelFinished(true)
            }

            CombinedNSFWDetector.ModelStatus.ONLY_TFLITE_LOADED -> {
                if (enableNudeSemiNude) {
                    dialog.viewModel.setBlockWithAIBlocking(true)
                    if (SubscriptionHelper.isSubscribed())
                        dialog.viewModel.setBlockSemiNudeAIBlocking(true)
                } else {
                    dialog.viewModel.setBlockWithAIBlocking(true)
                    dialog.viewModel.setBlockSemiNudeAIBlocking(false)
                }
                Toast.makeText(dialog.requireContext(), dialog.getString(R.string.ai_blocking_enabled_text), Toast.LENGTH_SHORT).show()
                dialog.viewModel.onLoadAiModelFinished(true)
            }

            // The toast text comes from failureMessageRes for the dialog's nudeDetector, not from
            // a fixed string, and the view model is told that loading failed.
            CombinedNSFWDetector.ModelStatus.NONE_LOADED -> {
                dialog.viewModel.setBlockWithAIBlocking(false)
                dialog.viewModel.setBlockSemiNudeAIBlocking(false)
                Toast.makeText(
                    dialog.requireContext(),
                    dialog.getString(CombinedNSFWDetector.failureMessageRes(dialog.nudeDetector)),
                    Toast.LENGTH_SHORT
                ).show()
                dialog.viewModel.onLoadAiModelFinished(false)
            }
        }
    }
}
