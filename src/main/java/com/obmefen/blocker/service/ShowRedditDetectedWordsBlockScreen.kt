/*
 * Shows a block screen for detected words in a BlockResult, with the matched word as the message.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R
import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager

fun showRedditDetectedWordsBlockScreen(
    service: MyAccessibilityService,
    result: AppBlockingManager.BlockResult,
    eventPackageName: String
) {
    val message = result.wordFound
    // The resource text sits above the result's reason on its own line: the resource string, a
    // newline, then the reason.
    val explanation = service.getString(R.string.detected_adult_words_text) + "\n" + result.reason
    val blockType = result.blockType ?: "block_screen_adult_content_blocking"

    service.pullViewAndDismiss(message, explanation, eventPackageName, blockType)

}
