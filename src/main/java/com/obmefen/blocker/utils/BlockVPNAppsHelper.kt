package com.obmefen.blocker.utils

/** Sorts the phone's launchable apps into VPN apps and the rest, for the VPN-override block. */
class BlockVPNAppsHelper private constructor() {

    /** Package name of every launchable app, true for a VPN app (one with a VPN service). */
    val vpnAppsAndNonVPNAppsWithTrueAndFalseAssignedValues: HashMap<String, Boolean>
        get() {
            val map = HashMap<String, Boolean>()
            AppPackageUtils.launchableApps.forEach {
                map[it.packageName] = AppPackageUtils.isAppVPN(it.packageName)
            }
            return map
        }

    companion object {
        private val instance = BlockVPNAppsHelper()

        @JvmStatic
        fun getInstance(): BlockVPNAppsHelper = instance
    }
}
