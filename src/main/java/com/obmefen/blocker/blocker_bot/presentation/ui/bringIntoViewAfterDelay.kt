/*
 * Waits 300 ms, then asks scrollable parents to reveal the element bound to the requester.
 */
package com.obmefen.blocker.blocker_bot.presentation.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

private suspend fun bringIntoViewAfterDelay(bringIntoViewRequester: BringIntoViewRequester) {
    delay(300)
    bringIntoViewRequester.bringIntoView()
}
