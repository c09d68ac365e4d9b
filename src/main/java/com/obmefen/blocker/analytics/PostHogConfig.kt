package com.obmefen.blocker.analytics

/** The PostHog project key; none is set. */
object PostHogConfig {
    const val API_KEY = ""
}
