// Stand-in for PostHog (com.posthog:posthog-android, not served here): product analytics and
// feature flags. Nothing leaves the device: events are kept in this process only (so a test can
// read them), and no flag is known: getFeatureFlag answers the caller's default, and a flag reload
// finishes at once with no flags.
package com.posthog

import java.util.UUID

fun interface PostHogOnFeatureFlags {
    fun loaded()
}

/** An add-on the SDK installs at setup. */
interface PostHogIntegration {
    fun install() {}
    fun uninstall() {}
}

open class PostHogConfig(
    val apiKey: String,
    val host: String = "https://us.i.posthog.com",
) {
    var preloadFeatureFlags: Boolean = true
    var getAnonymousId: (UUID) -> UUID = { it }
    val integrations: MutableList<PostHogIntegration> = mutableListOf()
}

class PostHog {
    data class Event(val event: String, val distinctId: String, val properties: Map<String, Any?>?)

    companion object {
        private var config: PostHogConfig? = null
        private var distinctId: String = ""
        private var optOut = false
        val capturedEvents = ArrayList<Event>()

        /** Called by PostHogAndroid.setup. */
        @JvmStatic
        fun <T : PostHogConfig> setup(config: T) {
            this.config = config
            distinctId = config.getAnonymousId(UUID.randomUUID()).toString()
        }

        @JvmStatic
        fun getFeatureFlag(key: String, defaultValue: Any? = null, sendFeatureFlagEvent: Boolean? = null): Any? = defaultValue

        @JvmStatic
        fun reloadFeatureFlags(onFeatureFlags: PostHogOnFeatureFlags? = null) {
            onFeatureFlags?.loaded()
        }

        @JvmStatic
        fun capture(
            event: String,
            distinctId: String? = null,
            properties: Map<String, Any?>? = null,
            userProperties: Map<String, Any?>? = null,
        ) {
            if (config == null || optOut) return
            capturedEvents += Event(event, distinctId ?: this.distinctId, properties)
        }

        @JvmStatic
        fun identify(distinctId: String, userProperties: Map<String, Any?>? = null) {
            if (config == null || optOut) return
            this.distinctId = distinctId
        }

        @JvmStatic
        fun alias(alias: String) {}

        @JvmStatic
        fun reset() {
            distinctId = UUID.randomUUID().toString()
        }

        @JvmStatic
        fun distinctId(): String = distinctId

        @JvmStatic
        fun isOptOut(): Boolean = optOut
    }
}
