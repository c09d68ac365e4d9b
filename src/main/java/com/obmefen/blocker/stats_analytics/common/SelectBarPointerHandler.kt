/*
 * Turns taps on the chart canvas into bar selection: invoke runs detectTapGestures in the pointer
 * scope and hands each tap offset, with the day list and the shared selection state, to
 * selectBarAt.
 */
package com.obmefen.blocker.stats_analytics.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SelectBarPointerHandler(
    private val weeklyDailyMinutes: List<Pair<String, Float>>,
    private val selectedIndex: MutableState<Int?>,
) {
    suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { offset ->
                selectBarAt(weeklyDailyMinutes, this, selectedIndex, offset)
            },
        )
    }
}
