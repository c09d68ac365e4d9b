package com.obmefen.blocker.streak_screen.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer handler where each tap plays haptic feedback and then calls onClick; no other gesture
 * gets a handler.
 */
class ListItemTapHandler(
    private val haptic: HapticFeedback,
    private val onClick: () -> Unit
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { offset ->
                handleTapNavigation(haptic, onClick, offset)
            }
        )
    }
}
