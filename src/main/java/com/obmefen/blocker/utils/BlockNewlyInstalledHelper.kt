package com.obmefen.blocker.utils

/**
 * The apps and browsers already on the phone when blocking of newly installed ones is turned on,
 * which DashboardViewModel hands to the service. Nothing fills them here: while a list is empty the
 * service fills its own copy from the installed apps (AccessibilityServiceUtils.addBlockNewlyInstalledApps
 * and addBlockNewlyInstalledBrowsers).
 */
class BlockNewlyInstalledHelper private constructor() {
    val appList: ArrayList<String> = ArrayList()
    val appListForBrowserBlocking: HashMap<String, Boolean> = HashMap()

    companion object {
        private val instance = BlockNewlyInstalledHelper()

        @JvmStatic
        fun getInstance(): BlockNewlyInstalledHelper = instance
    }
}
