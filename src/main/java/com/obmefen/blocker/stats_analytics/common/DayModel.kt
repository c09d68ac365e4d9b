/*
 * Immutable value pairing a days-ago count with date and weekday text.
 */
package com.obmefen.blocker.stats_analytics.common

data class DayModel(val daysAgo: Int, val dateStr: String, val weekdayStr: String)
