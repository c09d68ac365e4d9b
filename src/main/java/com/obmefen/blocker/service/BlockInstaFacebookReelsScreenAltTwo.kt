/*
 * Makes the same pullViewAndDismiss call as blockInstaFacebookReelsScreen and its Alt variant,
 * with identical strings, package and screen tag.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R

fun MyAccessibilityService.blockInstaFacebookReelsScreenAltTwo() {
    pullViewAndDismiss(
        getString(R.string.block_instagam_reels_reason_text),
        getString(R.string.my_accessibility_block_instagram_reels_desc_text),
        sourcePackageName,
        "block_screen_insta_facebook_reels"
    )
}
