/*
 * Handles one accessibility event by parsing its package, texts, description and class into shared
 * fields on the service, then running a fixed series of feature checks against those fields. The
 * checks cover uninstall protection, split screen, power saving, new apps and browsers, VPN apps,
 * in-app browsers, social-media searches and reels, settings keywords, AI scanning and per-app
 * block rules. Each check is gated by a flag in AccessibilityServiceUtils and either calls a
 * service method directly or launches a coroutine on the service's main or default scope without
 * waiting for it. Several checks return early and skip every later step, so the order of the steps
 * decides which features still run for a given event. Any exception escaping a step ends the whole
 * run and is only printed.
 */
package com.obmefen.blocker.service

import android.os.Build
import android.view.accessibility.AccessibilityEvent
import com.blocking.sites.R
import com.obmefen.blocker.utils.AppPackageUtils
import com.obmefen.blocker.utils.BlockInAppBrowserHelper
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch

/**
 * Wraps a single event. run writes its results into mutable fields on the service rather than
 * returning them, so the service holds the parsed state of the latest event. The coroutines
 * launched below are given the service, not a copy of those fields, so any field they read
 * reflects whatever the latest run wrote by the time they execute.
 */
internal class AccessibilityEventHandler(
    private val service: MyAccessibilityService,
    private val event: AccessibilityEvent
) {

    /**
     * Runs the steps in order on the current thread. Coroutines are only launched, never joined,
     * so run can finish before any of them start.
     */
    suspend fun run() {
        try {
            // 1. Reset/refresh basic event properties
            service.eventListText.clear()
            // A null package becomes the empty string, so later equals and contains checks never
            // see null; an empty package matches nothing except an empty entry in a list.
            service.eventPackageName = event.packageName?.toString()?.trim() ?: ""

            // eventText ends up as the last non-null entry of event.text. If there is none, it is
            // empty.
            service.eventText = ""
            for (textSequence in event.text) {
                if (textSequence != null) {
                    // This trim drops every character with a code up to the space character,
                    // control characters included, not just what String.trim treats as whitespace.
                    service.eventText = textSequence.toString().trim { it <= ' ' }
                }
            }

            // Both fall back to the empty string so later string comparisons need no null checks.
            service.eventContextDesc = event.contentDescription?.toString() ?: ""
            service.eventClassName = event.className?.toString() ?: ""

            // Unlike eventText, this keeps every entry in order, and a null entry stays in the
            // list as null, so the list has as many items as event.text. It was cleared first
            // because it is shared state and would otherwise keep the previous event's texts.
            for (textSequence in event.text) {
                service.eventListText.add(textSequence?.toString()?.trim())
            }

            // Replaced with a new list on each event rather than cleared. Splitting is on single
            // spaces, so "a  b" gives "a", "" and "b", an empty description gives one empty item,
            // and a null description gives an empty list.
            service.eventListContentDesc = CopyOnWriteArrayList(
                event.contentDescription?.toString()?.split(" ") ?: emptyList()
            )
            // Read once here so the power-saving step later tests this event's bitmask.
            val contentChangeTypes = event.contentChangeTypes

            // 2. Capture fresh root node source info
            val info = service.rootNode
            // When there is no root node the source fields are not written, so sourcePackageName
            // and the other source values keep whatever the previous event left in them.
            if (info != null) {
                service.sourcePackageName = info.packageName?.toString()?.trim() ?: ""

                // Resolve the authoritative package to process against.
                var resolvedPackageName = if (service.appBlockingManager.blockRulesMap.containsKey(service.eventPackageName)) {
                    // Precedence: the event's package wins if it has a block rule, else a
                    // non-empty root package, else the event package even if empty. Example: event
                    // "a.b" without a rule and root "c.d" resolves to "c.d"; with a rule for "a.b"
                    // it resolves to "a.b".
                    service.eventPackageName
                } else if (service.sourcePackageName.length > 0) {
                    service.sourcePackageName
                } else {
                    service.eventPackageName
                }

                // The manager is told only when the package actually changes, so a stream of
                // events from the same app triggers one call, and an empty result never replaces
                // the current package.
                if (resolvedPackageName.length > 0 && resolvedPackageName != service.currentActivePackage) {
                    service.currentActivePackage = resolvedPackageName
                    service.appBlockingManager.onAppForegroundChanged(service.currentActivePackage)
                }

                // Update supplemental UI state from the view that sent the event (else the root)
                val source = event.source ?: info
                service.sourceText = source.text?.toString() ?: ""
                service.sourceContentDesc = source.contentDescription?.toString() ?: ""
                service.sourceViewIdResName = source.viewIdResourceName ?: ""
                service.sourceClassName = source.className?.toString() ?: ""
            }

            // 3. Skip packages flagged by isPackageNameFromBlockP unless the custom browser is in the foreground
            val isBlockedP = AppPackageUtils.isPackageNameFromBlockP(service.eventPackageName) ||
                    AppPackageUtils.isPackageNameFromBlockP(service.sourcePackageName)

            // Returning here skips every later step, including the root node refresh at the end of
            // run.
            if (isBlockedP && !com.obmefen.blocker.utils.AccessibilityServiceUtils.isCustomBrowserForeground) {
                return
            }

            // 4. YouTube block-list words / unsupported browsers
            service.sourcePackageName.equals(service.applicationPackageName, true)
            // Runs for every event that gets past the previous check; no feature flag is tested
            // here.
            service.processYoutubeBlockListWordBlock()

            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockUnsupportedBrowsers) {
                val isSupportedBrowser = com.obmefen.blocker.utils.AccessibilityServiceUtils.isSupportedBrowser(service.sourcePackageName)

                if (!isSupportedBrowser) {
                    // Only browsers that are already known
                    if (com.obmefen.blocker.utils.AccessibilityServiceUtils.browserList.contains(service.sourcePackageName)) {
                        service.mainCoroutineScope.launch {
                            unsupportedBrowserBlock(service)
                        }
                    }
                }
            }

            // 6.1 Run package cache maintenance
            service.maintainPackageCaches(service.sourcePackageName)

            // 6.2 Register packages that were not seen before
            if (!com.obmefen.blocker.utils.AccessibilityServiceUtils.installedAndSystemApps.contains(service.sourcePackageName)) {
                val isBrowser = com.obmefen.blocker.utils.BrowserUtils.isAppBrowser(service.sourcePackageName)
                if (isBrowser) {
                    val browserList = com.obmefen.blocker.utils.AccessibilityServiceUtils.browserList
                    if (!browserList.contains(service.sourcePackageName)) {
                        // Guarded by contains, so browserList never gets the same package twice
                        // from this path.
                        browserList.add(service.sourcePackageName)
                    }
                }

                if (!com.obmefen.blocker.utils.AccessibilityServiceUtils.allLaunchableAppsList.contains(service.sourcePackageName)) {
                    // The launchable list is updated inside the listener, not here, and only for a
                    // launchable result with a non-null package; checks later in this run that
                    // read allLaunchableAppsList may not yet see the package.
                    AppPackageUtils.isPackageNameLaunchAble(service.sourcePackageName, object : com.obmefen.blocker.utils.Helper.OnPackageNameLauchableListener {
                        override fun onPackageNameLaunchable(isLaunchable: Boolean, appName: String?, packageName: String?) {
                            if (isLaunchable && packageName != null) {
                                com.obmefen.blocker.utils.AccessibilityServiceUtils.allLaunchableAppsList.add(packageName)
                            }
                        }
                    })
                }

                if (!com.obmefen.blocker.utils.AccessibilityServiceUtils.installedAndSystemApps.contains(service.sourcePackageName)) {
                    // Marks the package as seen so the next events from it skip this block.
                    com.obmefen.blocker.utils.AccessibilityServiceUtils.installedAndSystemApps.add(service.sourcePackageName)
                }
            }

            // 6.3 Prevent Uninstall checks
            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isPreventUninstallEnabled) {
                // Launched on the default scope and not awaited; the rest of the uninstall checks
                // run at the same time.
                service.defaultCoroutineScope.launch {
                    preventUninstallAlert(service, event)
                }

                service.handlePreventUninstallScreen(service.sourcePackageName)

                // Clicks on the Users / Accounts entries in the settings app
                var blockSettingsAction = false
                // Only clicks inside the settings app count. eventText is matched by substring,
                // while the list is matched by whole-entry equality, so a list entry must equal
                // the users or accounts text exactly.
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    if (service.sourcePackageName.equals(service.settingPackageName, true)) {
                        blockSettingsAction = service.eventText.contains(service.sStr.usersText) ||
                                service.eventText.contains(service.sStr.accountsText) ||
                                service.eventListText.contains(service.sStr.usersText) ||
                                service.eventListText.contains(service.sStr.accountsText)
                    }
                }

                if (blockSettingsAction) {
                    // Play Store build sends the e-mail instead of showing the block screen
                    if (service.isForPlayStoreBuild) {
                        // The Play Store build returns here, so none of the later steps run for
                        // this event; the other build shows the block screen and carries on.
                        service.sendPreventUninstallEmailIfNotSent()
                        return
                    } else {
                        service.preventUninstallBlockScreenView(service.isForPlayStoreBuild, service.sourcePackageName, 17)
                    }
                }

                // Scan for uninstall events
                if (!service.sourcePackageName.equals(service.applicationPackageName, true)) {
                    for (textPiece in service.eventListText) {
                        if (textPiece != null) {
                            val trimmedText = textPiece.trim { it <= ' ' }
                            // A piece matches if it contains the app name ignoring case or is
                            // exactly "Blocker" ignoring case.
                            var matchFound = trimmedText.contains(service.sStr.appName, true) ||
                                    trimmedText.equals("Blocker", true)

                            if (!matchFound) {
                                // Second chance for pieces that mention the app with the word
                                // subscription. If the app name does not occur in it, "Cancel
                                // Blocker subscription" matches only here, since it is not exactly
                                // "Blocker" but contains "Blocker" and "subscription". The
                                // "Blocker" test in this check is case-sensitive.
                                matchFound = (trimmedText.contains("Blocker") || trimmedText.contains(service.sStr.appName, true)) &&
                                        trimmedText.lowercase(Locale.getDefault()).contains("subscription")
                            }

                            if (!matchFound) {
                                // Pieces that did not match still go on to the uninstall check
                                // when they contain the battery text or equal the Play Store text
                                // ignoring case; all others move to the next piece.
                                if (!trimmedText.contains(service.sStr.batteryText) &&
                                    !trimmedText.equals(service.sStr.playStore, true)) {
                                    continue
                                }
                                // fall through to check for uninstall
                            }

                            // Evaluated once per surviving piece, so one event can launch
                            // uninstallRemoval several times, once for each piece that passes.
                            val checkUninstall = service.checkForUninstall(
                                event.eventType,
                                trimmedText,
                                service.sourcePackageName,
                                service.sourceContentDesc
                            )

                            if (checkUninstall) {
                                service.mainCoroutineScope.launch {
                                    uninstallRemoval(service)
                                }
                            }
                        }
                    }
                }
            }

            // 6.4 Shorts / Split Screen blocks
            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockYoutubeShorts) {
                var targetPackage = service.sourcePackageName
                // Falls back to the event package when the root node gave no source package, for
                // example because there was no root node on the first event.
                if (targetPackage.length == 0) {
                    targetPackage = service.eventPackageName
                }

                // Only the two listed YouTube package names trigger the shorts check; the URL
                // comes from service state, not from this event.
                if (targetPackage.equals("com.google.android.youtube", true) ||
                    targetPackage.equals("app.rvx.android.youtube", true)) {
                    service.blockYoutubeShorts(service.currentEventUrl, targetPackage)
                }
            }

            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockSplitScreenEnabled) {
                val eventType = event.eventType
                // Split screen is only checked for window content, windows and window state
                // changes; click, focus and text events skip it.
                if (eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED || eventType == AccessibilityEvent.TYPE_WINDOWS_CHANGED || eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                    val windows = service.windows
                    val isSplitScreen = com.obmefen.blocker.utils.AccessibilityServiceUtils.inSplitScreenMode(windows)
                    if (isSplitScreen) {
                        // As in the settings click check, the Play Store build sends the e-mail
                        // and returns, skipping all later steps.
                        if (service.isForPlayStoreBuild) {
                            service.sendPreventUninstallEmailIfNotSent()
                            return
                        } else {
                            service.pullSplitScreenView()
                        }
                    }
                }
            }

            // 6.5 Ultra Power Saving mode
            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockUltraPowerMode) {
                // Only these two system UI packages are inspected for the power-saving pane.
                val isSystemUI = service.sourcePackageName.equals("com.android.systemui", true) ||
                        service.sourcePackageName.equals("com.vivo.upslide", true)

                if (isSystemUI) {
                    // This tests the CONTENT_CHANGE_TYPE_PANE_APPEARED (16) bit, so a combined
                    // mask such as 16 | 1 = 17 also matches.
                    val isPaneAppeared = (contentChangeTypes and AccessibilityEvent.CONTENT_CHANGE_TYPE_PANE_APPEARED) != 0

                    if (isPaneAppeared) {
                        // When the root node or its view id is null, the nullable equals returns
                        // false, so the check below still goes ahead.
                        val rootViewId = service.rootNode?.viewIdResourceName
                        if (!rootViewId.equals("android:id/message_text", true)) {
                            try {
                                // If the scan throws, ultraPowerSavingTextFound keeps whatever
                                // value it already had, which the next check then reads.
                                service.getUltraSavingPowerText(service.rootNode)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (service.ultraPowerSavingTextFound) {
                                service.mainCoroutineScope.launch {
                                    ultraPowerSavingNotice(service)
                                }
                            }
                        }
                    }
                }
            }

            // 6.6 Newly installed apps
            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockNewlyInstalledApps) {
                // The list is filled lazily the first time it is needed while empty; the browsers
                // and VPN steps below use the same pattern.
                if (com.obmefen.blocker.utils.AccessibilityServiceUtils.blockNewlyInstalledAppsList.isEmpty()) {
                    com.obmefen.blocker.utils.AccessibilityServiceUtils.addBlockNewlyInstalledApps()
                }

                // Launches the prompt for any launchable app other than this app and system UI, on
                // every such event; the prompt coroutine does not run inline.
                if (!service.applicationPackageName.equals(service.sourcePackageName, true) &&
                    com.obmefen.blocker.utils.AccessibilityServiceUtils.allLaunchableAppsList.contains(service.sourcePackageName) &&
                    !service.sourcePackageName.equals("com.android.systemui", true)) {

                    service.defaultCoroutineScope.launch {
                        launchableAppPrompt(service)
                    }
                }
            }

            // 6.7 Newly installed browsers
            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockNewlyInstalledBrowsers &&
                !com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockNewlyInstalledApps) {

                if (com.obmefen.blocker.utils.AccessibilityServiceUtils.blockNewlyInstalledBrowsersList.isEmpty()) {
                    com.obmefen.blocker.utils.AccessibilityServiceUtils.addBlockNewlyInstalledBrowsers(true)
                }

                val browserList = com.obmefen.blocker.utils.AccessibilityServiceUtils.blockNewlyInstalledBrowsersList
                // A package missing from the map counts as false, so it gets the prompt as well.
                // Example: a browser mapped to true is skipped, while an unmapped package,
                // including an empty one, is prompted.
                val isAllowed = browserList.getOrDefault(service.sourcePackageName, false)

                if (!isAllowed) {
                    service.defaultCoroutineScope.launch {
                        newlyInstalledBrowserPrompt(service)
                    }
                }
            }

            // 6.8 VPN checks
            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockVPNOverrideByOtherAppsOn) {
                if (com.obmefen.blocker.utils.AccessibilityServiceUtils.blockVPNOverrideByOtherAppsList.isEmpty()) {
                    com.obmefen.blocker.utils.AccessibilityServiceUtils.addBlockVpnApps()
                }

                val vpnOverrideList = com.obmefen.blocker.utils.AccessibilityServiceUtils.blockVPNOverrideByOtherAppsList
                // Each package is classified once. Known with true launches the block, known with
                // false does nothing, and an unknown package is checked with isAppVPN and stored.
                if (vpnOverrideList.containsKey(service.sourcePackageName)) {
                    val isBlocked = vpnOverrideList.getOrDefault(service.sourcePackageName, false)
                    if (isBlocked) {
                        service.mainCoroutineScope.launch {
                            vpnOverrideBlock(service)
                        }
                    }
                } else {
                    val isVpn = AppPackageUtils.isAppVPN(service.sourcePackageName)
                    if (isVpn) {
                        // Storing true means later events from this package take the block path
                        // above instead of vpnAppDetected.
                        vpnOverrideList.put(service.sourcePackageName, true)
                        service.mainCoroutineScope.launch {
                            vpnAppDetected(service)
                        }
                    } else {
                        val isContained = vpnOverrideList.containsKey(service.sourcePackageName)
                        if (!isContained) {
                            // Non-VPN packages are recorded as false so isAppVPN is not called for
                            // them again.
                            vpnOverrideList.put(service.sourcePackageName, false)
                        }
                    }
                }
            }

            // 6.9 Telegram Search block
            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockSearchOnTele &&
                service.sourcePackageName.equals("org.telegram.messenger", true) &&
                service.sourceClassName.equals("android.widget.EditText", true)) {

                // Nothing more to do while the contact picker is open
                if (service.isContactPicker(service.rootNode)) {
                    BlockInAppBrowserHelper.TAG
                    return
                }

                val searchTeleStr = service.sStr.searchTele.lowercase(Locale.ROOT)
                val contentDescNormalized = service.sourceContentDesc.lowercase(Locale.ROOT)

                var isMatched = contentDescNormalized.contains(searchTeleStr, true)

                if (!isMatched) {
                    val contentDesc = service.sourceContentDesc.lowercase(Locale.ROOT)
                    isMatched = contentDesc.contains(searchTeleStr, true)
                }

                // If contentDesc is blank, check the normalized source text
                if (service.sourceContentDesc.isBlank()) {
                    // With a blank description the whole source text must equal the search string,
                    // not just contain it.
                    val text = service.sourceText.lowercase(Locale.ROOT)
                    isMatched = isMatched || text.equals(searchTeleStr, true)
                }

                if (isMatched) {
                    // Clicks, focus changes and text edits on the matched field all pull the same
                    // block view; each branch first returns if the contact picker has appeared
                    // since the earlier check.
                    when (event.eventType) {
                        // Other event types never trigger the block.
                        AccessibilityEvent.TYPE_VIEW_CLICKED, AccessibilityEvent.TYPE_VIEW_FOCUSED -> {
                            if (service.isContactPicker(service.rootNode)) {
                                BlockInAppBrowserHelper.TAG
                                return
                            }
                            BlockInAppBrowserHelper.TAG
                            service.pullViewTelegramSearchBlock()
                        }
                        AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED -> {
                            if (service.isContactPicker(service.rootNode)) {
                                BlockInAppBrowserHelper.TAG
                                return
                            }
                            BlockInAppBrowserHelper.TAG
                            service.pullViewTelegramSearchBlock()
                        }
                    }
                }
            }

            // 6.10 Samsung Maintenance & Facebook/Whatsapp Blocks
            try {
                // The manufacturer is compared ignoring case against the service constant.
                if (Build.MANUFACTURER.equals(service.SAMSUNG_PHONE_MANUFACTURE, true)) {
                    service.blockMaintenanceModeOnSamsung()
                }

                if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockFacebookSearch) {
                    service.processFacebookSearchBlock(event.eventType)
                }

                if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockWhatsappChannels) {
                    service.processWhatsappChannel()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 6.11 Invoke Youtube search block and Incognito check
            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockYoutubeSearch) {
                // Unlike the wrapped calls around it, these two have no own try, so an exception
                // here ends the whole run.
                service.processYoutubeSearchBlock()
            }

            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockYoutubeIncognitoEnabled) {
                service.processYoutubeIncognitoBlock()
            }

            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockSearchOnInsta) {
                try {
                    service.blockSearchOnInstagram()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Runs even when blockSearchOnInstagram threw just above, since that call has its
                // own catch.
                val hasSurfaced = service.processInstaSearchEvent()
                if (hasSurfaced) {
                    service.mainCoroutineScope.launch {
                        instaSearchBlock(service)
                    }
                }
            }

            // 6.12 Block In-App Browsers
            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserList.contains(service.sourcePackageName)) {

                // blockInAppBrowserFirstPackage records the last listed, launchable non-browser
                // app, leaving out settings, the launcher, the two search apps and system UI.
                if (!com.obmefen.blocker.utils.AccessibilityServiceUtils.browserList.contains(service.sourcePackageName) &&
                    !com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserFirstPackage.equals(service.sourcePackageName, true) &&
                    !service.sourcePackageName.equals(service.settingPackageName, true) &&
                    !service.sourcePackageName.equals(service.launcherPackageName, true) &&
                    com.obmefen.blocker.utils.AccessibilityServiceUtils.allLaunchableAppsList.contains(service.sourcePackageName) &&
                    !service.sourcePackageName.equals("com.google.android.googlequicksearchbox", true) &&
                    !service.sourcePackageName.equals("com.google.android.apps.searchlite", true) &&
                    !service.sourcePackageName.equals("com.android.systemui", true)) {

                    com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserFirstPackage = service.sourcePackageName
                }

                // Moving to any other non-browser package other than system UI clears both
                // recorded packages, so the pair only survives a direct hop from the recorded app
                // to a browser.
                if (!com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserFirstPackage.equals(service.sourcePackageName, true) &&
                    !com.obmefen.blocker.utils.AccessibilityServiceUtils.browserList.contains(service.sourcePackageName) &&
                    !service.sourcePackageName.equals("com.android.systemui", true)) {

                    com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserFirstPackage = ""
                    com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserSecondPackage = ""
                }

                // Double browser environment
                if (com.obmefen.blocker.utils.AccessibilityServiceUtils.allLaunchableAppsList.contains(com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserFirstPackage) &&
                    com.obmefen.blocker.utils.AccessibilityServiceUtils.allLaunchableAppsList.contains(service.sourcePackageName) &&
                    com.obmefen.blocker.utils.AccessibilityServiceUtils.browserList.contains(service.sourcePackageName) &&
                    !com.obmefen.blocker.utils.AccessibilityServiceUtils.browserList.contains(com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserFirstPackage)) {

                    com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserSecondPackage = service.sourcePackageName
                }

                // Checked on the same event that set the second package. Example: app A is
                // recorded as first, then browser B, also in the list, sends an event. B is stored
                // as second and, since A is not a browser, settings or launcher, both are cleared
                // and browserSecondPackageReset is launched.
                if (com.obmefen.blocker.utils.AccessibilityServiceUtils.browserList.contains(com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserSecondPackage) &&
                    !com.obmefen.blocker.utils.AccessibilityServiceUtils.browserList.contains(com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserFirstPackage) &&
                    !com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserFirstPackage.equals("", true) &&
                    !com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserSecondPackage.equals("", true) &&
                    !com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserFirstPackage.equals(service.settingPackageName, true) &&
                    !com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserFirstPackage.equals(service.launcherPackageName, true)) {

                    com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserFirstPackage = ""
                    com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserSecondPackage = ""

                    service.mainCoroutineScope.launch {
                        browserSecondPackageReset(service)
                    }
                }

                // Inspect the root node's package and the class of the view that sent the event
                if (service.rootNode != null) {
                    // Here the package comes from the root node, while the class name comes from
                    // the source view, so the two can describe different windows.
                    val packageCharSequence = service.rootNode?.packageName
                    val packageName = packageCharSequence?.toString() ?: ""

                    val className = service.sourceClassName

                    // Both calls run synchronously on this thread, one for each of the two named
                    // packages.
                    if (com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserList.contains(service.sourcePackageName) &&
                        packageName == "jp.naver.line.android") {
                        service.lineAppBrowserIssue()
                    }
                    if (com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserList.contains(service.sourcePackageName) &&
                        packageName == "com.snaptube.premium") {
                        service.snaptubeInAppBrowserIssue()
                    }

                    // A WebView inside a non-browser, non-settings, non-launcher app clears
                    // the pair and is blocked. LINE is left to lineAppBrowserIssue above.
                    if (!com.obmefen.blocker.utils.AccessibilityServiceUtils.browserList.contains(packageName) &&
                        !packageName.equals(service.settingPackageName, true) &&
                        !packageName.equals(service.launcherPackageName, true) &&
                        className.equals("android.webkit.WebView", true)) {

                        com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserFirstPackage = ""
                        com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserSecondPackage = ""

                        // Both packages are still cleared for LINE, but the block is launched only
                        // for other packages.
                        if (packageName != "jp.naver.line.android") {
                            service.mainCoroutineScope.launch {
                                webViewLineBlock(service, packageName)
                            }
                        }
                    }
                }

            } else {
                // Launched for every event whose source package is not in blockInAppBrowserList.
                service.mainCoroutineScope.launch {
                    inAppBrowserPrompt(service)
                }

                if (!com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserList.contains(service.sourcePackageName)) {
                    if (service.sourcePackageName == "jp.naver.line.android") {
                        // Runs synchronously, unlike the prompt launched above.
                        service.inAppDialog()
                    }
                }

                // For unlisted packages, a WebView source in any app outside browsers, settings,
                // launcher and the ignore list clears the recorded pair.
                if (!com.obmefen.blocker.utils.AccessibilityServiceUtils.browserList.contains(service.sourcePackageName) &&
                    !service.sourcePackageName.equals(service.settingPackageName, true) &&
                    !service.sourcePackageName.equals(service.launcherPackageName, true) &&
                    !com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppIgnoreList.contains(service.sourcePackageName)) {

                    if (service.sourceClassName.equals("android.webkit.WebView", true)) {
                        com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserFirstPackage = ""
                        com.obmefen.blocker.utils.AccessibilityServiceUtils.blockInAppBrowserSecondPackage = ""

                        // The block is skipped for LINE and once in-app browsing has been disabled
                        // from the dialog.
                        if (service.sourcePackageName != "jp.naver.line.android" &&
                            !com.obmefen.blocker.utils.AccessibilityServiceUtils.isInAppBrowsingDisabledFromDialog) {

                            service.mainCoroutineScope.launch {
                                inAppDialogBlock(service)
                            }
                        }
                    }
                }
            }

            // 6.13 Instagram / Facebook reels block
            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockInstaAndFacebookReels) {
                val lowercaseUrl = service.sourceText.lowercase(Locale.ROOT)
                if (lowercaseUrl.contains("instagram.com/reel")) {
                    service.mainCoroutineScope.launch {
                        instaReelsUrl(service)
                    }
                }

                // Needs the whole source text to be "Reels", ignoring case, and the source to be a
                // known browser.
                if (service.sourceText.equals("Reels", true) &&
                    com.obmefen.blocker.utils.AccessibilityServiceUtils.browserList.contains(service.sourcePackageName)) {
                    service.mainCoroutineScope.launch {
                        reelsTextBlock(service)
                    }
                }

                if (service.sourcePackageName.equals("com.facebook.katana", true)) {
                    val desc = event.contentDescription
                    // Only clicks count, and "Watch" is matched case-sensitively inside the
                    // event's own description, not the source view's.
                    if (desc != null && event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                        val descStr = desc.toString()
                        if (descStr.contains("Watch")) {
                            service.mainCoroutineScope.launch {
                                facebookWatchBlock(service)
                            }
                        }
                    }
                }

                // Called whenever reels blocking is on, whether or not any check above fired.
                service.blockInstaReels()
            }

            // 6.14 Twitter search block
            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockTwitterSearch) {
                try {
                    service.blockTwitterSearch()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // This uses the event's class name, not the source view's, and needs both "X" and
                // the localized explore string from resources in the source text.
                if (com.obmefen.blocker.utils.AccessibilityServiceUtils.browserList.contains(service.sourcePackageName) &&
                    service.eventClassName.equals("android.webkit.WebView", true) &&
                    com.obmefen.blocker.utils.AccessibilityServiceUtils.containsIgnoreCase(service.sourceText, "X") &&
                    com.obmefen.blocker.utils.AccessibilityServiceUtils.containsIgnoreCase(service.sourceText, service.getString(R.string.explore_text))
                ) {
                    service.mainCoroutineScope.launch {
                        exploreTextBlock(service)
                    }
                }
            }

            // 6.15 Snapchat search block
            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockSnapChatSearch) {
                try {
                    service.blockSnapSearch()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 6.16 Snapchat story block
            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockSnapChatStories) {
                // Unlike the search block above, this call has no own try, so an exception here
                // ends the run.
                service.blockSnapStories()
            }

            // 6.17 Phone settings / launcher keyword block
            if (service.sourcePackageName == service.settingPackageName ||
                com.obmefen.blocker.utils.AccessibilityServiceUtils.launcherAppsList.contains(service.sourcePackageName)) {

                // Runs on every event from the settings app or a listed launcher.
                service.processPhoneSettingsKeyWords()

                // Keyword blocking reacts only to clicks and context clicks.
                val isClickEvent = event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED || event.eventType == AccessibilityEvent.TYPE_VIEW_CONTEXT_CLICKED
                if (isClickEvent) {
                    for (textPiece in service.eventListText) {
                        if (textPiece == null) continue
                        // Each non-null text piece is checked on its own, so one event can show
                        // the keyword block screen once per matching piece.
                        val shouldBlockViewId = com.obmefen.blocker.utils.AccessibilityServiceUtils.blockKeyWordWithViewId(textPiece)
                        if (shouldBlockViewId) {
                            service.keyWordFoundBlockScreen(textPiece)
                        }
                    }

                    // eventText is checked separately from the pieces above.
                    val checkText = com.obmefen.blocker.utils.AccessibilityServiceUtils.blockKeyWordWithViewId(service.eventText)
                    if (checkText) {
                        service.keyWordFoundBlockScreen(service.eventText)
                    }
                }
            }

            // 6.18 AI Blocker invoke block
            if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockWithAIBlockingEnabled) {
                val isAIInternalComplete = com.obmefen.blocker.utils.AccessibilityServiceUtils.isAIProcessingFinished

                // On releases before Android 11 AI blocking is switched off for
                // good, not just skipped for this event.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val isWhitelisted = com.obmefen.blocker.utils.AccessibilityServiceUtils.whiteList.contains(service.sourcePackageName)
                    val isSystemUi = service.sourcePackageName == "com.android.systemui"
                    val isIgnored = com.obmefen.blocker.utils.AccessibilityServiceUtils.ignoreApps.contains(service.sourcePackageName)

                    // The scan is skipped for whitelisted, ignored and system UI packages. The
                    // stuck flag is reset before the scan so a stale flag cannot hold it back, and
                    // the heartbeat is set up after it.
                    if (!isWhitelisted && !isSystemUi && !isIgnored) {
                        service.resetAiFlagIfStuck()
                        service.runAiScan(service.sourcePackageName, service.sourceClassName, service.currentEventUrl)
                        service.ensureAiHeartbeat(service.sourcePackageName, service.sourceClassName, service.currentEventUrl)
                    }
                } else {
                    // Turning the flag off here stops this step on later events, but
                    // monitorIncognitoMenu below still runs once on this one.
                    com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockWithAIBlockingEnabled = false
                }

                service.monitorIncognitoMenu()
            }

            // 6.19 AppBlockingManager / Block Rules algorithms

            val hasProtection = com.obmefen.blocker.utils.AccessibilityServiceUtils.isMainSwitchEnabled ||
                            com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockerEnabled ||
                            com.obmefen.blocker.utils.AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled

            // Rule-based blocking needs at least one of the three switches; with all three off,
            // none of the rule, text or per-app processing below runs.
            if (hasProtection) {
                val containsEventPackage = service.appBlockingManager.blockRulesMap.containsKey(service.eventPackageName)

                // The order differs from the one used for the foreground package. The event
                // package is used if it has a rule, or if it is non-empty and not a browser;
                // otherwise the source package. Example: a browser event without a rule falls back
                // to the source package.
                val effectivePackage = if (containsEventPackage) {
                    service.eventPackageName
                } else {
                    if (service.eventPackageName.length > 0 && !com.obmefen.blocker.utils.AccessibilityServiceUtils.browserList.contains(service.eventPackageName)) {
                        service.eventPackageName
                    } else {
                        service.sourcePackageName
                    }
                }

                val eventTypeForRules = event.eventType
                val isWhitelisted = service.appBlockingManager.isAppInWhiteList(effectivePackage)
                val isSamePackage = effectivePackage.equals(service.applicationPackageName, true)
                val rule = service.appBlockingManager.blockRulesMap.get(effectivePackage)

                // This app and whitelisted packages are never blocked by the rules below.
                if (!isWhitelisted && !isSamePackage) {
                    // A null replacedApps counts as not replaced. Returning after launching the
                    // block skips the text checks and every later step.
                    if (service.replacedApps?.isReplaced(effectivePackage) == true) {
                        service.mainCoroutineScope.launch {
                            replacedAppBlock(effectivePackage, service)
                        }
                        return
                    }

                    // A block needs the apps-and-websites switch and an existing rule. A non-null
                    // result from shouldBlockApp launches the block and returns; a null result
                    // lets the text checks run.
                    if (com.obmefen.blocker.utils.AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled && rule != null) {
                        val shouldBlock = service.appBlockingManager.shouldBlockApp(effectivePackage, true)
                        if (shouldBlock != null) {
                            val type = shouldBlock.blockingType
                            service.mainCoroutineScope.launch {
                                appListBlock(effectivePackage, shouldBlock, service)
                            }
                            return
                        }
                    }
                }

                // While the keyboard is in front, evaluate against the last foreground app
                var effectivePackageForText: String? = null
                if (service.lastForegroundPackage.length > 0) {
                    // While the input method is the source, the whitelist check uses the last
                    // foreground app instead, since keyboard events carry the keyboard's package.
                    // This value is used only for that whitelist check.
                    if (service.sourcePackageName == service.inputMethodPackage) {
                        effectivePackageForText = service.lastForegroundPackage
                    }
                }
                if (effectivePackageForText == null) {
                    effectivePackageForText = service.sourcePackageName
                }

                // processBlockPAlgorithm evaluation on click events
                val isClickEvent = event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED || event.eventType == AccessibilityEvent.TYPE_VIEW_CONTEXT_CLICKED

                if (isClickEvent) {
                    // Text is only analysed for launchable apps outside the call, SMS, e-mail and
                    // contacts list.
                    if (com.obmefen.blocker.utils.AccessibilityServiceUtils.allLaunchableAppsList.contains(service.sourcePackageName) &&
                        !com.obmefen.blocker.utils.AccessibilityServiceUtils.callSmsEmailContactAppsList.contains(service.sourcePackageName)) {

                        if (!service.appBlockingManager.isAppInWhiteList(effectivePackageForText)) {
                            // The first check uses the event text with the main or blocker switch;
                            // the second uses the source view text with only the blocker switch.
                            // Both run and can each launch their own alert for the same click.
                            val resOne = service.appBlockingManager.processBlockPAlgorithm(
                                service.eventText,
                                com.obmefen.blocker.utils.AccessibilityServiceUtils.isMainSwitchEnabled || com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockerEnabled,
                                com.obmefen.blocker.utils.AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled
                            )

                            if (resOne.blockIt) {
                                service.mainCoroutineScope.launch {
                                    blockResultAlertOne(service, resOne)
                                }
                            }

                            val resTwo = service.appBlockingManager.processBlockPAlgorithm(
                                service.sourceText,
                                com.obmefen.blocker.utils.AccessibilityServiceUtils.isBlockerEnabled,
                                com.obmefen.blocker.utils.AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled
                            )

                            if (resTwo.blockIt) {
                                service.mainCoroutineScope.launch {
                                    blockResultAlertTwo(service, resTwo)
                                }
                            }
                        }
                    }
                }

                // Notification events are excluded. Only browser events
                // reach processEventSource.
                if (event.eventType != AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED && com.obmefen.blocker.utils.AccessibilityServiceUtils.browserList.contains(service.sourcePackageName)) {
                    service.processEventSource(event.eventType)
                }

                // These run in sequence inside one try, so an exception in one skips the ones
                // after it but still reaches the root refresh.
                try {
                    service.processTwitterSearch()
                    service.processRedditEvents()
                    service.findSubreddits()
                    service.processYoutubeEvents()
                    service.processInstaEvents()
                    service.processYoutubeChannelNameEvent()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Refresh the cached root node
            service.rootNode?.refresh()
        } catch (e: Exception) {
            // Any exception from the steps above lands here and is only printed; the root node
            // refresh is then skipped, just as it is after any early return.
            e.printStackTrace()
        }
    }
}
