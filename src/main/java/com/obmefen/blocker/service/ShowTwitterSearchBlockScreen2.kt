/*
 * Follows the same steps as showTwitterSearchBlockScreen: the result's word and reason are shown,
 * and a null blockType becomes the adult content type.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager

fun showTwitterSearchBlockScreen2(service: MyAccessibilityService, res: AppBlockingManager.BlockResult, eventPackageName: String) {
    val message = res.wordFound
    val explanation = res.reason
    val blockType = res.blockType ?: "block_screen_adult_content_blocking"

    service.pullViewAndDismiss(message, explanation, eventPackageName, blockType)

}
