// Interim (branch dashboard): the members of utils.BlockNewlyInstalledHelper (blocking utils part)
// that DashboardViewModel reads. The real class replaces this one at merge.
package com.obmefen.blocker.utils

class BlockNewlyInstalledHelper private constructor() {
    val appList: ArrayList<String> = ArrayList()
    val appListForBrowserBlocking: HashMap<String, Boolean> = HashMap()

    companion object {
        private val instance = BlockNewlyInstalledHelper()

        @JvmStatic
        fun getInstance(): BlockNewlyInstalledHelper = instance
    }
}
