package com.obmefen.blocker.stats_analytics

import com.obmefen.blocker.stats_analytics.website_usage.domain.model.WebsiteDayUsage
import com.obmefen.blocker.stats_analytics.website_usage.domain.model.WebsiteSession
import com.obmefen.blocker.stats_analytics.website_usage.domain.repository.WebsiteUsageRepository
import com.obmefen.blocker.stats_analytics.website_usage.domain.tracker.WebsiteUsageTracker
import com.obmefen.blocker.stats_analytics.website_usage.domain.usecase.PruneWebsiteUsageUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class WebsiteUsageRecordingTest {
    private val repository get() = KoinJavaComponent.get<WebsiteUsageRepository>(WebsiteUsageRepository::class.java)
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    @After
    fun tearDown() = stopKoin()

    private fun at(daysAgo: Int, hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun trackerSplitsASessionAcrossMidnightIntoHourBuckets() = runBlocking {
        val tracker = KoinJavaComponent.get<WebsiteUsageTracker>(WebsiteUsageTracker::class.java)
        val start = at(2, 23, 40)
        tracker.onSiteVisible("example.com", "com.android.chrome", start)
        tracker.onForegroundPackage("com.whatsapp", start + 40 * 60_000L)

        val before = day.format(start)
        val after = day.format(start + 40 * 60_000L)
        var rows = emptyList<WebsiteDayUsage>()
        repeat(500) { if (rows.size < 2) { Thread.sleep(20); rows = repository.usageBetween(before, after) } }
        assertEquals(listOf(before to 20 * 60_000L, after to 20 * 60_000L), rows.map { it.dateString to it.durationMs })
        assertEquals(20f, repository.hourlyUsageMinutes(before)[23])
        assertEquals(20f, repository.hourlyUsageMinutes(after)[0])
    }

    @Test
    fun pruneKeepsTheThirtiethDayAndDropsOlderOnes() = runBlocking {
        repository.record(WebsiteSession("kept.com", "com.android.chrome", at(30, 0, 0), at(30, 0, 5)))
        repository.record(WebsiteSession("gone.com", "com.android.chrome", at(31, 23, 50), at(31, 23, 55)))
        KoinJavaComponent.get<PruneWebsiteUsageUseCase>(PruneWebsiteUsageUseCase::class.java).invoke()
        val left = repository.usageBetween(day.format(at(40, 0, 0)), day.format(at(0, 0, 0)))
        assertEquals(listOf("kept.com"), left.map { it.domain })
    }
}
