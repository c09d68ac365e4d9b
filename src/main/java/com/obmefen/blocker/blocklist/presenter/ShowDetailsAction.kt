/*
 * A no-argument click handler that passes its stored item to the details callback.
 */
package com.obmefen.blocker.blocklist.presenter

import com.obmefen.blocker.model.AppsInfo

internal class ShowDetailsAction(
    private val onShowDetails: (AppsInfo) -> Unit,
    private val item: AppsInfo,
) : () -> Unit {
    override fun invoke() {
        onShowDetails(item)
    }
}
