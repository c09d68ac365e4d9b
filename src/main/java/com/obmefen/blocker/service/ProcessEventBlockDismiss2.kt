/*
 * Matches processEventBlockDismiss: blocks eventPackageName using the result's word and reason,
 * defaulting a null blockType to the adult-content key.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager

internal suspend fun MyAccessibilityService.processEventBlockDismiss2(
    res: AppBlockingManager.BlockResult,
) {
    this@processEventBlockDismiss2.pullViewAndDismiss(
        res.wordFound,
        res.reason,
        eventPackageName,
        res.blockType ?: "block_screen_adult_content_blocking",
    )
}
