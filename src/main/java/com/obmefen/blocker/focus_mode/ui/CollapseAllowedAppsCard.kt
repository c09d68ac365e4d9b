/*
 * Suspends while the allowed-apps card's anchored state animates to COLLAPSED, and resumes once
 * the animation ends, so it must run inside a coroutine.
 */
package com.obmefen.blocker.focus_mode.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo

@OptIn(ExperimentalFoundationApi::class)
suspend fun collapseAllowedAppsCard(anchoredDraggableState: AnchoredDraggableState<DragAnchors>) {
    anchoredDraggableState.animateTo(DragAnchors.COLLAPSED)
}
