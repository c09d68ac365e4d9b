// Interim (branch launch): analytics/BlockPAnalytics.kt is not in the build yet (it needs
// SubscriptionHelper, PostHog, NudeNetDetector…); this holds only the call AppPreferenceUseCase
// makes and (branch hub) the permission screen's screenViewed, sending nothing. The real file replaces it once its dependencies are in.
package com.obmefen.blocker.analytics

object BlockPAnalytics {
    fun featureToggled(
        feature: String,
        enabled: Boolean,
        source: String = "settings",
        durationMinutes: Int? = null,
    ) {
    }

    fun screenViewed(screen: String, entryPoint: String = "unknown", mode: String? = null) {
    }
}
