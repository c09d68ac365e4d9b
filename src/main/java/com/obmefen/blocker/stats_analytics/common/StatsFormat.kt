/*
 * Builds the text and colours for the stats screens: day and week titles, durations, hours and
 * palette colours. Day offsets count back from today, and week offsets count back from the current
 * Monday-first week. Each call reads Calendar and the default locale at that moment, so the labels
 * change after midnight or a locale switch. statsPeriodTitle and statsPeriodLabel choose between
 * the week form and the day form. daysAgoForWeekday turns a weekday index into a day offset that
 * shortDate can format.
 */
package com.obmefen.blocker.stats_analytics.common

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.blocking.sites.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The palette has five entries. statsPaletteColor wraps any index onto it.
 */
private val statsColorPalette = listOf(
    Color(0xFF076CD9), Color(0xFF5DB9FF), Color(0xFFB7CFFF), Color(0xFF8D79FF), Color(0xFF7FAFFF)
)

/** Order must stay Monday to Sunday so that index 0 to 6 matches todayWeekdayIndex. */
private val weekdayLabelRes = listOf(
    R.string.stats_weekday_mon, R.string.stats_weekday_tue, R.string.stats_weekday_wed,
    R.string.stats_weekday_thu, R.string.stats_weekday_fri, R.string.stats_weekday_sat,
    R.string.stats_weekday_sun
)

/** Title form: 0 gives the today title, 1 the yesterday title, any other offset a short date. */
fun dayLabelForDaysAgo(context: Context, daysAgo: Int): String = when (daysAgo) {
    0 -> context.getString(R.string.stats_period_today_title)
    1 -> context.getString(R.string.stats_period_yesterday_title)
    else -> shortDate(daysAgo)
}

/** In-sentence form of dayLabelForDaysAgo. */
private fun dayPeriodLabel(context: Context, daysAgo: Int): String = when (daysAgo) {
    0 -> context.getString(R.string.stats_period_today)
    1 -> context.getString(R.string.stats_period_yesterday)
    else -> context.getString(R.string.stats_period_on_date, shortDate(daysAgo))
}

/** A weekday later than today with weeksAgo 0 gives a negative offset. */
fun daysAgoForWeekday(weeksAgo: Int, weekday: Int): Int = weeksAgo * 7 + (todayWeekdayIndex() - weekday)

/** 90 minutes shows hours and minutes, 120 minutes shows hours only. */
fun formatDuration(context: Context, millis: Long): String {
    // Integer division drops the seconds. For example, 59,999 ms gives 0 minutes and falls through
    // to the minutes-only string.
    val totalMinutes = millis / 60000L
    val hours = totalMinutes / 60L
    val minutes = totalMinutes % 60L
    return if (hours > 0L && minutes > 0L) context.getString(R.string.stats_duration_hours_minutes, hours, minutes)
    else if (hours > 0L) context.getString(R.string.stats_duration_hours, hours)
    else context.getString(R.string.stats_duration_minutes, minutes)
}

/**
 * Fractional minutes are truncated. For example, 1.5f becomes 90,000 ms, which is shown as 1
 * minute.
 */
fun Context.formatDurationMinutes(minutes: Float): String =
    formatDuration(this, (minutes * 60_000f).toLong())

/**
 * Hour 7 gives "07:00". A null hour gives the not-available string.
 */
fun formatHour(context: Context, hour: Int?): String =
    if (hour == null) context.getString(R.string.stats_not_available) else hour.toString().padStart(2, '0') + ":00"

fun formatHourRange(context: Context, hour: Int?): String {
    if (hour == null) return context.getString(R.string.stats_not_available)
    // The end hour wraps with % 24, so hour 23 gives the range 23:00 to 00:00.
    return context.getString(
        R.string.stats_hour_range,
        hour.toString().padStart(2, '0') + ":00",
        ((hour + 1) % 24).toString().padStart(2, '0') + ":00"
    )
}

/**
 * Callers can use this count to tell when colours start repeating.
 */
val statsPaletteSize: Int
    get() = statsColorPalette.size

/** Colours follow each name's position, wrapping past the palette size. */
fun rankedColorMap(names: List<String>): Map<String, Color> =
    names.toSet().toList().mapIndexed { index, name -> name to statsPaletteColor(index) }.toMap()

private fun shortDate(daysAgo: Int): String {
    val calendar = Calendar.getInstance()
    // Subtracting DAY_OF_YEAR rolls correctly across year boundaries. A negative daysAgo gives a
    // future date.
    calendar.add(Calendar.DAY_OF_YEAR, -daysAgo)
    return SimpleDateFormat("MMM d", Locale.getDefault()).format(calendar.time)
}

/** Wraps any index, negative ones included, onto the palette. */
fun statsPaletteColor(index: Int): Color {
    val size = statsColorPalette.size
    // For example, index −1 with a palette size of 5 gives (−1 % 5 + 5) % 5 = 4, the last colour.
    return statsColorPalette[(index % size + size) % size]
}

fun statsPeriodLabel(context: Context, weekly: Boolean, daysAgo: Int, weeksAgo: Int): String =
    if (weekly) weekPeriodLabel(context, weeksAgo) else dayPeriodLabel(context, daysAgo)

/**
 * Weekly offsets 0 and 1 get the dedicated title strings. Weekly offsets of 2 or more fall back to
 * the date-range label.
 */
fun statsPeriodTitle(context: Context, weekly: Boolean, daysAgo: Int, weeksAgo: Int): String =
    if (weekly && weeksAgo == 0) context.getString(R.string.stats_period_this_week_title)
    else if (weekly && weeksAgo == 1) context.getString(R.string.stats_period_last_week_title)
    else if (weekly) weekPeriodLabel(context, weeksAgo)
    else dayLabelForDaysAgo(context, daysAgo)

// Index of today in a Monday-first week (0 = Monday, 6 = Sunday).
private fun todayWeekdayIndex(): Int = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7

private fun weekPeriodLabel(context: Context, weeksAgo: Int): String = when (weeksAgo) {
    0 -> context.getString(R.string.stats_period_this_week)
    1 -> context.getString(R.string.stats_period_last_week)
    else -> {
        val format = SimpleDateFormat("MMM d", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.WEEK_OF_YEAR, -weeksAgo)
        // This steps back to the Monday of the target week, using the same formula as
        // todayWeekdayIndex. For example, a Wednesday (DAY_OF_WEEK 4) moves back (4 + 5) % 7 = 2
        // days. The later +6 then lands on that week's Sunday.
        calendar.add(Calendar.DAY_OF_YEAR, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7))
        val start = format.format(calendar.time)
        calendar.add(Calendar.DAY_OF_YEAR, 6)
        context.getString(R.string.stats_period_date_range, start, format.format(calendar.time))
    }
}

/**
 * For example, if today is Wednesday (index 2), weekday 0 with weeksAgo 1 gives 7 + 2 = 9 days
 * ago.
 */
fun weekdayDateLabel(weeksAgo: Int, weekday: Int): String = shortDate(daysAgoForWeekday(weeksAgo, weekday))

/**
 * A weekday outside 0 to 6 gives an empty string.
 */
fun weekdayLabel(context: Context, weekday: Int): String =
    weekdayLabelRes.getOrNull(weekday)?.let { context.getString(it) } ?: ""

/**
 * Reads the receiver as epoch milliseconds and keeps the first two characters of the abbreviated
 * weekday name in the default locale.
 */
fun Long.weekdayShortLabel(): String =
    SimpleDateFormat("E", Locale.getDefault()).format(Date(this)).take(2)
