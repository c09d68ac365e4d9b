/*
 * Dismisses the current view for the prevent-uninstall case, passing the two prevent-uninstall
 * strings as header and description with the block type block_screen_prevent_uninstall.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R

fun MyAccessibilityService.preventUninstallDescDismiss(){
    val title = getString(R.string.my_accessibility_service_prevent_uninstall_desc)
    val text = getString(R.string.my_accessibility_prevent_uninstall_desc_text)
    pullViewAndDismiss(
        header = title,
        desc = text,
        packageName = sourcePackageName,
        blockType = "block_screen_prevent_uninstall"
    )
}
