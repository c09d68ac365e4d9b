/*
 * Shows a block screen built from a BlockResult, with the found word as the shown text and the
 * reason as the explanation.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager

fun showInstaCdBlockScreen(service: MyAccessibilityService, cdRes: AppBlockingManager.BlockResult, packageName: String) {
    val textToShow = cdRes.wordFound
    val explanationText = cdRes.reason
    // A null blockType falls back to the adult content block type.
    val blockType = cdRes.blockType ?: "block_screen_adult_content_blocking"

    service.pullViewAndDismiss(textToShow,explanationText,packageName,blockType)
}
