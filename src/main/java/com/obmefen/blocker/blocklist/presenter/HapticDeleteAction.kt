/*
 * A no-argument delete handler that plays a long-press haptic and then requests deletion of its
 * stored item and index, with SwipeNoOp as the completion callback; LazyItemContent gives it to
 * the swipe wrapper.
 */
package com.obmefen.blocker.blocklist.presenter

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.obmefen.blocker.model.AppsInfo

internal class HapticDeleteAction(
    private val haptic: HapticFeedback,
    private val onDeleteItem: (AppsInfo, Int, callback: () -> Unit) -> Unit,
    private val item: AppsInfo,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        onDeleteItem(item, index, SwipeNoOp)
    }
}
