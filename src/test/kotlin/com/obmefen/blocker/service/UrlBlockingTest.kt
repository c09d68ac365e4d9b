package com.obmefen.blocker.service

import android.accessibilityservice.AccessibilityService
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.block_screen.BlockScreenUtil
import com.obmefen.blocker.block_screen.analytics.domain.repository.BlockAnalyticsRepository
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.punishment.presentation.ui.PhoneBlockOverlay
import com.obmefen.blocker.punishment.presentation.ui.ViolationWarningOverlay
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.whitelist.domain.usecase.WhiteListUseCase
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 1 in its own JVM: the browser helpers keep the first app's context. */
class UrlBlockingTest : ServiceTestBase() {
    @Test
    fun blockedUrlShowsBlockScreenAndRecordsEvent_whitelistedDoesNot() {
        storeBlockList("reddit.com", "poker")
        runBlocking { get<WhiteListUseCase>(WhiteListUseCase::class.java).addWebsite("pokerstrategy.com", "w1") }
        settle()
        connect()

        openUrl("https://pokerstrategy.com/learn")
        assertFalse(shown)

        openUrl("https://www.reddit.com/r/all")
        settle { shown }
        assertTrue(shown)
        assertEquals("reddit.com", state.blockedReason)
        assertEquals("website_in_block_list_blocking", state.blockingFeatureName)
        assertTrue(AccessibilityService.GLOBAL_ACTION_BACK in shadowOf(service).globalActionsPerformed)
        val repo = get<BlockAnalyticsRepository>(BlockAnalyticsRepository::class.java)
        settle { runBlocking { repo.getAllTimeTotal() } > 0 }
        assertEquals(1L, runBlocking { repo.getCountForFeatureToday("website_in_block_list_blocking") })
    }

}
