/*
 * Wraps white-list repository calls in suspend functions that run on Dispatchers.IO and adds
 * listener notifications and analytics events around the calls that change the list. Add methods
 * notify the listener before writing, so the listener hears of an add even when the repository
 * then returns false. Delete methods notify only after the repository reports success. Analytics
 * events fire only when the repository call returns true. Reads and deleteAll pass straight
 * through with no notification or analytics.
 */
package com.obmefen.blocker.whitelist.domain.usecase

import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.blocklist.BlockMode
import com.obmefen.blocker.whitelist.data.database.WhiteList
import com.obmefen.blocker.whitelist.domain.repo.WhiteListRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WhiteListUseCase (private val whiteListRepo: WhiteListRepo) {

    /**
     * Classifies a white-list entry for analytics: an entry containing
     * a `.` or `/` counts as a website, anything else as a keyword.
     */
    private fun itemTypeOf(item: String): String =
        if (item.contains('.') || item.contains('/')) "website" else "keyword"

    /**
     * The only route to the repository's listener; isApp marks a package name as opposed to
     * keyword or website text.
     */
    private fun sendWhiteListDataToListener(item: String, isApp: Boolean, blockMode: BlockMode){
        whiteListRepo.sendWhiteListDataToListener(item,isApp, blockMode)
    }

    suspend fun addApp(packageName: String, id: String): Boolean =
        withContext(Dispatchers.IO) {
            sendWhiteListDataToListener(packageName,true, BlockMode.ADD)
            val result = whiteListRepo.addApp(packageName,id)
            // Each add sends the same "always_block" label and differs only in the item type it
            // reports.
            if (result) BlockPAnalytics.listItemAdded("whitelist", "app", "always_block")
            result
        }

    suspend fun addKeyword(url: String, id: String): Boolean =
        withContext(Dispatchers.IO) {
            sendWhiteListDataToListener(url,false, BlockMode.ADD)
            val result = whiteListRepo.addKeyword(url,id)
            if (result) BlockPAnalytics.listItemAdded("whitelist", "keyword", "always_block")
            result
        }

    suspend fun addWebsite(url: String, id: String): Boolean =
        withContext(Dispatchers.IO) {
            sendWhiteListDataToListener(url,false, BlockMode.ADD)
            val result = whiteListRepo.addWebsite(url,id)
            if (result) BlockPAnalytics.listItemAdded("whitelist", "website", "always_block")
            result
        }

    suspend fun deleteAll(): Int =
        withContext(Dispatchers.IO) {
            // Returns the repository's count unchanged and sends neither a listener notification
            // nor an analytics event.
            whiteListRepo.deleteAll()
        }

    suspend fun deleteByAppName(appName: String): Boolean =
        withContext(Dispatchers.IO) {
            val result = whiteListRepo.deleteByAppName(appName)
            if (result) {
                // The name is sent with isApp false and its analytics type comes from itemTypeOf,
                // so "news.site" is reported as website and "casino" as keyword.
                sendWhiteListDataToListener(appName,false, BlockMode.REMOVE)
                BlockPAnalytics.listItemRemoved("whitelist", itemTypeOf(appName), null)
            }
            result
        }

    suspend fun deleteByPackageName(packageName: String): Boolean =
        withContext(Dispatchers.IO) {
            val result = whiteListRepo.deleteByPackageName(packageName)
            if (result) {
                // Unlike the name-based delete, this one marks the item as an app for both the
                // listener and analytics.
                sendWhiteListDataToListener(packageName,true, BlockMode.REMOVE)
                BlockPAnalytics.listItemRemoved("whitelist", "app", null)
            }
            result
        }

    suspend fun getTotalCount(): Int =
        withContext(Dispatchers.IO) {
            whiteListRepo.getTotalCount()
        }

    suspend fun getWhiteList(): List<WhiteList> =
        withContext(Dispatchers.IO) {
            whiteListRepo.getAllApps()
        }

    suspend fun isAppExistsByAppName(appName: String): Boolean =
        withContext(Dispatchers.IO) {
            whiteListRepo.isAppExistByAppName(appName)
        }

    suspend fun isAppExistsByPackageName(packageName: String): Boolean =
        withContext(Dispatchers.IO) {
            whiteListRepo.isAppExistByPackageName(packageName)
        }

    /**
     * Replaces [originalValue] with [newValue]. The listener is notified
     * before the update; analytics are sent only on success.
     */
    suspend fun updateWhiteList(originalValue: String, newValue: String, type: String? = null): Boolean =
        withContext(Dispatchers.IO) {
            // The listener gets the old value before the update runs, so it is notified even when
            // updateApp fails.
            sendWhiteListDataToListener(originalValue,true, BlockMode.UPDATE)
            val result = whiteListRepo.updateApp(originalValue,newValue,type)
            if (result) {
                // The old and new values are classified separately, so replacing "ads" with
                // "ads.com" reports a change from keyword to website.
                BlockPAnalytics.listItemUpdated(
                    "whitelist", itemTypeOf(newValue), "always_block", "always_block",
                    previousItemType = itemTypeOf(originalValue)
                )
            }
            result
        }
}
