/*
 * Each function here is a one-line suspend wrapper that forwards to a single
 * MyAccessibilityService member or a top-level helper and returns that call's result unchanged.
 * None of them checks, orders or stores anything. Whatever gating or sequencing applies lives in
 * the caller or the target.
 */
package com.obmefen.blocker.service

import android.view.accessibility.AccessibilityEvent
import com.obmefen.blocker.blocklist.data.database.BlockList
import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager
import com.obmefen.blocker.detectInAppBrowser.DetectInAppBrowserHelper

// The steps AccessibilityEventHandler.run() launches, each joined to the
// block screen or check it stands for.

internal suspend fun unsupportedBrowserBlock(service: MyAccessibilityService) = service.unsupportedBrowsersDismiss()

/**
 * The event is passed through untouched, so the uninstall handler sees exactly the
 * AccessibilityEvent the caller received.
 */
internal suspend fun preventUninstallAlert(service: MyAccessibilityService, event: AccessibilityEvent) =
    service.uninstallEventHandler(event)

internal suspend fun uninstallRemoval(service: MyAccessibilityService) = service.preventUninstallDescDismiss()

internal suspend fun ultraPowerSavingNotice(service: MyAccessibilityService) = service.ultraPowerBlockDismiss()

/**
 * checkNewlyInstalledApp is a top-level helper that takes the service as an argument, rather than
 * a member called on it.
 */
internal suspend fun launchableAppPrompt(service: MyAccessibilityService) = checkNewlyInstalledApp(service)

internal suspend fun newlyInstalledBrowserPrompt(service: MyAccessibilityService) = checkNewlyInstalledBrowser(service)

/**
 * The two VPN steps also delegate to top-level helpers that receive the service.
 */
internal suspend fun vpnOverrideBlock(service: MyAccessibilityService) = showBlockedVpnAppScreen(service)

internal suspend fun vpnAppDetected(service: MyAccessibilityService) = showDetectedVpnAppScreen(service)

internal suspend fun instaSearchBlock(service: MyAccessibilityService) = service.blockInstaSearchScreen()

internal suspend fun browserSecondPackageReset(service: MyAccessibilityService) = service.blockInAppBrowserScreen()

/**
 * Unlike browserSecondPackageReset, this step names the package, which is forwarded unchanged to
 * the per-package variant.
 */
internal suspend fun webViewLineBlock(service: MyAccessibilityService, packageName: String) =
    service.blockInAppBrowserScreenForPackage(packageName)

/** Gets the ask-to-block overlay ready (it is added once, hidden). */
internal suspend fun inAppBrowserPrompt(service: MyAccessibilityService) = DetectInAppBrowserHelper.initScreen(service)

/** Shows the ask-to-block overlay for the app whose WebView is in front. */
internal suspend fun inAppDialogBlock(service: MyAccessibilityService) = service.hideDetectInAppBrowserScreen()

internal suspend fun instaReelsUrl(service: MyAccessibilityService) = service.blockInstaFacebookReelsScreen()

internal suspend fun reelsTextBlock(service: MyAccessibilityService) = service.blockInstaFacebookReelsScreenAlt()

internal suspend fun facebookWatchBlock(service: MyAccessibilityService) = service.blockInstaFacebookReelsScreenAltTwo()

internal suspend fun exploreTextBlock(service: MyAccessibilityService) = service.blockTwitterSearchScreen()

/**
 * packageName comes before service here and in appListBlock, which is the reverse of the other
 * steps, so callers must keep that argument order.
 */
internal suspend fun replacedAppBlock(packageName: String, service: MyAccessibilityService) =
    service.blockAppReplacedScreen(packageName)

/**
 * The rule is handed over as given, together with the package, to blockRuleWithPunishment.
 */
internal suspend fun appListBlock(packageName: String, rule: BlockList, service: MyAccessibilityService) =
    service.blockRuleWithPunishment(packageName, rule)

/**
 * blockResultAlertOne and blockResultAlertTwo take the same BlockResult, and they differ only in
 * which dismiss member receives it.
 */
internal suspend fun blockResultAlertOne(service: MyAccessibilityService, res: AppBlockingManager.BlockResult) =
    service.dismissKeywordBlockFirst(res)

internal suspend fun blockResultAlertTwo(service: MyAccessibilityService, res: AppBlockingManager.BlockResult) =
    service.dismissKeywordBlockSecond(res)
