/*
 * Shows the Instagram search block screen for sourcePackageName, passing the search title and
 * description strings and its own screen tag.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R

fun MyAccessibilityService.blockInstaSearchScreen() {
    pullViewAndDismiss(
        getString(R.string.block_insta_search_text),
        getString(R.string.my_accessibility_block_instagram_search_desc_text),
        sourcePackageName,
        "block_screen_insta_search"
    )
}
