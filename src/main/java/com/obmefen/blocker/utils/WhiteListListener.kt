package com.obmefen.blocker.utils

import com.obmefen.blocker.OnBlockerService

/**
 * The blocking service's ear on the whitelist: an added or deleted item goes on or off the
 * service's whitelist itself, as the database write may still be to come.
 */
class WhiteListListener : com.obmefen.blocker.whitelist.WhiteListListener {
    override fun onWhiteListDataAdded(id: String, isApp: Boolean) = OnBlockerService.dataAdded(false, id, isApp, false)
    override fun onWhiteListDataRemoved(id: String, isApp: Boolean) = OnBlockerService.dataRemoved(false, id, isApp)

    /** The edit screen tells the service the old and the new value once the edit is stored. */
    override fun onWhiteListDataUpdated(id: String, isApp: Boolean) {}
}
