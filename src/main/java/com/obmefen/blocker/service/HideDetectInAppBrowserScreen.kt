/*
 * Calls DetectInAppBrowserHelper.showOrHideDetectInAppBrowserScreen with false and the current
 * sourcePackageName, the flag value used here for hiding.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.detectInAppBrowser.DetectInAppBrowserHelper

fun MyAccessibilityService.hideDetectInAppBrowserScreen() {
    DetectInAppBrowserHelper.showOrHideDetectInAppBrowserScreen(
        false,
        sourcePackageName
    )
}
