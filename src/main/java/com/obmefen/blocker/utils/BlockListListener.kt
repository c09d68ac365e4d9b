package com.obmefen.blocker.utils

import com.obmefen.blocker.service.MyAccessibilityService

/** The running service's ear on the block list: any change reloads its block list and app rules. */
class BlockListListener : com.obmefen.blocker.blocklist.BlockListListener {
    override fun onBlockListDataAdded(id: String, value: Boolean) = reload()
    override fun onBlockListDataRemoved(id: String, value: Boolean) = reload()
    override fun onBlockListDataUpdated(id: String, value: Boolean) = reload()
    override fun onAllDataCleared() = reload()

    private fun reload() {
        MyAccessibilityService.INSTANCE?.onListsChanged(true)
    }
}
