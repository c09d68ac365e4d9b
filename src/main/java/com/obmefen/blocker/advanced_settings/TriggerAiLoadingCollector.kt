/*
 * On each AI-loading trigger, compares the stored AI preferences with what the requested mode
 * needs. It then either starts model loading through the dialog or reports completion straight to
 * the view model.
 */
package com.obmefen.blocker.advanced_settings

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import kotlinx.coroutines.flow.FlowCollector

class TriggerAiLoadingCollector(
    private val passedMode: BlockerMode,
    private val dialog: BlockingModeActivationDialog
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val currentBlockWithAI = AppPreferenceUseCase.blockWithAIBlocking
        val currentBlockSemiNude = AppPreferenceUseCase.blockSemiNudeBlocking
        when (passedMode) {
            BlockerMode.NORMAL -> {
                var needsAiActivation = false
                // NORMAL wants nude blocking without semi-nude blocking. Semi-nude is cleared in
                // preferences here, before loading, and either that or AI blocking being off
                // starts loading.
                if (currentBlockSemiNude) {
                    AppPreferenceUseCase.blockSemiNudeBlocking = false
                    needsAiActivation = true
                }
                if (!currentBlockWithAI) {
                    needsAiActivation = true
                }
                if (needsAiActivation) {
                    dialog.loadSemiNudeAndNudeAiBlocking(true, false)
                } else {
                    dialog.viewModel.onLoadAiModelFinished(true)
                }
            }

            BlockerMode.STRICT -> {
                // STRICT needs both flags on, so loading runs if either is off. Any other mode
                // reports failure without touching preferences.
                if (!currentBlockWithAI || !currentBlockSemiNude) {
                    dialog.loadSemiNudeAndNudeAiBlocking(false, true)
                } else {
                    dialog.viewModel.onLoadAiModelFinished(true)
                }
            }

            else -> {
                dialog.viewModel.onLoadAiModelFinished(false)
            }
        }
    }
}
