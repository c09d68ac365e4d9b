/*
 * Makes exactly the same call as hideDetectInAppBrowserScreen, passing false and the current
 * sourcePackageName to DetectInAppBrowserHelper.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.detectInAppBrowser.DetectInAppBrowserHelper

fun MyAccessibilityService.hideDetectInAppBrowserScreenAlt() {
    DetectInAppBrowserHelper.showOrHideDetectInAppBrowserScreen(
        false,
        sourcePackageName
    )
}
