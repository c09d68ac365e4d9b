/*
 * Checks website blocking from stored lists to the block screen. A block-list domain and keyword,
 * plus one whitelisted site, are stored before the service connects. Chrome URL changes are then
 * fed to the service. The whitelisted URL must leave the screen hidden. The blocked domain must
 * show the block screen, press Back as a global action and record exactly one analytics event for
 * the feature today.
 */
package com.obmefen.blocker.service

import android.accessibilityservice.AccessibilityService
import com.obmefen.blocker.block_screen.analytics.domain.repository.BlockAnalyticsRepository
import com.obmefen.blocker.whitelist.domain.usecase.WhiteListUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf

/** Job 1 in its own JVM: the browser helpers keep the first app's context. */
class UrlBlockingTest : ServiceTestBase() {
    @Test
    fun blockedUrlShowsBlockScreenAndRecordsEvent_whitelistedDoesNot() {
        storeBlockList("reddit.com", "poker")
        runBlocking { get<WhiteListUseCase>(WhiteListUseCase::class.java).addWebsite("pokerstrategy.com", "w1") }
        settle()
        connect()

        // This URL contains the block-list keyword "poker" but is on the whitelist, so the
        // whitelist has to win over the keyword match.
        openUrl("https://pokerstrategy.com/learn")
        assertFalse(shown)

        openUrl("https://www.reddit.com/r/all")
        settle { shown }
        assertTrue(shown)
        assertEquals("reddit.com", state.blockedReason)
        assertEquals("website_in_block_list_blocking", state.blockingFeatureName)
        assertTrue(AccessibilityService.GLOBAL_ACTION_BACK in shadowOf(service).globalActionsPerformed)
        val repo = get<BlockAnalyticsRepository>(BlockAnalyticsRepository::class.java)
        // Analytics are written in the background, so the test polls until any total exists before
        // it checks today's count.
        settle { runBlocking { repo.getAllTimeTotal() } > 0 }
        assertEquals(1L, runBlocking { repo.getCountForFeatureToday("website_in_block_list_blocking") })
    }

}
