/*
 * Blocks the caller-supplied sourcePackageName rather than eventPackageName; a null blockType
 * falls back to the website-in-block-list screen key.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager

internal suspend fun MyAccessibilityService.processEventSourceBlockDismiss(
    res: AppBlockingManager.BlockResult,
    sourcePackageName: String,
) {
    this.pullViewAndDismiss(
        res.wordFound,
        res.reason,
        sourcePackageName,
        res.blockType ?: "website_in_block_list_blocking",
    )
}
