package com.obmefen.blocker.affirmations.domain

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase

import java.util.Calendar
import java.util.Locale

/**
 * Single source of truth for the Daily Affirmations window.
 *
 * Start time is configurable (user setting).
 * Window = WINDOW_MINUTES (3 hours) starting from the configured time.
 */
object AffirmationSchedule {

    const val WINDOW_MINUTES = 3 * 60   // 3-hour window

    const val MINUTES_PER_DAY = 24 * 60

    /** Returns the configured start time as minutes-since-midnight. */
    fun startMinutes(): Int = AppPreferenceUseCase.affirmationStartMinutes

    /**
     * End time in minutes-since-midnight.
     * Wraps at midnight — e.g. start=21:00 → end=00:00.
     */
    fun endMinutes(): Int = (startMinutes() + WINDOW_MINUTES) % MINUTES_PER_DAY

    /** Formats minutes-since-midnight as "HH:mm", e.g. "06:00". */
    fun format(minutes: Int): String =
        String.format(Locale.getDefault(), "%02d:%02d", minutes / 60, minutes % 60)

    /**
     * Returns true if [nowMinutes] (minutes since midnight, local) falls inside
     * the affirmation window.
     */
    fun isInsideWindow(
        nowMinutes: Int,
        startMin: Int = startMinutes()
    ): Boolean {
        // Not wrapped here, so a value past 1440 signals a window that crosses midnight. E.g.
        // start 22:00 (1320) gives 1500, ending at 60 (01:00).
        val endMin = startMin + WINDOW_MINUTES
        // Exactly 1440 (start 21:00) stays in this branch, since a minute of day never reaches
        // 1440.
        return if (endMin <= MINUTES_PER_DAY) {
            // Normal case  e.g. 06:00–09:00
            nowMinutes >= startMin && nowMinutes < endMin
        } else {
            // Wraps midnight  e.g. 22:00–01:00
            nowMinutes >= startMin || nowMinutes < (endMin - MINUTES_PER_DAY)
        }
    }

    /** Current wall-clock time as minutes since midnight (local timezone). */
    fun nowMinutes(): Int {
        val cal = Calendar.getInstance()
        // Seconds are dropped, so the result is always 0..1439, matching the minute granularity of
        // the window.
        return cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)
    }
}
