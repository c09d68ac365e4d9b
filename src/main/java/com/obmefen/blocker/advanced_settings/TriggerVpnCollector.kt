/*
 * On each VPN trigger, decides whether the dialog must prepare the VPN and start the server for
 * the requested mode. Otherwise the view model is told at once that the VPN step is done.
 */
package com.obmefen.blocker.advanced_settings

import com.obmefen.blocker.model.DnsServer
import kotlinx.coroutines.flow.FlowCollector

class TriggerVpnCollector(
    private val dialog: BlockingModeActivationDialog,
    private val passedMode: BlockerMode
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val currentVpnMode = dialog.viewModel.getVPNMode()
        val currentVpnEnabled = dialog.viewModel.isVPNEnabled()
        val currentVpnEnabledFromDashboard = dialog.viewModel.isVPNEnabledFromDashboard()

        val currentServerType = dialog.viewModel.getServerType()
        // The server type is cast to DnsServer with as, so any other type throws
        // ClassCastException here, before any mode check.
        val vpnServerConfig = currentServerType as DnsServer
        val currentFirstServer = vpnServerConfig.firstServer

        when (passedMode) {
            BlockerMode.NORMAL -> {

                // In NORMAL the VPN is started when it is off, or when its first server equals the
                // fixed address compared below. Any other running setup counts as already done.
                if (!dialog.viewModel.isVPNEnabled()) {
                    dialog.prepareVPN()
                    dialog.startMediumServerOne()
                } else if (dialog.viewModel.isVPNEnabled() && currentFirstServer == "185.228.168.168") {
                    dialog.prepareVPN()
                    dialog.startMediumServerOne()
                } else {
                    dialog.viewModel.onSetVPNFinished(true)
                }
            }

            // STRICT follows the same pattern with its own server and address. Other modes report
            // failure.
            BlockerMode.STRICT -> {
                if (!dialog.viewModel.isVPNEnabled()) {
                    dialog.prepareVPN()
                    dialog.startStrongServerTwo()
                } else if (dialog.viewModel.isVPNEnabled() && currentFirstServer == "1.1.1.3") {
                    dialog.prepareVPN()
                    dialog.startStrongServerTwo()
                } else {
                    dialog.viewModel.onSetVPNFinished(true)
                }
            }

            else -> {
                dialog.viewModel.onSetVPNFinished(false)
            }
        }
    }
}
