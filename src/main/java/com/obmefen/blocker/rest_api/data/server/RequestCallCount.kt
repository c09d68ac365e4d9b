/*
 * Keeps three per-key tallies in concurrent maps. initiateThrottledCall bumps the started count
 * and returns a handle, which the caller passes back to completeThrottledCall or
 * completeFailedThrottledCall to bump the matching tally.
 */
package com.obmefen.blocker.rest_api.data.server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the calls made under each key: started, completed and failed.
 */
object RequestCallCount {

    class ThrottledCall(val key: String, val startedAt: Long)

    private val started = ConcurrentHashMap<String, AtomicInteger>()
    private val completed = ConcurrentHashMap<String, AtomicInteger>()
    private val failed = ConcurrentHashMap<String, AtomicInteger>()

    fun initiateThrottledCall(key: String): ThrottledCall {
        /**
         * The ConcurrentMap getOrPut keeps the first AtomicInteger stored for a key, so racing
         * first calls still share one counter.
         */
        started.getOrPut(key) { AtomicInteger() }.incrementAndGet()
        return ThrottledCall(key, System.currentTimeMillis())
    }

    fun completeThrottledCall(call: ThrottledCall) {
        completed.getOrPut(call.key) { AtomicInteger() }.incrementAndGet()
    }

    fun completeFailedThrottledCall(call: ThrottledCall) {
        failed.getOrPut(call.key) { AtomicInteger() }.incrementAndGet()
    }

}
