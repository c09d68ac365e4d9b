/*
 * Builds daily, weekly and per-app usage figures for the stats screens from two sources: Android's
 * usage event log for apps and WebsiteUsageRepository for websites. Each public query runs on
 * Dispatchers.IO. appHourlyMs replays one local day's resume and pause events into 24 hourly
 * millisecond buckets per package, and the daily, weekly and detail methods sum those buckets in
 * different ways. Day boundaries come from dayStart, weekday positions from dayIndexOf, and the
 * yyyy-MM-dd strings from dateString are what the website repository is queried with.
 */
package com.obmefen.blocker.stats_analytics.dashboard.data.repo

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Process
import android.view.accessibility.AccessibilityManager
import com.obmefen.blocker.stats_analytics.app_detail.domain.model.AppDetailStatsEntity
import com.obmefen.blocker.stats_analytics.app_detail.domain.model.DayUsageMinutes
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.DailyStackedBarEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.DailyStatsEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.StackedSegmentEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.UsageItemEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.WeeklyStatsEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.repo.StatsAnalyticsRepository
import com.obmefen.blocker.stats_analytics.website_usage.domain.repository.WebsiteUsageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * App screen time from UsageStatsManager's foreground events, split into local clock hours;
 * website time from the website_usage table. Weeks run Monday to Sunday.
 */
