/*
 * Renders one block list row by wrapping the edit, details and swipe-delete callbacks in small
 * function objects bound to this item and index, then passing them to BlockListItem with the
 * last-row flag.
 */
package com.obmefen.blocker.blocklist.presenter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.font.FontFamily
import com.obmefen.blocker.model.AppsInfo

@Composable
internal fun BlockListItemContent(
    item: AppsInfo,
    index: Int,
    uiState: BlockListUiState.Success,
    onEditItem: (AppsInfo, Int) -> Unit,
    onShowDetails: (AppsInfo) -> Unit,
    haptic: HapticFeedback,
    onDeleteItem: (AppsInfo, Int, callback: () -> Unit) -> Unit,
    blockerMedium: FontFamily?,
) {
    // Only the final index of the state's list counts as last: with five items, only index 4 gives
    // true.
    val isLastItem = index == uiState.list.size - 1
    // Each handler is rebuilt only when one of its remember keys changes, so the row gets the same
    // instance on every other recomposition.
    val onEditClick = remember(onEditItem, item, index) { EditItemAction(onEditItem, item, index) }
    val onItemClick = remember(onShowDetails, item) { ShowDetailsAction(onShowDetails, item) }
    val onSwipeDelete = remember(haptic, onDeleteItem, item, index) { SwipeDeleteAction(haptic, onDeleteItem, item, index) }

    BlockListItem(
        item = item,
        isLastItem = isLastItem,
        isEnabled = true,
        onEditClick = onEditClick,
        onItemClick = onItemClick,
        onSwipeDelete = onSwipeDelete,
        blockerMedium = blockerMedium,
    )
}
