// Interim (branch dashboard): the member of utils/BlockVPNAppsHelper.kt (blocking utils part) that
// DashboardViewModel reads. That file replaces this one at merge.
package com.obmefen.blocker.utils

class BlockVPNAppsHelper private constructor() {

    /** Package name of every launchable app, true for a VPN app (one with a VPN service). */
    val vpnAppsAndNonVPNAppsWithTrueAndFalseAssignedValues: HashMap<String, Boolean>
        get() = HashMap()

    companion object {
        private val instance = BlockVPNAppsHelper()

        @JvmStatic
        fun getInstance(): BlockVPNAppsHelper = instance
    }
}
