/*
 * Waits 200 ms before asking scrollable parents to reveal the requester's element. Cancellation
 * during the delay skips the request.
 */
package com.obmefen.blocker.blocker_bot.presentation.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

private suspend fun bringIntoViewAfterShortDelay(bringIntoViewRequester: BringIntoViewRequester) {
    delay(200)
    bringIntoViewRequester.bringIntoView()
}
