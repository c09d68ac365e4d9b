/*
 * Service extension that calls AccessibilityServiceUtils.addBlockNewlyInstalledBrowsers without
 * the true flag initServiceData passes.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.utils.AccessibilityServiceUtils

suspend fun MyAccessibilityService.blockNewlyInstalledBrowsersTask() {
    AccessibilityServiceUtils.addBlockNewlyInstalledBrowsers()
}
