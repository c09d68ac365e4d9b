/*
 * Records an item's id in the shared seen set when called from a LaunchedEffect; an id that is
 * already present leaves the set unchanged.
 */
package com.obmefen.blocker.blocklist.presenter

import com.obmefen.blocker.model.AppsInfo
import kotlinx.coroutines.CoroutineScope

internal class MarkItemSeen(
    private val seenItemIds: HashSet<String>,
    private val item: AppsInfo,
) {
    operator fun invoke(scope: CoroutineScope) {
        if (item.id !in seenItemIds) seenItemIds.add(item.id)
    }
}
