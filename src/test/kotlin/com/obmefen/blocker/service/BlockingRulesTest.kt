/*
 * Calls the blocking rules directly with no service connected: the time-window check, the URL
 * check against block and white lists, the collection of node texts from a touched tree, and the
 * violation counter. Each test gets its collaborators from Koin, and tearDown stops Koin
 * afterwards.
 */
package com.obmefen.blocker.service

import android.view.accessibility.AccessibilityNodeInfo
import com.obmefen.blocker.block_screen.BlockScreenType
import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.punishment.domain.repository.PunishmentRepository
import com.obmefen.blocker.punishment.domain.usecase.HandleViolationUseCase
import com.obmefen.blocker.punishment.domain.usecase.HandleViolationUseCase.ViolationAction
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.whitelist.domain.usecase.WhiteListUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The matching rules the jobs rest on: keyword vs URL, whitelist first, time windows, violation window. */
@RunWith(RobolectricTestRunner::class)
class BlockingRulesTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun timeWindowsIncludeTheirStartMinuteAndNotTheirEnd() {
        // Minutes are counted from midnight, so 08:00 is 480 and 09:00 is 540. That puts 480 and
        // 539 inside the window and 540 and 479 outside it.
        val day = """[{"startTime":"08:00","endTime":"09:00"}]"""
        assertTrue(AppBlockingManager.isInAnyWindow(day, 8 * 60))
        assertTrue(AppBlockingManager.isInAnyWindow(day, 8 * 60 + 59))
        assertFalse(AppBlockingManager.isInAnyWindow(day, 9 * 60))
        assertFalse(AppBlockingManager.isInAnyWindow(day, 7 * 60 + 59))
        // An end before the start wraps past midnight: 22:00 to 06:00 holds 23:00 (1380) and 05:59
        // (359) but not 06:00 (360).
        val night = """[{"startTime":"22:00","endTime":"06:00"}]"""
        assertTrue(AppBlockingManager.isInAnyWindow(night, 23 * 60))
        assertTrue(AppBlockingManager.isInAnyWindow(night, 5 * 60 + 59))
        assertFalse(AppBlockingManager.isInAnyWindow(night, 6 * 60))
    }

    @Test
    fun keywordAndWebsiteMatchByType_whitelistWins_switchesGate() = runBlocking {
        val blockList = get<BlockListUseCase>(BlockListUseCase::class.java)
        blockList.addWebsiteOrkeyword("reddit.com", "b1")
        blockList.addWebsiteOrkeyword("poker", "b2")
        get<WhiteListUseCase>(WhiteListUseCase::class.java).addWebsite("pokerstrategy.com", "w1")
        // Waits until both block rows are stored before the utils data is loaded below; the
        // whitelist row is not waited for.
        while (blockList.getDataFromBlocklistDb().size < 2) delay(20)
        AccessibilityServiceUtils.addBlockListData()
        AccessibilityServiceUtils.addWhiteListData()
        val manager = get<AppBlockingManager>(AppBlockingManager::class.java)

        val site = manager.processBlockPAlgorithm("https://www.reddit.com/r/all", false, true)
        assertEquals("website_in_block_list_blocking" to "reddit.com", site.blockType to site.wordFound)
        // The keyword is found inside the search query and reported as a keyword hit.
        val word = manager.processBlockPAlgorithm("https://www.google.com/search?q=poker+night", false, true)
        assertEquals("keyword_in_block_list_blocking" to "poker", word.blockType to word.wordFound)
        // This host contains the blocked keyword but is whitelisted, so it passes.
        assertFalse(manager.processBlockPAlgorithm("https://pokerstrategy.com/learn", true, true).blockIt)
        // The same block-listed URL passes once the third argument is false.
        assertFalse(manager.processBlockPAlgorithm("https://www.reddit.com/r/all", true, false).blockIt)
    }

    @Test
    fun touchedNodeTextsAreCollectedOncePerNodeAtAnyDepth() {
        fun node(text: String, vararg children: AccessibilityNodeInfo) = AccessibilityNodeInfo.obtain().apply {
            this.text = text
            children.forEach { shadowOf(this).addChild(it) }
        }
        // Children are added through each node's shadow. The result lists the texts in pre-order:
        // a, then b, then c.
        val tree = node("a", node("b", node("c")))
        assertEquals(listOf("a", "b", "c"), AccessibilityServiceUtils.returnTextAndCDFromTouchEvent(tree))
    }

    @Test
    fun violationsOlderThanTheWindowStartTheCountOver() = runBlocking {
        val useCase = get<HandleViolationUseCase>(HandleViolationUseCase::class.java)
        val repository = get<PunishmentRepository>(PunishmentRepository::class.java)
        suspend fun violate(type: BlockScreenType) = useCase.execute(type)
        suspend fun windowStartedAgo(type: BlockScreenType, ms: Long) =
            repository.setViolationWindowStart(type.name, System.currentTimeMillis() - ms)
        val site = BlockScreenType.WEBSITE_IN_BLOCK_LIST_BLOCKING
        repeat(3) { violate(site) }
        // After three violations the window start is moved 119 s back. The fourth violation still
        // counts inside that window and returns Warn.
        windowStartedAgo(site, 119_000)
        assertTrue(violate(site) is ViolationAction.Warn)

        val ai = BlockScreenType.AI_BLOCKING
        repeat(3) { violate(ai) }
        // At 121 s back the window has run out, so the fourth violation starts a new count: None
        // is returned and the stored count is 1.
        windowStartedAgo(ai, 121_000)
        assertEquals(ViolationAction.None, violate(ai))
        assertEquals(1, repository.getViolationCount(ai.name))
        // Counts are kept per type name, so a type with no history gives None.
        assertEquals(ViolationAction.None, violate(BlockScreenType.STANDARD_BLOCKER_BLOCKING))
    }
}
