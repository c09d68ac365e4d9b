/*
 * Blocks eventPackageName with the result's word and reason, the same call as
 * processEventBlockDismiss, including the adult-content default key.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager

internal suspend fun MyAccessibilityService.processEventBlockDismiss3(
    res: AppBlockingManager.BlockResult,
) {
    pullViewAndDismiss(
        res.wordFound,
        res.reason,
        eventPackageName,
        res.blockType ?: "block_screen_adult_content_blocking",
    )
}
