/*
 * Decides whether an app is inside one of its block or allow windows, and saves those windows.
 * Each use case loads the app's row from the DAO and requires its blockingType to match the use
 * case's own tag. It then parses windowsJson with Gson into BlockingWindow entries and tests the
 * current minute of the day against each. Saving hands the JSON to WindowBlockingRepo with that
 * same tag.
 */
package com.obmefen.blocker.blocklist.blocking_options.window

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obmefen.blocker.blocklist.data.database.BlockListDao
import com.obmefen.blocker.blocklist.domain.model.BlockingWindow
import kotlinx.coroutines.runBlocking
import java.util.Calendar

/** BLOCK_WINDOW: execute is true while the time lies in one of the app's block windows. */
class BlockDuringWindowUseCaseImpl(
    private val windowBlockingRepo: WindowBlockingRepo,
    private val blockListDao: BlockListDao
) : BlockDuringWindowUseCase {
    /**
     * A null calendar means the current time; passing one lets a caller test a fixed moment.
     */
    override fun execute(packageName: String, calendar: Calendar?): Boolean =
        isInsideRuleWindow(blockListDao, packageName, "BLOCK_WINDOW", calendar)

    override suspend fun save(packageName: String, id: String, windowsJson: String): Boolean =
        windowBlockingRepo.saveWindowRules(packageName, id, windowsJson, "BLOCK_WINDOW")
}

/** ALLOW_WINDOW: execute is true while the time lies in one of the app's allow windows. */
class AllowDuringWindowUseCaseImpl(
    private val windowBlockingRepo: WindowBlockingRepo,
    private val blockListDao: BlockListDao
) : AllowDuringWindowUseCase {
    override fun execute(packageName: String, calendar: Calendar?): Boolean =
        isInsideRuleWindow(blockListDao, packageName, "ALLOW_WINDOW", calendar)

    override suspend fun save(packageName: String, id: String, windowsJson: String): Boolean =
        windowBlockingRepo.saveWindowRules(packageName, id, windowsJson, "ALLOW_WINDOW")
}

private fun isInsideRuleWindow(
    blockListDao: BlockListDao,
    packageName: String,
    blockingType: String,
    calendar: Calendar?
): Boolean {
    // runBlocking keeps execute a plain function but holds the calling thread until the query
    // returns; an app with no row is never inside a window.
    val rule = runBlocking { blockListDao.isAppExistByPackageName(packageName) } ?: return false
    // An app saved under another rule, such as ALWAYS, never counts as inside these windows.
    if (rule.blockingType != blockingType) return false
    // Malformed JSON throws and is caught, and null JSON parses to null; either way the answer is
    // false.
    val windows: List<BlockingWindow> = runCatching {
        Gson().fromJson<List<BlockingWindow>>(rule.windowsJson, object : TypeToken<List<BlockingWindow>>() {}.type)
    }.getOrNull() ?: return false
    val now = calendar ?: Calendar.getInstance()
    // Only hour and minute count: 13:45 becomes 13*60+45 = 825, and any one matching window is
    // enough.
    return windows.any { isInWindow(it, now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) }
}

/** "HH:mm" to "HH:mm", end excluded; an end before the start runs across midnight. */
internal fun isInWindow(window: BlockingWindow, minuteOfDay: Int): Boolean {
    val start = minutesOf(window.startTime) ?: return false
    val end = minutesOf(window.endTime) ?: return false
    // For 09:00–17:00, start is 540 and end is 1020, so 825 is inside and 1020 is not. For
    // 22:00–06:00, start 1320 is past end 360, so 1380 and 120 are inside and 720 is not. Equal
    // start and end give an empty window.
    return if (start <= end) minuteOfDay in start until end else minuteOfDay >= start || minuteOfDay < end
}

private fun minutesOf(time: String): Int? {
    val parts = time.split(":")
    // Text without exactly one colon, such as "9" or "9:00:00", gives null, and the window is
    // skipped as not matching.
    if (parts.size != 2) return null
    val hour = parts[0].trim().toIntOrNull() ?: return null
    val minute = parts[1].trim().toIntOrNull() ?: return null
    // Parts are used as given with no range check, so "9:5" gives 545.
    return hour * 60 + minute
}
