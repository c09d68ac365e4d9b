package com.obmefen.blocker.utils

import com.obmefen.blocker.service.MyAccessibilityService

/** The running service's ear on the whitelist: any change reloads it. */
class WhiteListListener : com.obmefen.blocker.whitelist.WhiteListListener {
    override fun onWhiteListDataAdded(id: String, isApp: Boolean) = reload()
    override fun onWhiteListDataRemoved(id: String, isApp: Boolean) = reload()
    override fun onWhiteListDataUpdated(id: String, isApp: Boolean) = reload()

    private fun reload() {
        MyAccessibilityService.INSTANCE?.onListsChanged(false)
    }
}
