package com.obmefen.blocker.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The blocking service's ear on the block list: any change reloads the service's block list. */
class BlockListListener : com.obmefen.blocker.blocklist.BlockListListener {
    private fun reload() {
        CoroutineScope(Dispatchers.IO).launch { AccessibilityServiceUtils.addBlockListData() }
    }

    override fun onBlockListDataAdded(id: String, value: Boolean) = reload()
    override fun onBlockListDataRemoved(id: String, value: Boolean) = reload()
    override fun onBlockListDataUpdated(id: String, value: Boolean) = reload()
    override fun onAllDataCleared() = reload()
}
