/*
 * Splits each recorded website session at local clock-hour boundaries and passes each slice, keyed
 * by day string, hour and domain, to the DAO's accumulate call. The other methods read the stored
 * totals back, either as domain models or as 24-slot per-hour minute lists. Every call runs on the
 * IO dispatcher. Day keys always use the yyyy-MM-dd pattern with Locale.US, so the day strings
 * written by record match the format that pruning builds.
 */
package com.obmefen.blocker.stats_analytics.website_usage.data.repository

import com.obmefen.blocker.stats_analytics.website_usage.data.database.WebsiteUsageDao
import com.obmefen.blocker.stats_analytics.website_usage.data.database.WebsiteUsageEntity
import com.obmefen.blocker.stats_analytics.website_usage.domain.model.WebsiteDailyUsage
import com.obmefen.blocker.stats_analytics.website_usage.domain.model.WebsiteDayUsage
import com.obmefen.blocker.stats_analytics.website_usage.domain.model.WebsiteSession
import com.obmefen.blocker.stats_analytics.website_usage.domain.repository.WebsiteUsageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Aggregates recorded website sessions into hourly buckets.
 *
 * A browsing session is split across all overlapping local clock hours, and each segment is
 * accumulated into its day/hour/domain bucket.
 */
class WebsiteUsageRepositoryImpl(
    private val dao: WebsiteUsageDao,
) : WebsiteUsageRepository {

    override suspend fun record(session: WebsiteSession) = withContext(Dispatchers.IO) {
        // Sessions with zero or negative duration or a blank domain return without writing
        // anything.
        if (session.durationMs <= 0L || session.domain.isBlank()) return@withContext
        val calendar = Calendar.getInstance()
        val dayFormat = SimpleDateFormat(DATE_PATTERN, Locale.US)
        var segmentStart = session.startedAt
        while (segmentStart < session.endedAt) {
            // The same Calendar is reused each pass; resetting its time here discards the
            // end-of-hour fields set on the previous pass.
            calendar.timeInMillis = segmentStart
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val day = dayFormat.format(calendar.time)
            // Moving to the hour's last millisecond and adding 1 gives the start of the next hour,
            // clamped to the session end. For example, 10:50–11:20 becomes 10:50–11:00 (hour 10,
            // 10 min) and 11:00–11:20 (hour 11, 20 min).
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 999)
            val segmentEnd = minOf(session.endedAt, calendar.timeInMillis + 1L)
            dao.accumulate(
                WebsiteUsageEntity(
                    dateString = day,
                    hourOfDay = hour,
                    domain = session.domain,
                    browserPackage = session.browserPackage,
                    firstAccessedAt = segmentStart,
                    lastAccessedAt = segmentEnd,
                    durationMs = segmentEnd - segmentStart
                )
            )
            // segmentEnd is always later than segmentStart while the loop runs, so each pass moves
            // forward and the loop ends at endedAt.
            segmentStart = segmentEnd
        }
    }

    override suspend fun dailyUsage(dateString: String): List<WebsiteDailyUsage> =
        withContext(Dispatchers.IO) {
            dao.domainTotalsForDay(dateString).map {
                WebsiteDailyUsage(it.domain, it.durationMs, it.firstAccessedAt)
            }
        }

    override suspend fun usageBetween(startDate: String, endDate: String): List<WebsiteDayUsage> =
        withContext(Dispatchers.IO) {
            dao.dayDomainTotalsBetween(startDate, endDate).map {
                WebsiteDayUsage(it.dateString, it.domain, it.durationMs)
            }
        }

    override suspend fun hourlyUsageMinutes(dateString: String): List<Float> =
        withContext(Dispatchers.IO) {
            // Hours with no stored bucket stay at 0 minutes, and hour values outside 0..23 are
            // skipped.
            val minutes = MutableList(HOURS_PER_DAY) { 0f }
            for (bucket in dao.hourTotalsForDay(dateString)) {
                val slot = bucket.hourOfDay
                if (slot in minutes.indices) minutes[slot] = bucket.durationMs.toMinutes()
            }
            minutes
        }

    override suspend fun pruneOlderThan(retentionDays: Int): Unit = withContext(Dispatchers.IO) {
        val calendar = Calendar.getInstance().apply {
            // The cutoff is the current local date minus retentionDays, formatted like the stored
            // day keys.
            add(Calendar.DAY_OF_YEAR, -retentionDays)
        }
        val cutoffDate = SimpleDateFormat(DATE_PATTERN, Locale.US).format(calendar.time)
        dao.deleteOlderThan(cutoffDate)
    }

    override suspend fun hourlyUsageByDomain(dateString: String): Map<String, List<Float>> =
        withContext(Dispatchers.IO) {
            // A linked map keeps domains in the order the DAO returns them. Each domain gets its
            // own zero-filled 24-hour list the first time it appears.
            val byDomain = linkedMapOf<String, MutableList<Float>>()
            for (bucket in dao.domainHourTotalsForDay(dateString)) {
                val hours = byDomain.getOrPut(bucket.domain) { MutableList(HOURS_PER_DAY) { 0f } }
                if (bucket.hourOfDay in hours.indices) {
                    // The value is assigned, not added, so a second row for the same domain and
                    // hour replaces the first.
                    hours[bucket.hourOfDay] = bucket.durationMs.toMinutes()
                }
            }
            byDomain
        }

    /**
     * Converts milliseconds to fractional minutes, e.g. 90,000 ms becomes 1.5.
     */
    private fun Long.toMinutes(): Float = this / 60_000f

    private companion object {
        const val HOURS_PER_DAY = 24
        const val DATE_PATTERN = "yyyy-MM-dd"
    }
}
