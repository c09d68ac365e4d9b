/*
 * Derives a key from an index by looking up that item and passing both to the key function.
 */
package com.obmefen.blocker.blocklist.presenter

import com.obmefen.blocker.model.AppsInfo

private class ItemKeyFunction(
    private val key: (Int, AppsInfo) -> Any,
    private val items: List<AppsInfo>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
