/*
 * Builds the same screen as showRedditNsfwBlockScreen: the same two resource strings and the adult
 * content block type, over the given package.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R

fun showRedditNsfwBlockScreen2(service: MyAccessibilityService, eventPackageName: String) {
    val title = service.getString(R.string.block_screen_nfsw_reason_title)
    val desc = service.getString(R.string.block_screen_nfsw_sub_reason)

    service.pullViewAndDismiss(title,desc,eventPackageName,"block_screen_adult_content_blocking")
}
