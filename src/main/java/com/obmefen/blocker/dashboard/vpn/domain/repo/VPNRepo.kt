/*
 * Contract for VPN settings and control: server type, notification text, mode, the allowed and
 * disallowed app lists, the dashboard on/off flag, and prepare, start, stop and restart.
 */
package com.obmefen.blocker.dashboard.vpn.domain.repo

import com.obmefen.blocker.dashboard.vpn.domain.VPNModeEnum
import com.obmefen.blocker.model.DnsServer

/**
 * Getters may suspend; setters and start, stop and restart are plain calls.
 */
interface VPNRepo {
    fun setCustomVPNNotification(notification: String)

    fun setServerType(serverType: Int)

    suspend fun getAllowedApps(): List<String>

    /**
     * The setter takes an Int, but this getter returns a DnsServer; the implementation maps one to
     * the other.
     */
    suspend fun getServerType(): DnsServer

    suspend fun getCustomVPNNotification(): String

    suspend fun getVPNDisAllowedApps(): List<String>

    suspend fun getVPNMode(): VPNModeEnum

    /**
     * Reports the live state, which can differ from the stored dashboard flag below.
     */
    fun isVPNRunning(): Boolean

    suspend fun isVPNEnabledFromDashboard(): Boolean

    fun isVpnPrepared(): Boolean

    fun prepareVPN()

    fun restartVPN()

    fun setAllowedApps(list: List<String>)

    fun setVPNDisAllowedApps(list: List<String>)

    fun setVPNEnabledFromDashboard(enabled: Boolean)

    fun setVPNMode(mode: VPNModeEnum)

    fun startVPN()

    fun stopVPN()
}
