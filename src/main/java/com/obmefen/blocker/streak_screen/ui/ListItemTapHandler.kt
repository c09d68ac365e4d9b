/*
 * Makes a whole list item tappable: any tap gives haptic feedback and then calls onClick.
 */
package com.obmefen.blocker.streak_screen.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope

class ListItemTapHandler(
    private val haptic: HapticFeedback,
    private val onClick: () -> Unit
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        // Uses the same handleTapNavigation path as the badges and leaderboard handlers.
        detectTapGestures(
            onTap = { offset ->
                handleTapNavigation(haptic, onClick, offset)
            }
        )
    }
}
