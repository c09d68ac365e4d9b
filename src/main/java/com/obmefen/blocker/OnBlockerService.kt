/*
 * Bridges settings code and the accessibility service's shared state in AccessibilityServiceUtils,
 * with everything in the companion. Most members forward one flag into that object and return at
 * once; no flag change wakes the service, so a flag takes effect the next time the service reads
 * it. Block-list and whitelist edits are followed by onListsChanged on the running service, if
 * there is one. The settings-keyword methods instead rebuild their cache directly. Four flags are
 * kept in this companion rather than in AccessibilityServiceUtils, so code must read them here.
 */
package com.obmefen.blocker

import com.obmefen.blocker.service.MyAccessibilityService
import com.obmefen.blocker.utils.AccessibilityServiceUtils

/**
 * How the screens tell the running accessibility service that a setting or a list changed. Flags
 * go straight to the service's shared state; a list change puts the item on or off the service's
 * list and makes the running service rebuild what it matches against (and reload its app rules).
 */
class OnBlockerService {
    companion object {
        /**
         * Getter and setter go straight to AccessibilityServiceUtils, so a read always shows the
         * service's current value rather than a copy kept here.
         */
        var isInAppBrowsingDisabledFromDialog: Boolean
            get() = AccessibilityServiceUtils.isInAppBrowsingDisabledFromDialog
            set(value) { AccessibilityServiceUtils.isInAppBrowsingDisabledFromDialog = value }

        /**
         * Without this JvmName the property's setter would get the JVM name
         * setAppsAndWebsiteBlockEnabled, clashing with the function of that name below; both paths
         * write the same field. The same holds for the three properties that follow and their set
         * functions.
         */
        @set:JvmName("setAppsAndWebsiteBlockEnabledValue")
        var appsAndWebsiteBlockEnabled: Boolean
            get() = AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled
            set(value) { AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled = value }

        @set:JvmName("setBlockSnapchatSearchValue")
        var blockSnapchatSearch: Boolean
            get() = AccessibilityServiceUtils.isBlockSnapChatSearch
            set(value) { AccessibilityServiceUtils.isBlockSnapChatSearch = value }

        @set:JvmName("setBlockSnapchatStoriesValue")
        var blockSnapchatStories: Boolean
            get() = AccessibilityServiceUtils.isBlockSnapChatStories
            set(value) { AccessibilityServiceUtils.isBlockSnapChatStories = value }

        @set:JvmName("setBlockWhatsappChannelsValue")
        var blockWhatsappChannels: Boolean
            get() = AccessibilityServiceUtils.isBlockWhatsappChannels
            set(value) { AccessibilityServiceUtils.isBlockWhatsappChannels = value }

        /**
         * These four start false in each new process and are written only by
         * setBlockNotificationPanel, setVpnEnabled, setSubscriptionStatusChanged and
         * setTempBlockEnable.
         */
        var blockNotificationPanelOn = false
        var vpnOn = false
        var subscriptionChanged = false
        var tempBlockOn = false

        fun setMainSwitchBlocker(value: Boolean) { AccessibilityServiceUtils.isMainSwitchEnabled = value }
        fun setIsUnsupportedBrowsersEnabled(value: Boolean) { AccessibilityServiceUtils.isBlockUnsupportedBrowsers = value }
        fun setBlockUltraPowerMode(value: Boolean) { AccessibilityServiceUtils.isBlockUltraPowerMode = value }
        fun setPasswordProtectionEnabled(value: Boolean) { AccessibilityServiceUtils.isPasswordProtectionEnabled = value }
        fun setIsAiBlockingEnabled(value: Boolean) { AccessibilityServiceUtils.isBlockWithAIBlockingEnabled = value }
        fun setSemiNudeWithAiBlockingEnabled(value: Boolean) { AccessibilityServiceUtils.isBlockSemiNudeBlockingEnabled = value }
        fun setBlockerEnabled(value: Boolean) { AccessibilityServiceUtils.isBlockerEnabled = value }
        fun setAppsAndWebsiteBlockEnabled(value: Boolean) { AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled = value }
        fun setPreventUninstallEnabled(value: Boolean) { AccessibilityServiceUtils.isPreventUninstallEnabled = value }
        fun setBlockFacebookSearch(value: Boolean) { AccessibilityServiceUtils.isBlockFacebookSearch = value }
        fun setBlockGamblingSites(value: Boolean) { AccessibilityServiceUtils.isBlockGamblingSites = value }
        fun setBlockSocialMediaSites(value: Boolean) { AccessibilityServiceUtils.isBlockSocialMediaSites = value }
        fun setBlockInstaAndFacebookReels(value: Boolean) { AccessibilityServiceUtils.isBlockInstaAndFacebookReels = value }
        fun setBlockSearchInInsta(value: Boolean) { AccessibilityServiceUtils.isBlockSearchOnInsta = value }
        fun setBlockTeleSearch(value: Boolean) { AccessibilityServiceUtils.isBlockSearchOnTele = value }
        fun setBlockTwitterSearch(value: Boolean) { AccessibilityServiceUtils.isBlockTwitterSearch = value }
        fun setBlockSnapchatSearch(value: Boolean) { AccessibilityServiceUtils.isBlockSnapChatSearch = value }
        fun setBlockSnapchatStories(value: Boolean) { AccessibilityServiceUtils.isBlockSnapChatStories = value }
        fun setBlockWhatsappChannels(value: Boolean) { AccessibilityServiceUtils.isBlockWhatsappChannels = value }
        fun setBlockYoutubeShorts(value: Boolean) { AccessibilityServiceUtils.isBlockYoutubeShorts = value }
        fun setBlockYoutubeSearch(value: Boolean) { AccessibilityServiceUtils.isBlockYoutubeSearch = value }
        fun setBlockYoutubeIncognitoMode(value: Boolean) { AccessibilityServiceUtils.isBlockYoutubeIncognitoEnabled = value }
        fun setBlockSplitScreenEnabled(value: Boolean) { AccessibilityServiceUtils.isBlockSplitScreenEnabled = value }
        fun setBlockRestartOfPhone(value: Boolean) { AccessibilityServiceUtils.isBlockRestartEnabled = value }
        fun setBlockNotificationPanel(value: Boolean) { blockNotificationPanelOn = value }
        fun setVpnEnabled(value: Boolean) { vpnOn = value }
        fun setSubscriptionStatusChanged(value: Boolean) { subscriptionChanged = value }
        fun setTempBlockEnable(value: Boolean) { tempBlockOn = value }

        /**
         * The list is cleared first, so nothing from an earlier call survives. appList is copied
         * only when value is true, but a non-empty packageName is added either way: with value
         * false, appList [a, b] and packageName c, the flag is false and the list holds only c.
         */
        fun setBlockNewlyInstalledApps(value: Boolean, appList: List<String>, packageName: String) {
            AccessibilityServiceUtils.isBlockNewlyInstalledApps = value
            AccessibilityServiceUtils.blockNewlyInstalledAppsList.clear()
            if (value) AccessibilityServiceUtils.blockNewlyInstalledAppsList.addAll(appList)
            if (packageName.isNotEmpty()) AccessibilityServiceUtils.blockNewlyInstalledAppsList.add(packageName)
        }

        /**
         * Same rule as setBlockNewlyInstalledApps, with a map: browsers are copied only when value
         * is true, and a non-empty packageName is put last, so browsers {x: false} with
         * packageName x ends as {x: true}.
         */
        fun setBlockNewlyInstalledBrowsers(value: Boolean, browsers: Map<String, Boolean>, packageName: String) {
            AccessibilityServiceUtils.isBlockNewlyInstalledBrowsers = value
            AccessibilityServiceUtils.blockNewlyInstalledBrowsersList.clear()
            if (value) AccessibilityServiceUtils.blockNewlyInstalledBrowsersList.putAll(browsers)
            if (packageName.isNotEmpty()) AccessibilityServiceUtils.blockNewlyInstalledBrowsersList[packageName] = true
        }

        /**
         * No package argument here: turning the flag off leaves the map empty, and turning it on
         * replaces the whole map with vpnApps.
         */
        fun setBlockVPNOverideByOtherApps(value: Boolean, vpnApps: Map<String, Boolean>) {
            AccessibilityServiceUtils.isBlockVPNOverrideByOtherAppsOn = value
            AccessibilityServiceUtils.blockVPNOverrideByOtherAppsList.clear()
            if (value) AccessibilityServiceUtils.blockVPNOverrideByOtherAppsList.putAll(vpnApps)
        }

        /** Adds the app to (false) or takes it off (true) the in-app-browser block list. */
        fun setBlockInAppBrowser(packageName: String, isRemoved: Boolean) {
            // Only the list is edited and no rebuild is requested; removing a package that is not
            // on the list changes nothing.
            if (isRemoved) AccessibilityServiceUtils.blockInAppBrowserList.remove(packageName)
            else AccessibilityServiceUtils.blockInAppBrowserList.add(packageName)
        }

        /** A non-synced app was added to (true) or taken off (false) the block list. */
        fun setAppAddedOrRemoveToSyncList(isAdded: Boolean, packageName: String) {
            if (isAdded) AccessibilityServiceUtils.blockList.add(packageName)
            else AccessibilityServiceUtils.blockList.remove(packageName)
            // Always reports the block list as changed, whichever way the package went. INSTANCE
            // is null while the service is not running; the list edit above is still kept and only
            // this call is skipped.
            MyAccessibilityService.INSTANCE?.onListsChanged(true)
        }

        /** An item was stored in the block list (true) or the whitelist (false). */
        fun dataAdded(isBlockList: Boolean, item: String, isApp: Boolean, isSynced: Boolean) {
            if (isBlockList) AccessibilityServiceUtils.blockList.add(item)
            else AccessibilityServiceUtils.whiteList.add(item)
            // isBlockList tells the running service which of the two lists changed; with no
            // service running only the edit above takes effect.
            MyAccessibilityService.INSTANCE?.onListsChanged(isBlockList)
        }

        /** An item was deleted from the block list (true) or the whitelist (false). */
        fun dataRemoved(isBlockList: Boolean, item: String, isApp: Boolean) {
            if (isBlockList) AccessibilityServiceUtils.blockList.remove(item)
            else AccessibilityServiceUtils.whiteList.remove(item)
            // Mirror of dataAdded: the item is removed first, so a running service rebuilds from
            // the list without it.
            MyAccessibilityService.INSTANCE?.onListsChanged(isBlockList)
        }

        fun onSettingsAddData(keyword: String) {
            // Keywords are stored lowercased so adding and removing match regardless of case:
            // adding "News" stores news, and removing "NEWS" removes that same entry.
            AccessibilityServiceUtils.settingsKeyWordList.add(keyword.lowercase())
            // The cache is rebuilt through AccessibilityServiceUtils itself, not through the
            // service instance, so it follows the list after every change even while the service
            // is not running.
            AccessibilityServiceUtils.rebuildSettingsKeywordsCache()
        }

        fun onSettingsRemovedData(keyword: String) {
            AccessibilityServiceUtils.settingsKeyWordList.remove(keyword.lowercase())
            // Rebuilt after each removal as after each addition, so the removed keyword leaves the
            // cache too.
            AccessibilityServiceUtils.rebuildSettingsKeywordsCache()
        }
    }
}