class StatsAnalyticsRepositoryImpl(
    private val context: Context,
    private val websiteUsageRepository: WebsiteUsageRepository,
) : StatsAnalyticsRepository {

    /**
     * A getter, so the system service is looked up on each use rather than held in a field; a null
     * service makes appHourlyMs return no data.
     */
    private val usageStatsManager get() = context.getSystemService(UsageStatsManager::class.java)

    override suspend fun getDailyStats(dayOffset: Int): DailyStatsEntity = withContext(Dispatchers.IO) {
        val dayStart = dayStart(dayOffset)
        val appHours = appHourlyMs(dayStart)
        // Per-hour minutes across all apps: hour h is the sum of every package's bucket h divided
        // by 60000.
        val hourly = sumHours(appHours.values)
        val date = dateString(dayStart)
        val websites = websiteUsageRepository.dailyUsage(date)
        val websiteHourly = websiteUsageRepository.hourlyUsageMinutes(date)
        DailyStatsEntity(
            totalScreenTimeMs = appHours.values.sumOf { it.sum() },
            hourlyUsageMinutes = hourly,
            appUsageList = appItems(appHours.mapValues { it.value.sum() }),
            websiteUsageList = websites.sortedByDescending { it.durationMs }
                .map { UsageItemEntity(it.domain, it.domain, it.durationMs, it.domain) },
            lowestUsageHour = lowestHour(hourly, dayOffset),
            peakUsageHour = peakHour(hourly),
            hourlyUsageByPackage = appHours.mapValues { e -> e.value.map { it / MINUTE_MS.toFloat() } },
            totalWebsiteTimeMs = websites.sumOf { it.durationMs },
            websiteHourlyUsageMinutes = websiteHourly,
            websiteHourlyUsageByDomain = websiteUsageRepository.hourlyUsageByDomain(date),
        )
    }

    /**
     * App totals, bars and averages all come from per-day sums of appHourlyMs, one pass per day of
     * the chosen week.
     */
    override suspend fun getWeeklyStats(weekOffset: Int): WeeklyStatsEntity = withContext(Dispatchers.IO) {
        val today = todayWeekdayIndex()
        // weekOffset * 7 + today is how many days back that week's Monday lies; on a Wednesday
        // (today 2) with weekOffset 1 it is 9, last week's Monday.
        val days = weekDayStarts(weekOffset * 7 + today)
        val appDays = days.map { start -> appHourlyMs(start).mapValues { it.value.sum() } }
        // The website rows for the whole week come from one range query and are then grouped by
        // their dateString so each day can pick out its own rows.
        val webDays = websiteUsageRepository.usageBetween(dateString(days.first()), dateString(days.last()))
            .groupBy { it.dateString }
        val webPerDay = days.map { start ->
            webDays[dateString(start)].orEmpty().associate { it.domain to it.durationMs }
        }
        // Totals keep first-seen order from the linked map; appItems and the website list re-sort
        // them by duration.
        val appTotals = sumMaps(appDays)
        val webTotals = sumMaps(webPerDay)
        val appDayTotals = appDays.map { it.values.sum() }
        val webDayTotals = webPerDay.map { it.values.sum() }
        // Days of the current week still to come are left out of the average.
        val countedDays = if (weekOffset == 0) today + 1 else 7
        // Averages use Long division, so a remainder under 1 ms is dropped; on a Wednesday of this
        // week countedDays is 3, and a 90-minute total gives a 30-minute average.
        WeeklyStatsEntity(
            totalScreenTimeMs = appDayTotals.sum(),
            dailyAverageMs = appDayTotals.sum() / countedDays,
            maxDailyMs = appDayTotals.maxOrNull() ?: 0L,
            dailyStackedBars = stackedBars(appDays, appDayTotals.maxOrNull() ?: 0L, weekOffset, today, true),
            appUsageList = appItems(appTotals),
            websiteUsageList = webTotals.entries.sortedByDescending { it.value }
                .map { UsageItemEntity(it.key, it.key, it.value, it.key) },
            totalWebsiteTimeMs = webDayTotals.sum(),
            websiteStackedBars = stackedBars(webPerDay, webDayTotals.maxOrNull() ?: 0L, weekOffset, today, false),
            websiteMaxDailyMs = webDayTotals.maxOrNull() ?: 0L,
            websiteDailyAverageMs = webDayTotals.sum() / countedDays,
        )
    }

    override suspend fun getAppDetailStats(packageName: String, dayOffset: Int): AppDetailStatsEntity =
        withContext(Dispatchers.IO) {
            val dayStart = dayStart(dayOffset)
            // A package with no foreground time that day gets 24 zero hours, so the charts still
            // get a full day, and the lowest and peak hours then both come back null.
            val hours = appHourlyMs(dayStart)[packageName] ?: LongArray(HOURS).toList()
            val hourly = hours.map { it / MINUTE_MS.toFloat() }
            // The week is the one holding the chosen day.
            val weekStarts = weekDayStarts(dayOffset + dayIndexOf(dayStart))
            // Each of the seven days is read afresh from the event log, the chosen day included.
            val weekMs = weekStarts.map { start -> appHourlyMs(start)[packageName]?.sum() ?: 0L }
            val week = weekStarts.zip(weekMs) { start, ms -> DayUsageMinutes(start, ms / MINUTE_MS.toFloat()) }
            AppDetailStatsEntity(
                appName = appLabel(packageName),
                packageName = packageName,
                totalWeeklyMs = weekMs.sum(),
                dailyMs = hours.sum(),
                hourlyUsageMinutes = hourly,
                weeklyDailyMinutes = week,
                lowestUsageHour = lowestHour(hourly, dayOffset),
                peakUsageHour = peakHour(hourly),
            )
        }

    override fun isAppUsageAccessGranted(): Boolean {
        val appOps = context.getSystemService(AppOpsManager::class.java) ?: return false
        // unsafeCheckOpNoThrow reports the mode without throwing; any mode other than
        // MODE_ALLOWED, MODE_DEFAULT included, gives false.
        val mode = appOps.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /** Websites are read by this app's accessibility service, so tracking is on while it runs. */
    override fun isWebsiteTrackingEnabled(): Boolean {
        val manager = context.getSystemService(AccessibilityManager::class.java) ?: return false
        // FEEDBACK_ALL_MASK lists enabled services of every feedback type; any one of them
        // belonging to this app's package counts.
        return manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
            .any { it.resolveInfo?.serviceInfo?.packageName == context.packageName }
    }

    /** Foreground time per package for one local day, in 24 hourly buckets of milliseconds. */
    private fun appHourlyMs(dayStart: Long): Map<String, List<Long>> {
        val manager = usageStatsManager ?: return emptyMap()
        // The next midnight comes from Calendar rather than adding DAY_MS, so on a daylight-saving
        // day the window keeps that day's true length.
        val nextDay = Calendar.getInstance().apply { timeInMillis = dayStart; add(Calendar.DAY_OF_YEAR, 1) }.timeInMillis
        // For today the window stops at the current moment, so no time after now is counted.
        val dayEnd = minOf(nextDay, System.currentTimeMillis())
        // A start at or after now, such as a negative day offset, gives no data.
        if (dayEnd <= dayStart) return emptyMap()
        val result = linkedMapOf<String, LongArray>()
        val resumedAt = mutableMapOf<String, Long>()
        val resumedClass = mutableMapOf<String, String?>()
        // A null event list is treated as no usage at all.
        val events = manager.queryEvents(dayStart, dayEnd) ?: return emptyMap()
        // One Event object is refilled by getNextEvent for each event in the loop.
        val event = UsageEvents.Event()
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            val pkg = event.packageName ?: continue
            when (event.eventType) {
                UsageEvents.Event.ACTIVITY_RESUMED -> {
                    // putIfAbsent keeps the first resume time while the package stays open, so
                    // another activity resuming in the same app does not restart the span; the
                    // class is overwritten with the latest one.
                    resumedAt.putIfAbsent(pkg, event.timeStamp)
                    resumedClass[pkg] = event.className
                }
                UsageEvents.Event.ACTIVITY_PAUSED, UsageEvents.Event.ACTIVITY_STOPPED -> {
                    // Only a pause or stop of the class last resumed closes the span; events for
                    // any other activity of the package are skipped and the span stays open.
                    if (resumedClass[pkg] != event.className) continue
                    val start = resumedAt.remove(pkg) ?: continue
                    resumedClass.remove(pkg)
                    // PAUSED and STOPPED both close a span, and after the first one removes the
                    // start, the second finds none and is skipped.
                    addSpan(result, pkg, start, event.timeStamp, dayStart)
                }
            }
        }
        // Apps still in front are counted up to the end of the window.
        resumedAt.forEach { (pkg, start) -> addSpan(result, pkg, start, dayEnd, dayStart) }
        // Packages whose buckets sum to zero, such as a resume and pause at the same millisecond,
        // are dropped.
        return result.filterValues { it.sum() > 0L }.mapValues { it.value.toList() }
    }

    /**
     * Clips the span to the day and splits it at each hour boundary: 10:40 to 12:15 adds 20
     * minutes to hour 10, 60 to hour 11 and 15 to hour 12.
     */
    private fun addSpan(into: MutableMap<String, LongArray>, pkg: String, from: Long, to: Long, dayStart: Long) {
        val hours = into.getOrPut(pkg) { LongArray(HOURS) }
        var start = maxOf(from, dayStart)
        val end = minOf(to, dayStart + DAY_MS)
        while (start < end) {
            // The bucket is whole hours elapsed since dayStart, held inside 0 to 23.
            val hour = ((start - dayStart) / HOUR_MS).toInt().coerceIn(0, HOURS - 1)
            val hourEnd = minOf(end, dayStart + (hour + 1) * HOUR_MS)
            hours[hour] += hourEnd - start
            start = hourEnd
        }
    }

    /**
     * Zero totals are dropped and the rest sorted longest first, each labelled with the app's
     * display name.
     */
    private fun appItems(totals: Map<String, Long>): List<UsageItemEntity> =
        totals.entries.filter { it.value > 0L }.sortedByDescending { it.value }
            .map { UsageItemEntity(it.key, appLabel(it.key), it.value, it.key) }

    private fun stackedBars(
        days: List<Map<String, Long>>, max: Long, weekOffset: Int, today: Int, apps: Boolean,
    ): List<DailyStackedBarEntity> = days.mapIndexed { index, day ->
        DailyStackedBarEntity(
            dayOfWeek = index,
            isSelected = weekOffset == 0 && index == today,
            segments = day.entries.sortedByDescending { it.value }.map {
                // Each segment is its share of the week's largest daily total, not of its own day:
                // with a 4-hour top day, 1 hour gives 0.25. A week with no usage gives 0 instead
                // of dividing by zero.
                StackedSegmentEntity(if (max > 0L) it.value.toFloat() / max else 0f, it.key)
            },
            apps = day.entries.sortedByDescending { it.value }.map {
                // apps chooses whether keys are package names resolved to labels or domains shown
                // as they are.
                UsageItemEntity(it.key, if (apps) appLabel(it.key) else it.key, it.value, it.key)
            },
        )
    }

    /**
     * Any lookup failure, such as a package no longer installed, falls back to the package name
     * itself.
     */
    private fun appLabel(packageName: String): String = try {
        val pm = context.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    } catch (e: Exception) {
        packageName
    }

    private fun sumHours(perApp: Collection<List<Long>>): List<Float> =
        (0 until HOURS).map { h -> perApp.sumOf { it[h] } / MINUTE_MS.toFloat() }

    private fun sumMaps(maps: List<Map<String, Long>>): Map<String, Long> {
        val totals = linkedMapOf<String, Long>()
        maps.forEach { day -> day.forEach { (k, v) -> totals[k] = (totals[k] ?: 0L) + v } }
        return totals
    }

    private fun peakHour(hourly: List<Float>): Int? {
        val max = hourly.maxOrNull() ?: return null
        // indexOf returns the first hour holding the maximum, so ties go to the earliest hour; an
        // all-zero day gives null.
        return if (max > 0f) hourly.indexOf(max) else null
    }

    /** The quietest hour so far: today only counts the hours already begun. */
    private fun lowestHour(hourly: List<Float>, dayOffset: Int): Int? {
        if (hourly.none { it > 0f }) return null
        val lastHour = if (dayOffset == 0) Calendar.getInstance().get(Calendar.HOUR_OF_DAY) else HOURS - 1
        val span = hourly.take(lastHour + 1)
        // Ties go to the earliest hour. For today at 14:20 only hours 0 to 14 are compared, so
        // hours not yet reached cannot win with their zero.
        return span.indexOf(span.minOrNull() ?: return null)
    }

    /**
     * Local midnight daysAgo days back; a negative value gives a future day.
     */
    private fun dayStart(daysAgo: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Monday to Sunday of the week whose Monday lies mondayDaysAgo days back. */
    private fun weekDayStarts(mondayDaysAgo: Int): List<Long> = (0 until 7).map { dayStart(mondayDaysAgo - it) }

    private fun todayWeekdayIndex(): Int = dayIndexOf(System.currentTimeMillis())

    /** Monday 0 … Sunday 6. */
    private fun dayIndexOf(time: Long): Int =
        (Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.DAY_OF_WEEK) + 5) % 7

    /**
     * Locale.US keeps ASCII digits in the yyyy-MM-dd strings whatever the device locale, while the
     * time zone stays the device default.
     */
    private fun dateString(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time)

    /**
     * HOUR_MS is 3,600,000 and DAY_MS 86,400,000; addSpan uses DAY_MS as a fixed 24-hour day end.
     */
    private companion object {
        const val HOURS = 24
        const val MINUTE_MS = 60_000L
        const val HOUR_MS = 60 * MINUTE_MS
        const val DAY_MS = 24 * HOUR_MS
    }
}
