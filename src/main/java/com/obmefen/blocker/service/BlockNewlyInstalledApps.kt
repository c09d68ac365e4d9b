/*
 * Service extension that hands off to AccessibilityServiceUtils to start blocking newly installed
 * apps.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.utils.AccessibilityServiceUtils

suspend fun MyAccessibilityService.blockNewlyInstalledApps(){
    AccessibilityServiceUtils.addBlockNewlyInstalledApps()
}
