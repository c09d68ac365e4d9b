/*
 * Dismisses the current view using the ultra power block reason strings and an empty block type.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R

fun MyAccessibilityService.ultraPowerBlockDismiss(){
    val title = getString(R.string.ultra_power_block_reason_text)
    val text = getString(R.string.ultra_power_block_sub_reason_text)
    // The arguments are positional: header, description, package, then block type.
    pullViewAndDismiss(title, text, sourcePackageName, "")
}
