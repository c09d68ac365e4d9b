package com.obmefen.blocker.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The blocking service's ear on the whitelist: any change reloads the service's whitelist. */
class WhiteListListener : com.obmefen.blocker.whitelist.WhiteListListener {
    private fun reload() {
        CoroutineScope(Dispatchers.IO).launch { AccessibilityServiceUtils.addWhiteListData() }
    }

    override fun onWhiteListDataAdded(id: String, isApp: Boolean) = reload()
    override fun onWhiteListDataRemoved(id: String, isApp: Boolean) = reload()
    override fun onWhiteListDataUpdated(id: String, isApp: Boolean) = reload()
}
