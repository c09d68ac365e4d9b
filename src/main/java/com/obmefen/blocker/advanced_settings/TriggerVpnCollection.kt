/*
 * Collects the view model's VPN trigger flow, passing each emission to a TriggerVpnCollector for
 * this dialog and mode.
 */
package com.obmefen.blocker.advanced_settings

class TriggerVpnCollection(
    private val dialog: BlockingModeActivationDialog,
    private val passedMode: BlockerMode
) {
    suspend operator fun invoke() {
        dialog.viewModel.triggerVPN.collect(
            TriggerVpnCollector(
                dialog,
                passedMode
            )
        )
    }
}
