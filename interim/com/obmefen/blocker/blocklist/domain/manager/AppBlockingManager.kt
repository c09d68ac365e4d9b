// Interim (branch browser): the members of blocklist.domain.manager.AppBlockingManager (service
// part) that the custom browser calls: a search term is matched against the words and sites of
// the user's block list table. The service part's class replaces this file at merge.
package com.obmefen.blocker.blocklist.domain.manager

import android.content.Context
import com.obmefen.blocker.blocklist.data.database.BlockList
import com.obmefen.blocker.blocklist.data.database.BlockListDao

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

    @Volatile
    private var words: List<String> = emptyList()

    /** Reloads the words and sites of the block list table. */
    suspend fun loadRules() {
        val rows: List<BlockList> = blockListDao.getAllApps()
        words = rows.filter { !it.isApp }.map { it.appName.lowercase() }
    }

    fun processBlockPAlgorithm(
        text: String,
        isDistractionBlockingOn: Boolean,
        isWebsitesListBlockingOn: Boolean,
        isFromCustomBrowser: Boolean = false
    ): BlockResult {
        if (text.isBlank() || !isWebsitesListBlockingOn) return BlockResult(text, "", null, false)
        val lower = text.lowercase()
        val word = words.firstOrNull { it.isNotBlank() && lower.contains(it) }
            ?: return BlockResult(text, "", null, false)
        return BlockResult(word, word, "keyword_in_block_list_blocking", true)
    }
}
