// Interim (branch launch): analytics/BlockPAnalytics.kt is not in the build yet (it needs
// SubscriptionHelper, PostHog, NudeNetDetector…); this holds only the call AppPreferenceUseCase
// and the forum's analytics helpers make, sending nothing. The real file replaces it once its dependencies are in.
package com.obmefen.blocker.analytics

object BlockPAnalytics {
    fun featureToggled(
        feature: String,
        enabled: Boolean,
        source: String = "settings",
        durationMinutes: Int? = null,
    ) {
    }

    fun capture(
        event: String,
        source: String = "unknown",
        properties: Map<String, Any?> = emptyMap(),
        userProperties: Map<String, Any?>? = null,
    ) {
    }
}
