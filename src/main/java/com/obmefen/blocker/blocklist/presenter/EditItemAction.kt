/*
 * A no-argument click handler that forwards its stored item and index to the edit callback.
 */
package com.obmefen.blocker.blocklist.presenter

import com.obmefen.blocker.model.AppsInfo

internal class EditItemAction(
    private val onEditItem: (AppsInfo, Int) -> Unit,
    private val item: AppsInfo,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onEditItem(item, index)
    }
}
