/*
 * Records in blockNewlyInstalledBrowsersList whether the current source package is a browser,
 * mapping browsers to false and other apps to true, and shows the newly installed browser block
 * screen for browsers.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.AppPackageUtils
import com.obmefen.blocker.utils.BrowserUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkNewlyInstalledBrowser(service: MyAccessibilityService) {
    // The browser check and app-name lookup run on the caller's context; only the map writes and
    // the screen run on the main dispatcher.
    val isBrowser = BrowserUtils.isAppBrowser(service.sourcePackageName)
    val currentAppName = AppPackageUtils.getAppName(service.sourcePackageName)
    withContext(Dispatchers.Main) {
        if (isBrowser) {
            AccessibilityServiceUtils.blockNewlyInstalledBrowsersList[service.sourcePackageName] = false
            service.pullViewAndDismiss(
                service.getString(R.string.block_newly_installed_block_screen_reason_text),
                service.getString(R.string.my_accessibility_block_newly_inst_browser_desc_text,
                    currentAppName),
                service.sourcePackageName, "block_screen_newly_installed_browser")
        } else{
            AccessibilityServiceUtils.blockNewlyInstalledBrowsersList[service.sourcePackageName] = true
        }
    }
}
