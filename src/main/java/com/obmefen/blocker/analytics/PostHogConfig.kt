package com.obmefen.blocker.analytics

/** The PostHog project key. None is known to this build, so it is empty. */
object PostHogConfig {
    const val API_KEY = ""
}
