/*
 * Describes one week by its start and end day and month labels and its offset in weeks.
 */
package com.obmefen.blocker.stats_analytics.common

data class WeekModel(
    val weeksAgo: Int,
    val startDay: String,
    val startMonth: String,
    val endDay: String,
    val endMonth: String
){
    /**
     * Computed once at construction, with a case-insensitive comparison, so "Mar" and "MAR" count
     * as the same month.
     */
    val isSameMonth: Boolean = startMonth.equals(endMonth, ignoreCase = true)
}
