/*
 * Holds one labelled group of calendar days for display.
 */
package com.obmefen.blocker.streak_screen.ui

data class WeekData(
    val label: String,
    val days: List<CalendarDay>
)
