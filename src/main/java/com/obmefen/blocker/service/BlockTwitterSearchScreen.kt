/*
 * Shows the X search block screen for sourcePackageName, passing the Twitter search title, its
 * description string and its own screen tag.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R

fun MyAccessibilityService.blockTwitterSearchScreen() {
    pullViewAndDismiss(
        getString(R.string.block_twitter_search_text),
        getString(R.string.my_accessibility_x_search_blocked_desc_text),
        sourcePackageName,
        "block_screen_twitter_search"
    )
}
