package com.obmefen.blocker.analytics

/** Reports a named user action to the chosen analytics provider. */
object AnalyticsManager {
    fun logEvent(provider: AnalyticsProvider, event: String) {
        when (provider) {
            AnalyticsProvider.DEFAULT -> BlockPAnalytics.capture(event = event)
        }
    }
}
