// Interim (branch launch): analytics/BlockPAnalytics.kt is not in the build yet (it needs
// SubscriptionHelper, PostHog, NudeNetDetector…); this holds only the call AppPreferenceUseCase
// makes, sending nothing. The real file replaces it once its dependencies are in.
package com.obmefen.blocker.analytics

object BlockPAnalytics {
    fun featureToggled(
        feature: String,
        enabled: Boolean,
        source: String = "settings",
        durationMinutes: Int? = null,
    ) {
    }

    // Interim (branch lists): the list and focus events, with the real file's signatures.
    fun listItemAdded(listType: String?, itemType: String, ruleType: String?, windowCount: Int? = null, dailyLimitMinutes: Int? = null) {}
    fun listItemUpdated(listType: String?, itemType: String, previousRuleType: String?, ruleType: String?, windowCount: Int? = null, dailyLimitMinutes: Int? = null, previousItemType: String? = null) {}
    fun listItemRemoved(listType: String?, itemType: String, ruleType: String?) {}
    fun focusSessionStarted(durationMinutes: Int, selectedItemsCount: Int) {}
    fun focusSessionEnded(completed: Boolean, minutesElapsed: Int, endReason: String) {}
    fun featureUsed(feature: String, result: String = "success", action: String? = null) {}
}
