/*
 * Returns a pointer-input block for the top bar that treats each gesture as either a tap, which
 * only sets showHoldHint, or a hold, which vibrates and keeps isPressing true until release.
 */
package com.obmefen.blocker.focus_mode.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope

internal fun activeFocusTopBarPressHandler(
    haptic: HapticFeedback,
    isPressing: MutableState<Boolean>,
    showHoldHint: MutableState<Boolean>,
): suspend PointerInputScope.() -> Unit =
    {
        awaitEachGesture {
            // Downs that child elements have already consumed still start a gesture here.
            awaitFirstDown(requireUnconsumed = false)
            // A release within 150 ms counts as a tap and only shows the hold hint
            val up = withTimeoutOrNull(150L) { waitForUpOrCancellation() }
            if (up != null) {
                showHoldHint.value = true
            } else {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                isPressing.value = true
                // waitForUpOrCancellation returns on both a lift and a cancel, so isPressing is
                // cleared either way.
                waitForUpOrCancellation()
                isPressing.value = false
            }
        }
    }
