/*
 * Checks that time spent on a website in the browser is stored under that site's domain once
 * another app comes to the front. Both tests go through usageRecordedAfterVisiting. That helper
 * opens the URL in Chrome, feeds a window change from another package, and then polls
 * WebsiteUsageRepository for today's rows.
 */
package com.obmefen.blocker.service

import android.view.accessibility.AccessibilityEvent
import com.obmefen.blocker.stats_analytics.website_usage.domain.model.WebsiteDayUsage
import com.obmefen.blocker.stats_analytics.website_usage.domain.repository.WebsiteUsageRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WebsiteUsageFeedTest : ServiceTestBase() {
    @Test
    fun aSiteSeenInTheBrowserIsRecordedWhenAnotherAppComesToFront() = runBlocking {
        connect()
        val rows = usageRecordedAfterVisiting("https://www.example.com/page")
        assertEquals(listOf("example.com"), rows.map { it.domain })
        // feed() settles for about five seconds after the URL, so well over a second has passed
        // before the other app comes to the front.
        assertTrue(rows.single().durationMs >= 1_000)
    }

    @Test
    fun aSiteWhoseLinkCarriesAnotherAddressIsRecordedUnderItsOwnDomain() = runBlocking {
        connect()
        // The address has no scheme and carries a second URL in its query. The row must still name
        // example.com, the host, and not other.org.
        val rows = usageRecordedAfterVisiting("example.com/out?to=https://other.org")
        assertEquals(listOf("example.com"), rows.map { it.domain })
    }

    /** Today's recorded usage once [url] was open in the browser and another app came to front. */
    private suspend fun usageRecordedAfterVisiting(url: String): List<WebsiteDayUsage> {
        openUrl(url)
        feed(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, node("com.whatsapp"))

        val repository = get<WebsiteUsageRepository>(WebsiteUsageRepository::class.java)
        // Rows are keyed by yyyy-MM-dd text; SimpleDateFormat uses the JVM's default time zone.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        var rows = repository.usageBetween(today, today)
        // Retries up to 250 times, 20 ms apart (about five seconds), while the result is empty.
        // Once rows appear, the remaining rounds do nothing.
        repeat(250) { if (rows.isEmpty()) { Thread.sleep(20); rows = repository.usageBetween(today, today) } }
        return rows
    }
}
