/*
 * Holds one calendar cell's date plus completion, future and today flags.
 */
package com.obmefen.blocker.streak_screen.ui

data class CalendarDay(
    val date: String,
    val isCompleted: Boolean,
    val isFuture: Boolean,
    val isToday: Boolean = false
)
