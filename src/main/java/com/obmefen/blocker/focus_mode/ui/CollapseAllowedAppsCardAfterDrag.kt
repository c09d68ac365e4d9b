/*
 * Has the same body as collapseAllowedAppsCard: it suspends until the card's anchored state has
 * animated to COLLAPSED from whichever anchor it was on.
 */
package com.obmefen.blocker.focus_mode.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo

@OptIn(ExperimentalFoundationApi::class)
suspend fun collapseAllowedAppsCardAfterDrag(
    anchoredDraggableState: AnchoredDraggableState<DragAnchors>
) {
    anchoredDraggableState.animateTo(DragAnchors.COLLAPSED)
}
