/*
 * Passes a BlockResult's found word and reason to pullViewAndDismiss as the message and the
 * explanation.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager

fun showRedditResultBlockScreen(
    service: MyAccessibilityService,
    result: AppBlockingManager.BlockResult,
    eventPackageName: String
) {
    val message = result.wordFound
    val explanation = result.reason
    // A missing blockType defaults to the adult content block type.
    val blockType = result.blockType ?: "block_screen_adult_content_blocking"

    service.pullViewAndDismiss(message,explanation,eventPackageName,blockType)

}
