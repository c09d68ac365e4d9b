/*
 * This is the shared tap reaction for the streak screen's tap handlers: haptic feedback, then
 * navigation.
 */
package com.obmefen.blocker.streak_screen.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

@Suppress("UNUSED_PARAMETER")
internal fun handleTapNavigation(
    haptic: HapticFeedback,
    onNavigate: () -> Unit,
    offset: Offset
) {
    // The haptic tick is issued before onNavigate runs.
    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    onNavigate()
}
