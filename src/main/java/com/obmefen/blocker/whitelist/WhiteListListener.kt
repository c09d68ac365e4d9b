package com.obmefen.blocker.whitelist

/** Hears of whitelist changes: id is the package name of an app, or the text of a site or word. */
interface WhiteListListener {
    fun onWhiteListDataAdded(id: String, isApp: Boolean)
    fun onWhiteListDataRemoved(id: String, isApp: Boolean)
    fun onWhiteListDataUpdated(id: String, isApp: Boolean)
}
