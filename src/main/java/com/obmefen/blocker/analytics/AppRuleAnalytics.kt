package com.obmefen.blocker.analytics

import org.json.JSONArray

/**
 * Shared `*_item_*` payload mapping for app blocking rules.
 */
object AppRuleAnalytics {
    private const val TAG = "AppRuleAnalytics"

    /** Map the internal `LimitType` enum-name string onto the rule_type vocabulary. */
    private fun ruleTypeOf(limitType: String?): String = when (limitType) {
        "SCREEN_TIME" -> "screen_time_limit"
        "BLOCK_WINDOW" -> "block_during_windows"
        "ALLOW_WINDOW" -> "allow_during_windows"
        else -> "always_block" // anything else, including null
    }

    /** Number of entries in the rule's time-window JSON array; null when absent, unparseable or empty. */
    private fun windowCountOf(blockPeriodJson: String?): Int? {
        if (blockPeriodJson == null) return null
        // A malformed or non-array string throws and becomes null; "[]" gives 0 and also becomes
        // null. Two entries give 2.
        return runCatching { JSONArray(blockPeriodJson).length() }
            .getOrNull()?.takeIf { it > 0 }
    }

    /**
     * Report a saved app rule as `list_item_added` (new) or `list_item_updated`.
     *
     * @param previousLimitType the rule's `LimitType` enum-name string from BEFORE the save — null
     *   when this is an add, non-null when re-saving an existing rule
     * @param limitType the NEW rule's `LimitType` enum-name string
     * @param blockPeriodJson the new rule's time-window JSON, `null` when it has no windows
     * @param dailyLimit  the new rule's resolved daily limit in minutes, `null` or non-positive = no cap
     */
    fun reportRuleSaved(
        previousLimitType: String?,
        limitType: String,
        blockPeriodJson: String? = null,
        dailyLimit: Int? = null,
    ) {
        // Telemetry must never take down the save path.
        runCatching {
            // Unknown or unexpected enum names are reported as always_block.
            val ruleType = ruleTypeOf(limitType)
            val windowCount = windowCountOf(blockPeriodJson)
            // Zero or negative limits are sent as null, meaning no cap.
            val limitMinutes = dailyLimit?.takeIf { it > 0 }

            // A null previous type marks an add. An update also reports the old type, e.g.
            // SCREEN_TIME to BLOCK_WINDOW gives screen_time_limit then block_during_windows.
            if (previousLimitType == null) {
                BlockPAnalytics.listItemAdded(
                    listType = "blocklist",
                    itemType = "app",
                    ruleType = ruleType,
                    windowCount = windowCount,
                    dailyLimitMinutes = limitMinutes,
                )
            } else {
                BlockPAnalytics.listItemUpdated(
                    listType = "blocklist",
                    itemType = "app",
                    previousRuleType = ruleTypeOf(previousLimitType),
                    ruleType = ruleType,
                    windowCount = windowCount,
                    dailyLimitMinutes = limitMinutes,
                )
            }
        }
    }
}
