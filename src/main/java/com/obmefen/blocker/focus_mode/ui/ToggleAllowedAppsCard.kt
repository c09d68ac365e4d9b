/*
 * Flips the allowed-apps card between its anchors. From COLLAPSED it animates to EXPANDED, and
 * from any other current value, including EXPANDED, it animates back to COLLAPSED.
 */
package com.obmefen.blocker.focus_mode.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo

@OptIn(ExperimentalFoundationApi::class)
suspend fun toggleAllowedAppsCard(anchoredDraggableState: AnchoredDraggableState<DragAnchors>) {
    if (anchoredDraggableState.currentValue == DragAnchors.COLLAPSED) {
        anchoredDraggableState.animateTo(DragAnchors.EXPANDED)
    } else {
        anchoredDraggableState.animateTo(DragAnchors.COLLAPSED)
    }
}
