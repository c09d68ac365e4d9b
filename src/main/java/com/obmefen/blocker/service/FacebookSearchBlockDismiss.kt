/*
 * Shows the Facebook-search block screen for pkg, passing two localized strings and a fixed screen
 * key to pullViewAndDismiss.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R

internal suspend fun MyAccessibilityService.facebookSearchBlockDismiss(pkg: String) {
    this@facebookSearchBlockDismiss.pullViewAndDismiss(
        getString(R.string.block_facebook_search),
        getString(R.string.my_accessibility_block_facebook_search_desc_text),
        pkg,
        "block_screen_facebook_search",
    )
}
