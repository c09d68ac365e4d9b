package com.obmefen.blocker.utils

import com.obmefen.blocker.OnBlockerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The blocking service's ear on the block list: an added or deleted item goes on or off the
 * service's list itself.
 */
class BlockListListener : com.obmefen.blocker.blocklist.BlockListListener {
    override fun onBlockListDataAdded(id: String, value: Boolean) = OnBlockerService.dataAdded(true, id, value, false)
    override fun onBlockListDataRemoved(id: String, value: Boolean) = OnBlockerService.dataRemoved(true, id, value)

    /** The edit screen tells the service the old and the new value once the edit is stored. */
    override fun onBlockListDataUpdated(id: String, value: Boolean) {}
    override fun onAllDataCleared() {
        CoroutineScope(Dispatchers.IO).launch { AccessibilityServiceUtils.addBlockListData() }
    }
}
