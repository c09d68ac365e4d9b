/*
 * Shows the newly installed app block screen for the current source package when that package is
 * absent from blockNewlyInstalledAppsList and reports a Play Store install.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.AppPackageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkNewlyInstalledApp(service: MyAccessibilityService) {
    if (!AccessibilityServiceUtils.blockNewlyInstalledAppsList.contains(service.sourcePackageName)
        && AppPackageUtils.isPackageInstalledFromPlayStore(service.sourcePackageName)) {
        // The screen is built on the main dispatcher, while the package checks above run on the
        // caller's context.
        withContext(Dispatchers.Main) {
            service.pullViewAndDismiss(service.getString(R.string.block_newly_installed_apps_reason_text),
                service.getString(R.string.my_accessibility_block_newly_inst_app_desc_text,
                    AppPackageUtils.getAppName(service.sourcePackageName)),
                service.sourcePackageName,
                "block_screen_newly_installed_apps"
            )
        }
    }
}
