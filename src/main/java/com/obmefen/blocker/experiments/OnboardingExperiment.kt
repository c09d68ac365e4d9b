package com.obmefen.blocker.experiments

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

object OnboardingExperiment {
    private const val TAG = "OnboardingExperiment"
    const val FEATURE_FLAG_KEY = "android_custom_onboarding"

    const val VARIANT_A = "a"           // current Rive onboarding
    const val VARIANT_B = "b"           // custom onboarding

    private const val FLAG_TEST = "test"
    private const val FLAG_CONTROL = "control"
    private const val BUILD_TYPE_STAGING = "staging"

    // Whether a variant override read from AppPreferences is honoured;
    // disabled in this build.
    val allowsOverride: Boolean = false

    // In-process cache of the assigned variant so every onboarding screen can
    // branch on it without a suspend call.
    @Volatile
    private var storedVariant: String? = null

    /** The non-blank variant override, if overrides are allowed. */
    fun debugOverride(): String? {
        if (allowsOverride) {
            AppPreferenceUseCase.onboardingVariantOverride
                ?.takeIf { it.isNotBlank() }
                ?.let { return it }
        }
        return null
    }

    /**
     * A variant that is already set — the override or a previously
     * persisted A/B assignment — or null if a remote A/B resolve is still
     * needed.
     */
    fun assignedVariant(): String? {
        val selected = debugOverride() ?: storedVariant()
        if (selected != null) {
            ActiveExperiments.record(FEATURE_FLAG_KEY, flagValueOf(selected))
        }
        return selected
    }

    /**
     * Every variant except "b", including any override value, is recorded as control.
     */
    private fun flagValueOf(variant: String) = if (variant == VARIANT_B) FLAG_TEST else FLAG_CONTROL

    private fun storedVariant(): String? {
        storedVariant?.let { return it }
        // Only a non-null stored value is cached, so an unassigned user is re-read from
        // preferences on each call.
        return AppPreferenceUseCase.onboardingVariant?.also { storedVariant = it }
    }

    /**
     * Polls the remote flag every 100 ms until it yields a String or Boolean
     * value; a Boolean is mapped to the test/control flag value.
     */
    internal suspend fun awaitFlag(): String {
        // This loops until a String or Boolean arrives; read errors and other values retry after
        // 100 ms, so callers must bound it with a timeout.
        while (true) {
            val testValue: Any? =
                try {
                    RemoteFlags.source().read(FEATURE_FLAG_KEY)
                } catch (e: Throwable) {
                    null
                }
            when (testValue) {
                is String -> return testValue
                is Boolean -> return if (testValue) FLAG_TEST else FLAG_CONTROL
                else -> kotlinx.coroutines.delay(100L)
            }
        }
    }

    /** Fire-and-forget warm-up for users who still need assignment. */
    fun prefetch() {
        // Skipped once a variant is stored or the Rive onboarding was completed; failures are
        // ignored.
        if (storedVariant() != null || AppPreferenceUseCase.isRiveOnBoardingCompleted) return
        runCatching { RemoteFlags.source().also { RemoteFlags.prefetcher.prefetch(null) } }
    }

    /**
     * Resolves this user's onboarding variant: honours an override,
     * reuses a persisted assignment, otherwise reads the remote A/B flag
     * (bounded) and persists it. Returns a variant (never null), so the
     * splash always advances.
     */
    suspend fun resolveVariant(timeoutMs: Long = 2500L): String {
        // An override or an already-persisted assignment short-circuits
        // instead of waiting on the remote flag.
        debugOverride()?.let { return it }
        assignedVariant()?.let { return it }
        // On timeout, or for any flag value other than "test", the user gets VARIANT_A, so the
        // splash never waits more than timeoutMs.
        val testEnabled = withTimeoutOrNull(timeoutMs) { awaitFlag() } == FLAG_TEST
        val variant = if (testEnabled) VARIANT_B else VARIANT_A
        // The assignment is persisted before the cache is set, so later launches reuse it instead
        // of re-reading the flag.
        AppPreferenceUseCase.onboardingVariant = variant
        storedVariant = variant
        ActiveExperiments.record(FEATURE_FLAG_KEY, flagValueOf(variant))
        return variant
    }

    /** Sets or clears the variant override. */
    fun setDebugOverride(value: String?) {
        // A null clears the override by storing an empty string, which debugOverride treats as
        // absent.
        AppPreferenceUseCase.onboardingVariantOverride = value.orEmpty()
    }
}
