package com.obmefen.blocker.blocklist.domain.usecases

import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.blocklist.BlockMode
import com.obmefen.blocker.blocklist.data.database.BlockList
import com.obmefen.blocker.blocklist.domain.repo.BlockListRepo
import org.json.JSONArray

/**
 * Delegates to [BlockListRepo] and emits [BlockPAnalytics] events for successful
 * operations. Rule types are derived from the `blockingType` tag via [ruleTypeOf];
 * null or unknown values map to `"always_block"`.
 *
 * `window_count` is derived as the length of the scheduled time string when it
 * parses as a JSONArray.
 */
class BlockListUseCase(
    private val blockListRepo: BlockListRepo
) {
    // =========================================================================
    // Block List
    // =========================================================================

    suspend fun removeItemFully(appName: String, packageName: String, webOrKey: String): Boolean {
        // `isApp` is derived from which identifier the caller supplied — non-empty
        // packageName ⇒ installed app, otherwise a web domain or keyword. The rule
        // type is looked up before the repo removes the item.
        val isApp = packageName.isNotEmpty()
        val sourceRuleType = if (isApp) {
            // A failed lookup leaves sourceRuleType null instead of aborting the removal. A
            // missing app row still maps to "always_block", because ruleTypeOf(null) falls to its
            // else branch.
            runCatching { ruleTypeOf(blockListRepo.getAppByPackageName(packageName)?.blockingType) }.getOrNull()
        } else null

        // Apps are keyed by package name and websites or keywords by their text, so the listener
        // sees the same identifier it saw on add.
        val blockListPackage = if (isApp) packageName else webOrKey
        // The listener is notified once the repo call has run, so a listener that reads the list
        // again sees the removal; it hears of it even when removeItemFully returns false.
        return blockListRepo.removeItemFully(appName, packageName, webOrKey).also { success ->
            sendBlockListDataToListener(blockListPackage, isAppOrContent = isApp, blockMode = BlockMode.REMOVE)
            if (success) {
                BlockPAnalytics.listItemRemoved(
                    listType = "blocklist",
                    itemType = if (isApp) "app" else itemTypeOf(webOrKey),
                    ruleType = sourceRuleType,
                )
            }
        }
    }

    suspend fun addApp(packageName: String, appName: String, blockingType: String? = null, scheduledTime: String? = null, screenTimeLimitMinutes: Int? = null): Boolean {
        // The listener is told about the add after the write, whatever the repo returns.
        return blockListRepo.addApp(packageName, appName, blockingType, scheduledTime, screenTimeLimitMinutes).also { success ->
            sendBlockListDataToListener(packageName, isAppOrContent = true, blockMode = BlockMode.ADD)
            if (success) {
                BlockPAnalytics.listItemAdded(
                    listType = "blocklist",
                    itemType = "app",
                    ruleType = ruleTypeOf(blockingType),
                    windowCount = windowCountOf(scheduledTime),
                    dailyLimitMinutes = screenTimeLimitMinutes?.takeIf { it > 0 },
                )
            }
        }
    }

    suspend fun addWebsiteOrkeyword(text: String, blockingType: String): Boolean {
        return blockListRepo.addWebsiteOrKeyword(text, blockingType).also { success ->
            sendBlockListDataToListener(text, isAppOrContent = false, blockMode = BlockMode.ADD)
            if (success) {
                BlockPAnalytics.listItemAdded(
                    listType = "blocklist",
                    itemType = itemTypeOf(text),
                    ruleType = "always_block",
                )
            }
        }
    }

    /**
     * Unlike the other mutations, this sends no listener update and no analytics event.
     */
    suspend fun deleteAll(): Int {
        return blockListRepo.deleteAll()
    }

    suspend fun removeAppBlocklist(packageName: String): Boolean {
        return blockListRepo.removeApp(packageName).also { success ->
            sendBlockListDataToListener(packageName, isAppOrContent = true, blockMode = BlockMode.REMOVE)
            if (success) {
                BlockPAnalytics.listItemRemoved(
                    listType = "blocklist",
                    itemType = "app",
                    ruleType = null,
                )
            }
        }
    }

    suspend fun ifAppNameExistInBlocklistDb(appName: String): Boolean {
        return blockListRepo.ifAppNameExist(appName)
    }

    suspend fun ifPackageExistInBlocklistDb(packageName: String): Boolean {
        return blockListRepo.ifPackageNameExist(packageName)
    }

    suspend fun editWebsite(oldUrl: String, newUrl: String): Boolean {
        // The listener receives the old value, not the new one, so it can find the entry being
        // replaced.
        return blockListRepo.editWebsite(oldUrl, newUrl).also { success ->
            sendBlockListDataToListener(oldUrl, isAppOrContent = false, blockMode = BlockMode.UPDATE)
            if (success) {
                BlockPAnalytics.listItemUpdated(
                    listType = "blocklist",
                    itemType = itemTypeOf(newUrl),
                    previousRuleType = "always_block",
                    ruleType = "always_block",
                    previousItemType = itemTypeOf(oldUrl),
                )
            }
        }
    }

    suspend fun removeWebsiteBlocklist(text: String): Boolean {
        return blockListRepo.removeWebsite(text).also { success ->
            sendBlockListDataToListener(text, isAppOrContent = false, blockMode = BlockMode.REMOVE)
            if (success) {
                // The item type is fixed to "website" here rather than derived from the text by
                // itemTypeOf.
                BlockPAnalytics.listItemRemoved(
                    listType = "blocklist",
                    itemType = "website",
                    ruleType = null,
                )
            }
        }
    }

    suspend fun getDataFromBlocklistDb(): List<BlockList> {
        // Callers get the repo's list in reverse order. If the repo returns rows in insertion
        // order, the newest entry comes first.
        return blockListRepo.getBlockList().reversed()
    }

    suspend fun removeKeywordBlocklist(text : String) : Boolean{
        return blockListRepo.removeKeyword(text).also { success ->
            sendBlockListDataToListener(text, isAppOrContent = false, blockMode = BlockMode.REMOVE)
            if (success) {
                // The item type is fixed to "keyword" here, whatever the text contains.
                BlockPAnalytics.listItemRemoved(
                    listType = "blocklist",
                    itemType = "keyword",
                    ruleType = null,
                )
            }
        }
    }

    suspend fun getAppByAppName(name : String) : BlockList?{
        return blockListRepo.getAppByAppName(name)
    }

    suspend fun getAppByPackageName(packageName: String) : BlockList?{
        return blockListRepo.getAppByPackageName(packageName)
    }

    suspend fun editKeyword(oldWord: String, newWord: String) : Boolean{
        // As with websites, the old keyword is what the listener receives.
        return blockListRepo.editKeyword(oldWord, newWord).also { success ->
            sendBlockListDataToListener(oldWord, isAppOrContent = false, blockMode = BlockMode.UPDATE)
            if (success) {
                BlockPAnalytics.listItemUpdated(
                    listType = "blocklist",
                    itemType = itemTypeOf(newWord),
                    previousRuleType = "always_block",
                    ruleType = "always_block",
                    previousItemType = itemTypeOf(oldWord),
                )
            }
        }
    }

    private fun sendBlockListDataToListener(
        content: String,
        isAppOrContent: Boolean,
        blockMode: BlockMode
    ){
        blockListRepo.sendBlockListDataToListener(content, isAppOrContent, blockMode)
    }

    // =========================================================================
    // Analytics helpers
    // =========================================================================

    /**
     * Treats text containing '.' or '/' as a website, anything else as a keyword.
     */
    private fun itemTypeOf(text: String): String =
        if (text.contains('.') || text.contains('/')) {
            "website"
        } else {
            "keyword"
        }

    /**
     * Maps the repo's `blockingType` tag to the analytics rule type.
     *
     * Accepted inputs:
     *   - null / any other value -> `"always_block"`
     *   - "BLOCK_WINDOW" -> `"block_during_windows"`
     *   - "ALLOW_WINDOW" -> `"allow_during_windows"`
     *   - "SCREEN_TIME" -> `"screen_time_limit"`
     */
    private fun ruleTypeOf(blockingType: String?): String = when (blockingType) {
        "SCREEN_TIME" -> "screen_time_limit"
        "BLOCK_WINDOW" -> "block_during_windows"
        "ALLOW_WINDOW" -> "allow_during_windows"
        else -> "always_block"
    }

    /**
     * Derives the number of time windows from a scheduled time JSON string.
     * Returns null for null / blank / unparseable / empty inputs.
     */
    private fun windowCountOf(scheduledTime: String?): Int? {
        if (scheduledTime.isNullOrBlank()) return null
        // JSONArray throws on text that is not a JSON array, and runCatching turns that into null.
        // A string holding a two-element array gives 2.
        val count = runCatching { JSONArray(scheduledTime).length() }.getOrNull() ?: return null
        // An empty array "[]" parses to 0 and is reported as null, the same as absent input.
        return count.takeIf { it > 0 }
    }
}
