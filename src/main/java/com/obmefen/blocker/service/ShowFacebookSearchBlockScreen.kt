/*
 * Loads a title and description from string resources and passes them, with the package name and a
 * fixed block type, to pullViewAndDismiss.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R

fun showFacebookSearchBlockScreen(
    service: MyAccessibilityService,
    packageName: String
) {
    val title = service.getString(R.string.block_facebook_search)
    val desc = service.getString(R.string.my_accessibility_block_facebook_search_desc_text)

    service.pullViewAndDismiss(title,desc,packageName,"block_screen_facebook_search")
}
