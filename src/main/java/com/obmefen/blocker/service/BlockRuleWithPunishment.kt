/*
 * Builds the title and description for a block screen from a block rule, then shows it through
 * showBlockWithPunishment. The title defaults to the app's name and the description comes from
 * appBlockingManager. Time tampering rules replace both with their own strings.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R
import com.obmefen.blocker.blocklist.data.database.BlockList
import com.obmefen.blocker.utils.AppPackageUtils

suspend fun MyAccessibilityService.blockRuleWithPunishment(
    pkgToCheck: String,
    blockRule: BlockList
) {
    var title: String = AppPackageUtils.getAppName(pkgToCheck)
    val description: String = if (blockRule.blockingType == "time_tampering_blocking") {
        getString(R.string.time_tampering_desc)
    } else {
        appBlockingManager.getBlockDescription(pkgToCheck)
    }

    // Rule types not listed here keep the app name as the title.
    when (blockRule.blockingType) {
        "ALLOW_WINDOW" -> {
            title = getString(R.string.allow_window_active_title)
        }

        "BLOCK_WINDOW" -> {
            title = getString(R.string.block_window_active_title)
        }

        "SCREEN_TIME" -> {
            title = getString(R.string.screen_time_limit_reached)
        }

        "time_tampering_blocking" -> {
            title = getString(R.string.time_tampering_title)
        }
    }

    // Every type except time tampering collapses to app_in_block_list_blocking. For example, a
    // SCREEN_TIME rule gets the screen-time title but is passed on as app_in_block_list_blocking.
    val blockingType = if (blockRule.blockingType != "time_tampering_blocking") {
        "app_in_block_list_blocking"
    } else {
        "time_tampering_blocking"
    }
    showBlockWithPunishment(
        title, description, pkgToCheck, blockingType
    )
}
