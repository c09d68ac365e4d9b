// Stand-in for PostHog (com.posthog:posthog-android, not served here): product analytics and
// feature flags. No events leave the device and no flag is known: getFeatureFlag answers the
// caller's default, and a flag reload finishes at once with no flags.
package com.posthog

fun interface PostHogOnFeatureFlags {
    fun loaded()
}

class PostHog {
    companion object {
        @JvmStatic
        fun getFeatureFlag(key: String, defaultValue: Any? = null, sendFeatureFlagEvent: Boolean? = null): Any? = defaultValue

        @JvmStatic
        fun reloadFeatureFlags(onFeatureFlags: PostHogOnFeatureFlags? = null) {
            onFeatureFlags?.loaded()
        }
    }
}
