/*
 * Drives the Block list tab of a running MainActivity through its visible texts while the service
 * stays connected, and checks each change by opening a URL. A whitelisted site passes although it
 * contains the blocked keyword. A deleted keyword no longer blocks, and a site added through the
 * tab blocks at once.
 */
package com.obmefen.blocker.service

import android.os.Looper
import com.obmefen.blocker.block_screen.BlockScreenUtil
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.custom_list.AllWindows.click
import com.obmefen.blocker.custom_list.AllWindows.type
import com.obmefen.blocker.custom_list.AllWindows.waitUntil
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.whitelist.domain.usecase.WhiteListUseCase
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Items added or deleted on the Block list tab while the service runs count at once. */
class ListChangesTest : ServiceTestBase() {
    /**
     * Goes through the add dialog by its labels, then waits until the given check finds the site
     * in storage, so the URL opened next meets the stored row.
     */
    private fun addWebsite(site: String, stored: suspend () -> Boolean) {
        click("Add items")
        click("Website")
        type(site)
        click("Add website")
        waitUntil { runBlocking { stored() } }
    }

    @Test
    fun whitelistedSiteAndDeletedKeywordPass_addedSiteIsBlocked() {
        storeBlockList("casino")
        connect()
        openUrl("https://www.google.com/search?q=casino")
        settle { shown }
        assertTrue(shown)
        BlockScreenUtil.hide()

        val blockList = get<BlockListUseCase>(BlockListUseCase::class.java)
        val whiteList = get<WhiteListUseCase>(WhiteListUseCase::class.java)
        Robolectric.setupActivity(MainActivity::class.java)
        click("Block list")
        click("Whitelist")
        addWebsite("casinoguide.org") { whiteList.isAppExistsByAppName("casinoguide.org") }
        openUrl("https://casinoguide.org/")
        // Checked right after openUrl, with no settle.
        assertFalse(shown)

        click("Block list")
        click("Delete")
        // Advances the fake clock 4 s after Delete, then waits for the table to empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitUntil { runBlocking { blockList.getDataFromBlocklistDb().isEmpty() } }
        openUrl("https://www.google.com/search?q=casino+games")
        assertFalse(shown)

        addWebsite("9gag.com") { blockList.getAppByAppName("9gag.com") != null }
        openUrl("https://9gag.com/hot")
        settle { shown }
        assertTrue(shown)
    }
}
