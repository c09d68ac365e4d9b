package com.obmefen.blocker.stats_analytics.common

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import unnamed.NodeFactory
import unnamed.PointerInputScope

internal object TrackingOffPointerHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The tap handler does nothing, so the overlay consumes taps without acting.
        NodeFactory.detectTapGestures(this, onTap = {})
    }
}
