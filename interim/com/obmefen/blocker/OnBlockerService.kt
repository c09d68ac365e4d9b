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
    }
}
