package com.obmefen.blocker.analytics

/** Reports a named user action to product analytics. */
object AnalyticsHelper {
    @JvmStatic
    fun logEvent(event: String) {
        BlockPAnalytics.capture(event = event)
    }
}
