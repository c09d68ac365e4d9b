package com.obmefen.blocker.blocklist.presenter

import com.obmefen.blocker.model.AppsInfo

/**
 * Adapts items to the lazy list's content-type callback signature.
 */
private class ItemContentTypeLookup(
    private val items: List<AppsInfo>,
) : (Int) -> Any? {
    // Items share no content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
