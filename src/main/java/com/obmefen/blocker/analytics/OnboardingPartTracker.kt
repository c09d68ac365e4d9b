/*
 * Measures how long each named onboarding part takes, keyed by part name in concurrent maps. Start
 * records the first start time and a fresh token, step keeps the latest step name, and end clears
 * the part and reports it as completed or skipped.
 */
package com.obmefen.blocker.analytics

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object OnboardingPartTracker {
    private const val TAG = "OnboardingPart"
    private val startedAt = ConcurrentHashMap<String, Long>()
    private val lastStep = ConcurrentHashMap<String, String>()
    private val nextToken = AtomicLong(0)
    private val owner = ConcurrentHashMap<String, Long>()

    fun start(part: String): Long {
        val token = nextToken.incrementAndGet()
        owner[part] = token
        // A repeated start keeps the first time and sends no second event, but its new token takes
        // ownership. For example, if start returns 1 and then 2, end(part, outcome, 1) is ignored
        // and end(part, outcome, 2) reports the time since the first start.
        val prior = startedAt.putIfAbsent(part, System.currentTimeMillis())
        if (prior != null) return token
        runCatching {
            BlockPAnalytics.onboardingStarted(part)
        }
        return token
    }

    fun step(part: String, stepName: String) {
        if (stepName.isNotBlank()) lastStep[part] = stepName
    }

    fun end(part: String, outcome: String, startToken: Long? = null) {
        // A null token ends the part unconditionally. A non-null token only
        // ends the part if it is still the active start.
        if (startToken != null) {
            val current = owner[part]
            if (current == null || current != startToken) return
        }

        // A part that is not running, such as one already ended, reports nothing.
        val t0 = startedAt.remove(part) ?: return
        owner.remove(part)
        val lastStepName = lastStep.remove(part)
        // A negative gap, which can occur if the clock moves back, counts as 0. Whole seconds are
        // truncated, so 2999 ms becomes 2.
        val dur = (System.currentTimeMillis() - t0).let { if (it < 0L) 0L else it } / 1000L
        runCatching {
            // Only the exact outcome "completed" counts as completion; any other string is passed
            // on as the skip outcome.
            if (outcome == "completed") {
                BlockPAnalytics.onboardingCompleted(part, dur, lastStepName)
            } else {
                BlockPAnalytics.onboardingSkipped(part, outcome, dur, lastStepName)
            }
        }
    }
}
