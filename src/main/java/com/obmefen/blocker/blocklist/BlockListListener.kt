package com.obmefen.blocker.blocklist

/** Hears of block-list changes: id is the package name of an app, or the text of a site or word. */
interface BlockListListener {
    fun onBlockListDataAdded(id: String, value: Boolean)
    fun onBlockListDataRemoved(id: String, value: Boolean)
    fun onBlockListDataUpdated(id: String, value: Boolean)
    fun onAllDataCleared()
}
