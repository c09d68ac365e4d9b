package com.obmefen.blocker.analytics

/** Where an event is reported from. */
enum class EventSource(val source: String) {
    DEFAULT("unknown")
}
