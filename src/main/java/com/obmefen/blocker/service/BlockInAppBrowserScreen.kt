/*
 * Shows the in-app browser block screen for the service's current sourcePackageName, with header
 * and reason strings and a fixed screen tag.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R

fun MyAccessibilityService.blockInAppBrowserScreen() {
    pullViewAndDismiss(
        getString(R.string.block_in_app_browsers_header_text),
        getString(R.string.block_in_app_browsers_reason_text),
        sourcePackageName,
        "block_screen_in_app_browser"
    )
}
