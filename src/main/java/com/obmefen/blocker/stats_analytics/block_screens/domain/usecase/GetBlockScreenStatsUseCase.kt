/*
 * Reads block events through BlockAnalyticsDao on the IO dispatcher and sums them per day or per
 * week. Events are counted per feature, with each feature's share of the total. Days are matched
 * by a yyyy-MM-dd string taken from the device clock and default time zone at call time.
 */
package com.obmefen.blocker.stats_analytics.block_screens.domain.usecase

import com.obmefen.blocker.block_screen.analytics.data.database.BlockAnalyticsDao
import com.obmefen.blocker.block_screen.analytics.data.model.AnalyticsBlockEventEntity
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenDayBar
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenDayStats
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenEvent
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenWeekStats
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockTypeCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Block-screen counts from the block_events table: one day (with its events, newest first) or
 * one Monday-to-Sunday week (with a bar per day). Offsets count back from today / this week.
 */
class GetBlockScreenStatsUseCase(private val dao: BlockAnalyticsDao) {

    /**
     * dayOffset 0 is today and 1 is yesterday; events keep the order the DAO returns.
     */
    suspend fun getDay(dayOffset: Int): BlockScreenDayStats = withContext(Dispatchers.IO) {
        val events = eventsForDate(dateString(dayOffset))
        BlockScreenDayStats(
            total = events.size,
            byType = countByType(events),
            events = events.map { BlockScreenEvent(it.timestamp, it.feature, it.blockedValue, it.packageName) },
        )
    }

    suspend fun getWeek(weekOffset: Int): BlockScreenWeekStats = withContext(Dispatchers.IO) {
        // Example: on a Wednesday todayWeekdayIndex() is 2, so weekOffset 0 puts Monday 2 days ago
        // and weekOffset 1 puts it 9 days ago.
        val mondayDaysAgo = weekOffset * 7 + todayWeekdayIndex()
        // Days-ago values run down from Monday, so the current week ends with dates after today
        // (on a Wednesday: 2, 1, 0, -1, -2, -3, -4).
        val dates = (0 until 7).map { dateString(mondayDaysAgo - it) }
        val byDate = eventsBetween(dates.first(), dates.last()).groupBy { it.dateString }
        // There are always seven bars, 0 for Monday through 6 for Sunday; a day without events
        // gets a zero bar.
        val bars = dates.mapIndexed { index, date ->
            val dayEvents = byDate[date].orEmpty()
            BlockScreenDayBar(index, dayEvents.size, countByType(dayEvents))
        }
        // Built from the seven dates only, so an event the range query returns under any other
        // date is left out of the totals.
        val all = dates.flatMap { byDate[it].orEmpty() }
        BlockScreenWeekStats(
            total = all.size,
            byType = countByType(all),
            dailyBars = bars,
            maxDailyCount = bars.maxOfOrNull { it.total } ?: 0,
        )
    }

    private fun countByType(events: List<AnalyticsBlockEventEntity>): List<BlockTypeCount> {
        val total = events.size
        // Sorted by count, highest first. For example, 3 events of one feature and 1 of another
        // give shares 0.75 and 0.25. An empty list gives no entries.
        return events.groupingBy { it.feature }.eachCount().entries
            .sortedByDescending { it.value }
            .map { BlockTypeCount(it.key, it.value, if (total > 0) it.value.toFloat() / total else 0f) }
    }

    private suspend fun eventsForDate(date: String): List<AnalyticsBlockEventEntity> =
        dao.getEventsForDate(date)

    private suspend fun eventsBetween(from: String, to: String): List<AnalyticsBlockEventEntity> =
        dao.getEventsBetween(from, to)

    // The same yyyy-MM-dd local date the events are stored under (DateUtils).
    private fun dateString(daysAgo: Int): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo) }.time)

    /** Monday 0 … Sunday 6. */
    private fun todayWeekdayIndex(): Int = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
}
