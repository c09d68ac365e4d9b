package com.obmefen.blocker.blocklist.domain.manager

import android.content.Context
import com.blocking.sites.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obmefen.blocker.blocklist.data.database.BlockList
import com.obmefen.blocker.blocklist.data.database.BlockListDao
import com.obmefen.blocker.blocklist.domain.model.BlockingWindow
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.AppPackageUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Holds the per-app rules of the block list (ALWAYS, BLOCK_WINDOW, ALLOW_WINDOW, SCREEN_TIME),
 * tracks the foreground app's screen time and decides, by the clock, whether an app is blocked now.
 * Text and URLs go through the block-list / whitelist / adult-word matching of
 * AccessibilityServiceUtils.
 */
class AppBlockingManager(
    private val context: Context,
    private val blockListDao: BlockListDao,
) {
    data class BlockResult(
        val wordFound: String,
        val reason: String,
        val blockType: String?,
        val blockIt: Boolean
    )

    /** Rules of the apps in the block list, by package name. */
    val blockRulesMap: ConcurrentHashMap<String, BlockList> = ConcurrentHashMap()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var foregroundPackage = ""
    private var foregroundSinceMs = 0L

    /**
     * Reloads the app rules from the block list table: new rules go in before the stale ones go
     * out, so a rule still in the table is never missing, even while another reload runs.
     */
    suspend fun loadRules() {
        val rules = blockListDao.getAllApps().filter { it.isApp }.associateBy { it.appPackageName }
        blockRulesMap.putAll(rules)
        blockRulesMap.keys.retainAll(rules.keys)
    }

    /**
     * Adds the time the previous app spent in front to its usage (for screen-time rules) and
     * starts timing the new one.
     */
    fun onAppForegroundChanged(packageName: String) {
        val now = System.currentTimeMillis()
        val previous = foregroundPackage
        val rule = blockRulesMap[previous]
        if (rule != null && rule.blockingType == "SCREEN_TIME" && foregroundSinceMs > 0L) {
            val delta = now - foregroundSinceMs
            rule.currentUsageTodayMs = usageToday(rule) + delta
            rule.lastResetDate = today()
            scope.launch {
                try {
                    blockListDao.incrementUsage(previous, delta)
                } catch (e: Exception) {
                    e.message
                }
            }
        }
        foregroundPackage = packageName
        foregroundSinceMs = now
    }

    fun isAppInWhiteList(packageName: String): Boolean =
        AccessibilityServiceUtils.whiteList.contains(packageName)

    /** The app's rule when the rule blocks it at this moment, null otherwise. */
    fun shouldBlockApp(packageName: String, isForeground: Boolean): BlockList? {
        val rule = blockRulesMap[packageName] ?: return null
        val calendar = Calendar.getInstance()
        val minuteOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        val blocked = when (rule.blockingType) {
            "BLOCK_WINDOW" -> isInAnyWindow(rule.windowsJson, minuteOfDay)
            "ALLOW_WINDOW" -> !isInAnyWindow(rule.windowsJson, minuteOfDay)
            "SCREEN_TIME" -> {
                val running = if (isForeground && packageName == foregroundPackage && foregroundSinceMs > 0L) {
                    System.currentTimeMillis() - foregroundSinceMs
                } else 0L
                usageToday(rule) + running >= rule.dailyLimitMins * 60_000L
            }
            else -> true
        }
        return if (blocked) rule else null
    }

    /** The block screen's description of the app's rule. */
    fun getBlockDescription(packageName: String): String {
        val rule = blockRulesMap[packageName]
        val appName = AppPackageUtils.getAppName(packageName)
        return when (rule?.blockingType) {
            "BLOCK_WINDOW" -> context.getString(R.string.app_rule_block_window_desc, appName, windowsText(rule.windowsJson))
            "ALLOW_WINDOW" -> context.getString(R.string.app_rule_allow_window_desc, appName, windowsText(rule.windowsJson))
            "SCREEN_TIME" -> context.getString(R.string.app_rule_screen_time_desc, appName, rule.dailyLimitMins)
            else -> context.getString(R.string.app_rule_always_desc, appName)
        }
    }

    /**
     * Matches text or a URL: the whitelist wins; then the user's block list (when website and
     * keyword blocking is on); then the adult words of the language lists (when distraction
     * blocking is on).
     */
    fun processBlockPAlgorithm(
        text: String,
        isDistractionBlockingOn: Boolean,
        isWebsitesListBlockingOn: Boolean,
        isFromCustomBrowser: Boolean = false
    ): BlockResult {
        if (text.isBlank()) return BlockResult(text, "", null, false)
        val white = AccessibilityServiceUtils.checkInUserWhiteList(text)
        if (white.isFound) return BlockResult(white.wordFound, white.reason, null, false)
        if (isWebsitesListBlockingOn) {
            val user = AccessibilityServiceUtils.checkInUserBlockList(text)
            if (user.blockIt) {
                val type = if (user.wordFound.contains('.')) "website_in_block_list_blocking"
                else "keyword_in_block_list_blocking"
                return BlockResult(user.wordFound, user.reason, type, true)
            }
        }
        if (isDistractionBlockingOn) {
            val res = AccessibilityServiceUtils.processBlockPAlgorithm(text)
            if (res.blockIt) {
                return BlockResult(res.wordFound, res.reason, "block_screen_adult_content_blocking", true)
            }
        }
        return BlockResult(text, "", null, false)
    }

    private fun usageToday(rule: BlockList): Long =
        if (rule.lastResetDate == null || rule.lastResetDate == today()) rule.currentUsageTodayMs else 0L

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    private fun windowsText(windowsJson: String?): String =
        parseWindows(windowsJson).joinToString(", ") { "${it.startTime}-${it.endTime}" }

    companion object {
        private fun parseWindows(windowsJson: String?): List<BlockingWindow> {
            if (windowsJson.isNullOrBlank()) return emptyList()
            return try {
                Gson().fromJson(windowsJson, object : TypeToken<List<BlockingWindow>>() {}.type)
            } catch (e: Exception) {
                emptyList()
            }
        }

        private fun minutesOf(time: String): Int? {
            val parts = time.split(":")
            if (parts.size != 2) return null
            val h = parts[0].trim().toIntOrNull() ?: return null
            val m = parts[1].trim().toIntOrNull() ?: return null
            return h * 60 + m
        }

        /**
         * True when the minute of the day lies in one of the windows: the start minute is inside,
         * the end minute is not; a window whose end is not after its start runs past midnight.
         */
        fun isInAnyWindow(windowsJson: String?, minuteOfDay: Int): Boolean =
            parseWindows(windowsJson).any { window ->
                val start = minutesOf(window.startTime) ?: return@any false
                val end = minutesOf(window.endTime) ?: return@any false
                if (start < end) minuteOfDay in start until end
                else minuteOfDay >= start || minuteOfDay < end
            }
    }
}
