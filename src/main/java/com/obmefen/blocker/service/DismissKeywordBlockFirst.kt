/*
 * Dismisses the current view for a keyword block result, using the matched word as both the header
 * and the blocking keyword.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager

fun MyAccessibilityService.dismissKeywordBlockFirst(
    res: AppBlockingManager.BlockResult
){
    // Falls back to keyword_in_block_list_blocking when the result carries no block type.
    pullViewAndDismiss(
        header = res.wordFound,
        desc = res.reason,
        packageName = sourcePackageName,
        blockType = res.blockType ?: "keyword_in_block_list_blocking",
        blockingKeyword = res.wordFound,
    )
}
