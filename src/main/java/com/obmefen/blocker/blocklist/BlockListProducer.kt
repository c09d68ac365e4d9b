/*
 * Holds one process-wide set of listeners and passes each block-list change to all of them,
 * synchronously on the caller's thread.
 */
package com.obmefen.blocker.blocklist

import java.util.concurrent.CopyOnWriteArraySet

/** Hands each block-list change to every registered listener (the screens and the blocking service). */
object BlockListProducer {
    /**
     * The copy-on-write set ignores a listener added twice, and a listener may remove itself
     * during a dispatch; that dispatch still reaches everyone present when it began.
     */
    private val listeners = CopyOnWriteArraySet<BlockListListener>()

    fun setBlockListListener(listener: BlockListListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BlockListListener) {
        listeners.remove(listener)
    }

    /**
     * The mode picks which callback runs; id and value pass through unchanged.
     */
    fun sendData(id: String, value: Boolean, blockMode: BlockMode) {
        listeners.forEach {
            when (blockMode) {
                BlockMode.ADD -> it.onBlockListDataAdded(id, value)
                BlockMode.REMOVE -> it.onBlockListDataRemoved(id, value)
                BlockMode.UPDATE -> it.onBlockListDataUpdated(id, value)
            }
        }
    }

    fun allDataCleared() {
        listeners.forEach { it.onAllDataCleared() }
    }
}
