/*
 * Dismisses the current view with the unsupported-browsers title and description and an empty
 * block type.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R

fun MyAccessibilityService.unsupportedBrowsersDismiss(){
    val title = getString(R.string.advance_screen_block_unsupported_browsers_title)
    val description = getString(R.string.blocker_mode_dialog_blocking_unsupported_browsers_desc)
    // Passes the service's own packageName, not sourcePackageName as the other dismiss helpers do.
    pullViewAndDismiss(title, description, this.packageName, "")
}
