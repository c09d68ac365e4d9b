package com.obmefen.blocker.analytics

/** Where an analytics event is sent. */
enum class AnalyticsProvider {
    DEFAULT
}
