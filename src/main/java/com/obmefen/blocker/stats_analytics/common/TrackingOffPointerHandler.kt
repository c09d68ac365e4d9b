/*
 * Detects taps with an empty handler, so each tap is consumed and never reaches the elements
 * beneath.
 */
package com.obmefen.blocker.stats_analytics.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal object TrackingOffPointerHandler {
    suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {})
    }
}
