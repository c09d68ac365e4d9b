package com.obmefen.blocker.experiments

import com.posthog.PostHog
import com.posthog.PostHogOnFeatureFlags

/** Where remote feature flags come from (PostHog), and the warm-up of their values. */
object RemoteFlags {
    fun source(): Source = Source

    val prefetcher: Prefetcher = Prefetcher

    object Source {
        /** The flag's value, or null while it is unknown. */
        fun read(flagKey: String): Any? = PostHog.getFeatureFlag(flagKey)
    }

    object Prefetcher {
        fun prefetch(onLoaded: PostHogOnFeatureFlags?) = PostHog.reloadFeatureFlags(onLoaded)
    }
}
