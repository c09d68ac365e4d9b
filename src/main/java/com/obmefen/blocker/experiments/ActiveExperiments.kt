package com.obmefen.blocker.experiments

import java.util.concurrent.ConcurrentHashMap

/** The experiments this process has taken part in, flag key to flag value, for analytics. */
object ActiveExperiments {
    private val active = ConcurrentHashMap<String, String>()

    fun record(flagKey: String, value: String) {
        active[flagKey] = value
    }

    fun snapshot(): Map<String, String> = HashMap(active)
}
