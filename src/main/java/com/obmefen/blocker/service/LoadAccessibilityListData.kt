/*
 * Loads the block list, white list, saved newly-installed-browser list and settings keyword list,
 * in that order, through AccessibilityServiceUtils.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.utils.AccessibilityServiceUtils

suspend fun MyAccessibilityService.loadAccessibilityListData() {
    AccessibilityServiceUtils.addBlockListData()
    AccessibilityServiceUtils.addWhiteListData()
    AccessibilityServiceUtils.getBlockNewlyInstalledBrowsersSavedList()
    AccessibilityServiceUtils.settingsBlockKeyWordListData()
}
