package com.obmefen.blocker.experiments

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.posthog.PostHog

/**
 * Whether the first onboarding step shows the "already a user?" link. The remote flag is turned
 * into a stored "test" or "control" string, the way InAppBrowserFeature stores its flag;
 * showsButton and isUnresolved read only that stored preference.
 */
object AlreadyUserExperiment {
    // The flag's name is not in the code that reads it; named after its preference key.
    const val FEATURE_FLAG_KEY = "alreadyUserExperiment"
    private const val FLAG_TEST = "test"
    private const val FLAG_CONTROL = "control"

    fun showsButton(): Boolean = AppPreferenceUseCase.alreadyUserExperiment == FLAG_TEST

    /** Blank means no result has been stored yet. */
    fun isUnresolved(): Boolean = AppPreferenceUseCase.alreadyUserExperiment.isBlank()

    /** Starts a reload of the flags; the result is stored once they are loaded. */
    fun resolve() {
        runCatching { PostHog.reloadFeatureFlags { onFlagsLoaded() } }
    }

    private fun onFlagsLoaded() {
        val flag = runCatching { PostHog.getFeatureFlag(FEATURE_FLAG_KEY, false) }.getOrNull()
        // A Boolean true or a non-empty string counts as the test arm; anything else as control.
        val test = when (flag) {
            is Boolean -> flag
            is String -> flag.isNotEmpty()
            else -> false
        }
        AppPreferenceUseCase.alreadyUserExperiment = if (test) FLAG_TEST else FLAG_CONTROL
    }
}
