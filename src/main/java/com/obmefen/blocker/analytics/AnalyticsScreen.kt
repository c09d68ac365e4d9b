package com.obmefen.blocker.analytics

/** Screens that analytics events are reported from. */
enum class AnalyticsScreen(val source: String) {
    COMMUNITY("community"),
    FOCUS_PROFILE("focus_profile"),
    LAUNCHER("launcher"),
    ONBOARDING("onboarding"),
    PREMIUM("premium")
}
