// Interim (branch launch, extended on branch dashboard): the service's static flags that
// AppPreferenceUseCase and the dashboard set. The real OnBlockerService (blocking part) replaces
// this file at merge; every setter below is one the dashboard/VPN code calls on it.
package com.obmefen.blocker

import java.util.concurrent.ConcurrentHashMap

class OnBlockerService {
    companion object {
        var mainSwitchBlockerOn = false
        var unsupportedBrowsersEnabled = false
        var isInAppBrowsingDisabledFromDialog = false

        /** The last value each dashboard setter passed, by setter name (interim only). */
        val flags = ConcurrentHashMap<String, Any>()

        // Branch browser: the custom browser's view model writes these as properties.
        var blockSnapchatSearch: Boolean
            get() = flags["setBlockSnapchatSearch"] == true
            @JvmName("putBlockSnapchatSearch") set(value) { setBlockSnapchatSearch(value) }
        var blockSnapchatStories: Boolean
            get() = flags["setBlockSnapchatStories"] == true
            @JvmName("putBlockSnapchatStories") set(value) { setBlockSnapchatStories(value) }
        var blockWhatsappChannels: Boolean
            get() = flags["setBlockWhatsappChannels"] == true
            @JvmName("putBlockWhatsappChannels") set(value) { flags["setBlockWhatsappChannels"] = value }

        fun setMainSwitchBlocker(value: Boolean) { mainSwitchBlockerOn = value }
        fun setIsUnsupportedBrowsersEnabled(value: Boolean) { unsupportedBrowsersEnabled = value }
        fun setAppsAndWebsiteBlockEnabled(b: Boolean) { flags["setAppsAndWebsiteBlockEnabled"] = b }
        fun setBlockFacebookSearch(b: Boolean) { flags["setBlockFacebookSearch"] = b }
        fun setBlockGamblingSites(b: Boolean) { flags["setBlockGamblingSites"] = b }
        fun setBlockInstaAndFacebookReels(b: Boolean) { flags["setBlockInstaAndFacebookReels"] = b }
        fun setBlockNewlyInstalledApps(b: Boolean, apps: ArrayList<String>, pkg: String) { flags["setBlockNewlyInstalledApps"] = b }
        fun setBlockNewlyInstalledBrowsers(b: Boolean, apps: ConcurrentHashMap<String, Boolean>, pkg: String) { flags["setBlockNewlyInstalledBrowsers"] = b }
        fun setBlockNotificationPanel(b: Boolean) { flags["setBlockNotificationPanel"] = b }
        fun setBlockRestartOfPhone(b: Boolean) { flags["setBlockRestartOfPhone"] = b }
        fun setBlockSearchInInsta(b: Boolean) { flags["setBlockSearchInInsta"] = b }
        fun setBlockSnapchatSearch(b: Boolean) { flags["setBlockSnapchatSearch"] = b }
        fun setBlockSnapchatStories(b: Boolean) { flags["setBlockSnapchatStories"] = b }
        fun setBlockSocialMediaSites(b: Boolean) { flags["setBlockSocialMediaSites"] = b }
        fun setBlockSplitScreenEnabled(b: Boolean) { flags["setBlockSplitScreenEnabled"] = b }
        fun setBlockTeleSearch(b: Boolean) { flags["setBlockTeleSearch"] = b }
        fun setBlockTwitterSearch(b: Boolean) { flags["setBlockTwitterSearch"] = b }
        fun setBlockVPNOverideByOtherApps(b: Boolean, apps: ConcurrentHashMap<String, Boolean>) { flags["setBlockVPNOverideByOtherApps"] = b }
        fun setBlockWhatsappChannels(b: Boolean) { flags["setBlockWhatsappChannels"] = b }
        fun setBlockYoutubeIncognitoMode(b: Boolean) { flags["setBlockYoutubeIncognitoMode"] = b }
        fun setBlockYoutubeSearch(b: Boolean) { flags["setBlockYoutubeSearch"] = b }
        fun setBlockYoutubeShorts(b: Boolean) { flags["setBlockYoutubeShorts"] = b }
        fun setBlockerEnabled(b: Boolean) { flags["setBlockerEnabled"] = b }
        fun setIsAiBlockingEnabled(b: Boolean) { flags["setIsAiBlockingEnabled"] = b }
        fun setPreventUninstallEnabled(b: Boolean) { flags["setPreventUninstallEnabled"] = b }
        fun setSemiNudeWithAiBlockingEnabled(b: Boolean) { flags["setSemiNudeWithAiBlockingEnabled"] = b }
        fun setVpnEnabled(b: Boolean) { flags["setVpnEnabled"] = b }
        var subscriptionStatusChangedFlag = false
        fun setSubscriptionStatusChanged(value: Boolean) { subscriptionStatusChangedFlag = value }

        // Interim (branch lists): the calls the lists make; the real class tells the running
        // blocking service about the item.
        @set:JvmName("setAppsAndWebsiteBlockEnabledValue")
        var appsAndWebsiteBlockEnabled = false
        fun dataAdded(isBlockList: Boolean, item: String, isWhiteList: Boolean, fromSync: Boolean) {}
        fun dataRemoved(isBlockList: Boolean, item: String, isWhiteList: Boolean) {}
    }
}
