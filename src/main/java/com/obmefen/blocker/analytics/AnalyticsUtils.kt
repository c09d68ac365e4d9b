package com.obmefen.blocker.analytics

/** Reports a user action on a screen to product analytics. */
object AnalyticsUtils {
    @JvmStatic
    fun logEvent(screen: AnalyticsScreen, event: String) {
        BlockPAnalytics.capture(event = event, source = screen.source)
    }
}
