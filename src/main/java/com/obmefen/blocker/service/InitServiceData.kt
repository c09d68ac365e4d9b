/*
 * Fills the shared lists in AccessibilityServiceUtils at service start: launcher name and apps,
 * optional browser and VPN block entries, YouTube packages, launchable and installed package
 * names, and communication apps, which also join ignoreApps. Most lists are cleared before
 * refilling, but launcherAppsList and ignoreApps are only appended to.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.AppPackageUtils
import com.obmefen.blocker.utils.BlockYouTubeShortsHelper

suspend fun MyAccessibilityService.initServiceData() {
    // A null launcher name becomes an empty string, so launcherPackageName is never null.
    launcherPackageName = AccessibilityServiceUtils.getLauncherPackageName() ?: ""
    loadSharedPreferenceData()
    AccessibilityServiceUtils.launcherAppsList.addAll(AppPackageUtils.allPhoneLauncherApps)

    if (AppPreferenceUseCase.blockNewlyInstalledBrowser) {
        AccessibilityServiceUtils.addBlockNewlyInstalledBrowsers(true)
    }

    if (AppPreferenceUseCase.blockVPNApps) {
        AccessibilityServiceUtils.addBlockVpnApps()
    }

    for (pkg in BlockYouTubeShortsHelper.getYoutubePackagesList()) {
        addYoutubeAppIfMissing(pkg)
    }
    AccessibilityServiceUtils.allLaunchableAppsList.clear()
    for (pkg in AppPackageUtils.launchableApps) {
        AccessibilityServiceUtils.allLaunchableAppsList.add(pkg.packageName)

    }

    val installedAndSystemApps = AppPackageUtils.installedAndSystemApps
    // The list is cleared first, and the contains check then drops duplicates, so two entries for
    // one package add its name once.
    AccessibilityServiceUtils.installedAndSystemApps.clear()
    for (pkg in installedAndSystemApps) {
        if (!AccessibilityServiceUtils.installedAndSystemApps.contains(pkg.packageName)) {
            AccessibilityServiceUtils.installedAndSystemApps.add(pkg.packageName)
        }

    }

    AccessibilityServiceUtils.callSmsEmailContactAppsList.clear()
    AccessibilityServiceUtils.callSmsEmailContactAppsList.addAll(AppPackageUtils.addDataForCallsAndSmsList())
    for (pkg in AccessibilityServiceUtils.callSmsEmailContactAppsList) {
        if (!AccessibilityServiceUtils.ignoreApps.contains(pkg)) {
            AccessibilityServiceUtils.ignoreApps.add(pkg)
        }
    }

}

/**
 * Appends pkg to youtubeAppsList only when absent, so the list holds no repeats.
 */
private fun addYoutubeAppIfMissing(pkg: String) {
    if (AccessibilityServiceUtils.youtubeAppsList.contains(pkg)) {
        return
    }
    AccessibilityServiceUtils.youtubeAppsList.add(pkg)
}
