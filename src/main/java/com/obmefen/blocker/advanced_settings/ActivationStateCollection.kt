/*
 * Collects the view model's activation-state flow with an ActivationStateCollector bound to this
 * dialog and mode, suspending while collection runs.
 */
package com.obmefen.blocker.advanced_settings

class ActivationStateCollection(
    private val dialog: BlockingModeActivationDialog,
    private val passedMode: BlockerMode
) {
    suspend operator fun invoke() {
        dialog.viewModel.activationState.collect(
            ActivationStateCollector(
                dialog,
                passedMode
            )
        )
    }
}
