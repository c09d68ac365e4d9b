// Interim (branch launch): the service's static flags that AppPreferenceUseCase sets. The real
// OnBlockerService (blocking part) replaces this file at merge.
package com.obmefen.blocker

class OnBlockerService {
    companion object {
        var mainSwitchBlockerOn = false
        var unsupportedBrowsersEnabled = false
        var isInAppBrowsingDisabledFromDialog = false

        fun setMainSwitchBlocker(value: Boolean) { mainSwitchBlockerOn = value }
        fun setIsUnsupportedBrowsersEnabled(value: Boolean) { unsupportedBrowsersEnabled = value }
        var subscriptionStatusChangedFlag = false
        fun setSubscriptionStatusChanged(value: Boolean) { subscriptionStatusChangedFlag = value }

        // Interim (branch lists): the calls the lists make; the real class tells the running
        // blocking service about the item.
        var appsAndWebsiteBlockEnabled = false
        fun dataAdded(isBlockList: Boolean, item: String, isWhiteList: Boolean, fromSync: Boolean) {}
        fun dataRemoved(isBlockList: Boolean, item: String, isWhiteList: Boolean) {}
        var blockerOn = false
        fun setBlockerEnabled(value: Boolean) { blockerOn = value }
    }
}
