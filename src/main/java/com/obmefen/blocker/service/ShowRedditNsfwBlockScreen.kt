/*
 * Shows the NSFW block screen with a resource title and sub-reason, always using the adult content
 * block type.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R

fun showRedditNsfwBlockScreen(service: MyAccessibilityService, eventPackageName: String) {
    val title = service.getString(R.string.block_screen_nfsw_reason_title)
    val desc = service.getString(R.string.block_screen_nfsw_sub_reason)

    service.pullViewAndDismiss(title,desc,eventPackageName,"block_screen_adult_content_blocking")
}
