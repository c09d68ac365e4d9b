/*
 * Collects the view model's AI-loading trigger flow, passing each emission to a
 * TriggerAiLoadingCollector for this dialog and mode.
 */
package com.obmefen.blocker.advanced_settings

class TriggerAiLoadingCollection(
    private val dialog: BlockingModeActivationDialog,
    private val passedMode: BlockerMode
) {
    suspend operator fun invoke() {
        dialog.viewModel.triggerAiLoading.collect(
            TriggerAiLoadingCollector(
                passedMode,
                dialog
            )
        )
    }
}
