/*
 * Shows the same title, description and empty fourth argument as the blocked-VPN screen for the
 * current source package via pullViewAndDismiss.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R

fun showDetectedVpnAppScreen(service: MyAccessibilityService) {
    service.pullViewAndDismiss(
        service.getString(R.string.dash_screen_block_vpn_apps_block_screen_title),
        service.getString(
            R.string.dash_screen_block_vpn_apps_block_screen_desc
        ),
        service.sourcePackageName,
        ""
    )
}
