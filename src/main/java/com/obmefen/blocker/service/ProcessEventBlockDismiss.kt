/*
 * Shows a block screen for eventPackageName from the result's word and reason; a null blockType
 * uses the adult-content key.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager

internal suspend fun MyAccessibilityService.processEventBlockDismiss(
    res: AppBlockingManager.BlockResult,
) {
    pullViewAndDismiss(
        res.wordFound,
        res.reason,
        eventPackageName ,
        res.blockType ?: "block_screen_adult_content_blocking",
    )
}
