/*
 * Shows a block screen for a search BlockResult, with the found word as the message and the reason
 * as the explanation.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager

fun showTwitterSearchBlockScreen(service: MyAccessibilityService, res: AppBlockingManager.BlockResult, eventPackageName: String) {
    val message = res.wordFound
    val explanation = res.reason
    // A null blockType falls back to adult content blocking.
    val blockType = res.blockType ?: "block_screen_adult_content_blocking"

    service.pullViewAndDismiss(message, explanation, eventPackageName, blockType)

}
