/*
 * Shows the prevent-uninstall block screen over the given package, with resource strings for the
 * title and description and a fixed block type.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R

fun showPreventUninstallBlockScreen(service: MyAccessibilityService, eventPackageName: String) {
    val title = service.getString(R.string.prevent_disabling_of_blockp)
    val desc = service.getString(R.string.prevent_disabling_blockp_desc)

        service.pullViewAndDismiss(title,desc,eventPackageName,"block_screen_prevent_uninstall")

}
