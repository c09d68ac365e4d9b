package com.obmefen.blocker.analytics

/** Reports a named user action, with where it came from, to product analytics. */
object EventLogger {
    fun logEvent(source: EventSource, event: String) {
        BlockPAnalytics.capture(event = event, source = source.source)
    }
}
