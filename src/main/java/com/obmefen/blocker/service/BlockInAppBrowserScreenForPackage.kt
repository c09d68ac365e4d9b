/*
 * Shows the same in-app browser block screen as blockInAppBrowserScreen, but for a package the
 * caller passes in place of sourcePackageName, under the same tag.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R

fun MyAccessibilityService.blockInAppBrowserScreenForPackage(packageName: String) {
    pullViewAndDismiss(
        getString(R.string.block_in_app_browsers_header_text),
        getString(R.string.block_in_app_browsers_reason_text),
        packageName,
        "block_screen_in_app_browser"
    )
}
