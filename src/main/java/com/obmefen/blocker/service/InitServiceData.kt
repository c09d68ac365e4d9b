package com.obmefen.blocker.service

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.AppPackageUtils
import com.obmefen.blocker.utils.BlockYouTubeShortsHelper

suspend fun MyAccessibilityService.initServiceData() {
    // Falls back to an empty string so the field is never null.
    launcherPackageName = AccessibilityServiceUtils.getLauncherPackageName() ?: ""
    loadSharedPreferenceData()
    AccessibilityServiceUtils.getLauncherAppsList().addAll(AppPackageUtils.getAllPhoneLauncherApps())

    if (AppPreferenceUseCase.getBlockNewlyInstalledBrowser()) {
        AccessibilityServiceUtils.addBlockNewlyInstalledBrowsers(true)
    }

    if (AppPreferenceUseCase.getBlockVPNApps()) {
        AccessibilityServiceUtils.addBlockVpnApps()
    }

    // Each YouTube package is added only once, even if listed again.
    for (pkg in BlockYouTubeShortsHelper.getYoutubePackagesList()) {
        addYoutubeAppIfMissing(pkg)
    }
    // Cleared first so a rerun replaces the list instead of appending to it.
    AccessibilityServiceUtils.getAllLaunchableAppsList().clear()
    for (pkg in AppPackageUtils.getLaunchableApps()) {
        AccessibilityServiceUtils.getAllLaunchableAppsList().add(pkg.packageName)

    }

    val installedAndSystemApps = AppPackageUtils.getInstalledAndSystemApps()
    AccessibilityServiceUtils.getInstalledAndSystemApps().clear()
    for (pkg in installedAndSystemApps) {
        // The contains check stores each package name once, even if several entries share it.
        if (!AccessibilityServiceUtils.getInstalledAndSystemApps().contains(pkg.packageName)) {
            AccessibilityServiceUtils.getInstalledAndSystemApps().add(pkg.packageName)
        }

    }

    AccessibilityServiceUtils.getCallSmsEmailContactAppsList().clear()
    AccessibilityServiceUtils.getCallSmsEmailContactAppsList().addAll(AppPackageUtils.addDataForCallsAndSmsList())
    // Contact-type apps are merged into the ignore list without duplicates, and entries already
    // there stay.
    for (pkg in AccessibilityServiceUtils.getCallSmsEmailContactAppsList()) {
        if (!AccessibilityServiceUtils.getIgnoreApps().contains(pkg)) {
            AccessibilityServiceUtils.getIgnoreApps().add(pkg)
        }
    }

}

private fun addYoutubeAppIfMissing(pkg: String) {
    if (AccessibilityServiceUtils.getYoutubeAppsList().contains(pkg)) {
        return
    }
    AccessibilityServiceUtils.getYoutubeAppsList().add(pkg)
}
