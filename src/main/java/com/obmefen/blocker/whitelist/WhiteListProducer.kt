/*
 * Fans whitelist changes out to registered listeners: sendData maps the BlockMode to the matching
 * callback on each one.
 */
package com.obmefen.blocker.whitelist

import com.obmefen.blocker.blocklist.BlockMode
import java.util.concurrent.CopyOnWriteArraySet

/** Hands each whitelist change to every registered listener. */
object WhiteListProducer {
    /**
     * The set ignores duplicate registrations. Its iterator walks a snapshot, so listeners may
     * register or unregister during sendData.
     */
    private val listeners = CopyOnWriteArraySet<WhiteListListener>()

    fun setWhiteListListener(listener: WhiteListListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: WhiteListListener) {
        listeners.remove(listener)
    }

    fun sendData(id: String, isApp: Boolean, blockMode: BlockMode) {
        listeners.forEach {
            when (blockMode) {
                BlockMode.ADD -> it.onWhiteListDataAdded(id, isApp)
                BlockMode.REMOVE -> it.onWhiteListDataRemoved(id, isApp)
                BlockMode.UPDATE -> it.onWhiteListDataUpdated(id, isApp)
            }
        }
    }
}
