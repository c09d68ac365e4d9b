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

    // Added by branch stats: the call StreakUrgeModeActivity makes (same signature as the real one).
    fun featureUsed(feature: String, result: String = "success", action: String? = null) {
    }
}
