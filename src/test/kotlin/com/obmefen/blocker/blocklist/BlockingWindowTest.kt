/*
 * Saves a block window that spans midnight for one package through BlockDuringWindowUseCase and
 * checks which times fall inside it. at() builds a calendar for today at a given hour and minute.
 * The save is written in the background, so the test polls for up to 5 seconds until 23:00 reports
 * as blocked.
 */
package com.obmefen.blocker.blocklist

import com.obmefen.blocker.blocklist.blocking_options.window.AllowDuringWindowUseCase
import com.obmefen.blocker.blocklist.blocking_options.window.BlockDuringWindowUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BlockingWindowTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Seconds and milliseconds keep their current values; only the hour and the minute are set.
     */
    private fun at(hour: Int, minute: Int) = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }

    @Test
    fun blockWindowAcrossMidnightHoldsLateEveningAndEarlyMorningOnly() {
        val block = get<BlockDuringWindowUseCase>(BlockDuringWindowUseCase::class.java)
        runBlocking { block.save("com.example.game", "a1", """[{"startTime":"22:00","endTime":"06:00"}]""") }
        val end = System.currentTimeMillis() + 5000
        while (!block.execute("com.example.game", at(23, 0)) && System.currentTimeMillis() < end) Thread.sleep(10)

        // The end of the window is exclusive: 05:59 is blocked and 06:00 is not, and 12:00 lies
        // outside the window.
        assertEquals(listOf(true, true, false, false), listOf(at(23, 0), at(5, 59), at(6, 0), at(12, 0)).map { block.execute("com.example.game", it) })
        // The rule is a block window, so the allow-window check does not hold for it.
        assertEquals(false, get<AllowDuringWindowUseCase>(AllowDuringWindowUseCase::class.java).execute("com.example.game", at(23, 0)))
    }
}
