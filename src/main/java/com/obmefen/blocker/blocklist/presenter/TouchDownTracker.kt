/*
 * Keeps a boolean state that shows whether any pointer is pressed, updating it on every pointer
 * event.
 */
package com.obmefen.blocker.blocklist.presenter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

private class TouchDownTracker(
    private val touchDown: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: AwaitPointerEventScope) {
        while (true) {
            // The Initial pass sees each event before child elements do, and the loop ends only
            // when its coroutine is cancelled.
            val event = scope.awaitPointerEvent(PointerEventPass.Initial)
            touchDown.value = event.changes.any { it.pressed }
        }
    }
}
