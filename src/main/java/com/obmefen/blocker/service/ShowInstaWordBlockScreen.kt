/*
 * Turns a word-match BlockResult into a block screen, using the matched word as the shown text and
 * its reason as the explanation.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager

fun showInstaWordBlockScreen(service: MyAccessibilityService, textRes: AppBlockingManager.BlockResult, packageName: String) {
    val textToShow = textRes.wordFound
    val explanationText = textRes.reason
    // Without a blockType, the adult content block type is used.
    val blockType = textRes.blockType ?: "block_screen_adult_content_blocking"

    service.pullViewAndDismiss(textToShow,explanationText,packageName,blockType)

}
