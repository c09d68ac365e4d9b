/*
 * Passes VPN control and VPN settings calls straight to VPNRepo and keeps no state of its own. The
 * only added behaviour is that several getters run the repo call on Dispatchers.IO via
 * withContext, and that startVPNWithServer stores the server type before it starts the VPN.
 * Callers must run the suspend getters inside a coroutine.
 */
package com.obmefen.blocker.dashboard.vpn.domain.usecases

import com.obmefen.blocker.dashboard.vpn.domain.VPNModeEnum
import com.obmefen.blocker.dashboard.vpn.domain.repo.VPNRepo
import com.obmefen.blocker.model.DnsServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VPNUseCases(private val vpnRepo: VPNRepo) {

    /**
     * Not a suspend function, so the repo call runs on the caller's thread.
     */
    fun startVPN() {
        vpnRepo.startVPN()
    }

    fun stopVPN() {
        vpnRepo.stopVPN()
    }
    suspend fun isVpnPrepared(): Boolean {
        return vpnRepo.isVpnPrepared()
    }
    suspend fun prepareVPN() {
        vpnRepo.prepareVPN()
    }

    suspend fun isVPNEnabledFromDashboard(): Boolean {
        // withContext(Dispatchers.IO) runs the repo read off the calling thread and suspends until
        // the value is ready.
        return withContext(Dispatchers.IO) {
            vpnRepo.isVPNEnabledFromDashboard()
        }
    }

    fun isVPNEnabled(): Boolean {
        return vpnRepo.isVPNRunning()
    }

    fun setVPNEnabledFromDashboard(value: Boolean) {
        vpnRepo.setVPNEnabledFromDashboard(value)
    }

    fun startVPNWithServer(serverType: Int) {
        // The type is stored first, so the repo already holds the new type when startVPN runs.
        vpnRepo.setServerType(serverType)
        vpnRepo.startVPN()
    }

    /**
     * Unlike the getters, this does not switch dispatcher, so it runs in the caller's context.
     */
    suspend fun restartVPN() {
        vpnRepo.restartVPN()
    }

    /**
     * The repo returns a DnsServer here, while setServerType takes an Int.
     */
    suspend fun getSeverType(): DnsServer {
        return withContext(Dispatchers.IO) {
            vpnRepo.getServerType()
        }
    }

    fun setServerType(serverType: Int) {
        vpnRepo.setServerType(serverType)
    }

    suspend fun getCustomVPNNotification(): String {
        return withContext(Dispatchers.IO) {
            vpnRepo.getCustomVPNNotification()
        }
    }

    fun setCustomVPNNotification(value: String) {
        vpnRepo.setCustomVPNNotification(value)
    }

    /**
     * Non-suspending variant of [isVpnPrepared].
     */
    fun isVpnPreparedSync(): Boolean = 
        vpnRepo.isVpnPrepared()

    suspend fun getVPNMode(): VPNModeEnum {
        return withContext(Dispatchers.IO) {
            vpnRepo.getVPNMode()
        }
    }

    fun setVPNMode(mode: VPNModeEnum) {
        vpnRepo.setVPNMode(mode)
    }

    suspend fun getAllowedApps(): List<String> {
        return withContext(Dispatchers.IO) {
            vpnRepo.getAllowedApps()
        }
    }

    /**
     * Like the other setters, this calls the repo synchronously on the caller's thread.
     */
    fun setAllowedApps(apps: List<String>) {
        vpnRepo.setAllowedApps(apps)
    }

    suspend fun getVPNDisAllowedApps(): List<String> {
        return withContext(Dispatchers.IO) {
            vpnRepo.getVPNDisAllowedApps()
        }
    }

    fun setVPNDisAllowedApps(apps: List<String>) {
        vpnRepo.setVPNDisAllowedApps(apps)
    }

}
