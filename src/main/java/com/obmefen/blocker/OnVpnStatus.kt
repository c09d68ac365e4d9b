package com.obmefen.blocker

/**
 * Whether MyVpnService's tunnel is up, as the service last reported it (MyVpnService sets it,
 * VPNRepoImpl reads it first when asked whether the VPN runs).
 */
class OnVpnStatus private constructor() {
    @Volatile
    private var vpnConnected = false

    fun isVpnConnected(): Boolean = vpnConnected

    fun setVpnStatus(connected: Boolean) {
        vpnConnected = connected
    }

    companion object {
        private val instance = OnVpnStatus()

        @JvmStatic
        fun getInstance(): OnVpnStatus = instance
    }
}
