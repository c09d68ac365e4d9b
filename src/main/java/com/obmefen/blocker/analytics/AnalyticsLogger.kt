/*
 * A lazily created singleton whose logEvent forwards each event name unchanged to
 * BlockPAnalytics.capture.
 */
package com.obmefen.blocker.analytics

/** Shared event logger (AnalyticsLogger.instance.logEvent). */
class AnalyticsLogger private constructor() {
    fun logEvent(event: String) {
        BlockPAnalytics.capture(event = event)
    }

    companion object {
        val instance: AnalyticsLogger by lazy { AnalyticsLogger() }
    }
}
