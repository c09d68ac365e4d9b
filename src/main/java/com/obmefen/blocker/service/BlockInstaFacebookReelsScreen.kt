/*
 * Shows the reels block screen for sourcePackageName, passing the reels reason string first, then
 * the reels description, and the reels screen tag.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R

fun MyAccessibilityService.blockInstaFacebookReelsScreen() {
    pullViewAndDismiss(
        getString(R.string.block_instagam_reels_reason_text),
        getString(R.string.my_accessibility_block_instagram_reels_desc_text),
        sourcePackageName,
        "block_screen_insta_facebook_reels"
    )
}
