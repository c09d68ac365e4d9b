/*
 * Builds the content of one lazy-list row from its index. It looks up the item, gives it an
 * arrival animation only if its id is not yet in seenItemIds, and places BlockListItemContent
 * inside a swipe-to-dismiss container. seenItemIds is shared by all rows, and MarkItemSeen fills
 * it after a row first composes, so the arrival animation is requested once per id. The row gets
 * two delete handlers: HapticDeleteAction goes to the swipe wrapper, and BlockListItemContent
 * builds SwipeDeleteAction for the row itself.
 */
package com.obmefen.blocker.blocklist.presenter

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.font.FontFamily
import com.obmefen.blocker.model.AppsInfo

private class LazyItemContent(
    private val items: List<AppsInfo>,
    private val uiState: BlockListUiState.Success,
    private val seenItemIds: HashSet<String>,
    private val haptic: HapticFeedback,
    private val onDeleteItem: (AppsInfo, Int, callback: () -> Unit) -> Unit,
    private val onTutorialDismiss: () -> Unit,
    private val onEditItem: (AppsInfo, Int) -> Unit,
    private val onShowDetails: (AppsInfo) -> Unit,
    private val blockerMedium: FontFamily?,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        // The swipe tutorial shows only on the first row and only while the state asks for it.
        val showSwipeHint = uiState.showSwipeTutorial && index == 0
        // The new-item flag is read during composition, before the effect below adds the id, so an
        // unseen item's first composition treats it as new; fades take 220 ms in and 260 ms out,
        // and moves use a non-bouncy spring.
        val modifier = Modifier
            .fillMaxWidth()
            .arrivalAnimation(!seenItemIds.contains(item.id), index)
            .animateItem(
                fadeInSpec = tween(durationMillis = 220),
                placementSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = 400f),
                fadeOutSpec = tween(durationMillis = 260, easing = LinearEasing),
            )
        Box(modifier = modifier) {
            // Keyed on the id, so it runs when an id enters composition and again only if this row
            // shows a different item; the set is a plain HashSet, so adding to it does not by
            // itself trigger recomposition.
            LaunchedEffect(item.id) { MarkItemSeen(seenItemIds, item)(this) }
            val onSwipeDelete = remember(haptic, onDeleteItem, item, index) { HapticDeleteAction(haptic, onDeleteItem, item, index) }
            SwipeToDismissItem(
                onSwipeDelete = onSwipeDelete,
                showTutorial = showSwipeHint,
                onTutorialDismiss = onTutorialDismiss,
            ) {
                BlockListItemContent(
                    item = item,
                    index = index,
                    uiState = uiState,
                    onEditItem = onEditItem,
                    onShowDetails = onShowDetails,
                    haptic = haptic,
                    onDeleteItem = onDeleteItem,
                    blockerMedium = blockerMedium,
                )
            }
        }
    }
}
