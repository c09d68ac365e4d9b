/*
 * Declares the operations on the stored block list: adding, editing and removing websites,
 * keywords and apps, looking an app up by name or package, and reading or clearing the whole list.
 * All of these except the listener notification are suspend functions, so callers must invoke them
 * from a coroutine. The listener notification is a plain function and can be called from anywhere.
 */
package com.obmefen.blocker.blocklist.domain.repo

import com.obmefen.blocker.blocklist.BlockMode
import com.obmefen.blocker.blocklist.data.database.BlockList

interface BlockListRepo {
    suspend fun addWebsite(siteUrl: String, defaultBlockingMode: String): Boolean

    suspend fun removeWebsite(siteUrl: String): Boolean

    suspend fun editWebsite(oldSiteUrl: String, newSiteUrl: String): Boolean

    suspend fun addKeyword(keyword: String, defaultBlockingMode: String): Boolean

    suspend fun editKeyword(oldKeyword: String, newKeyword: String): Boolean

    suspend fun removeKeyword(keyword: String): Boolean

    suspend fun addWebsiteOrKeyword(keyword: String, defaultBlockingMode: String): Boolean

    /**
     * The three trailing parameters default to null, so callers may pass only the URL and the
     * mode.
     */
    suspend fun addApp(
        appUrl: String,
        defaultBlockingMode: String,
        appCategory: String? = null,
        appUid: String? = null,
        iconPath: Int? = null
    ): Boolean

    suspend fun removeItemFully(itemUrl: String, blockMode: String, itemType: String): Boolean

    suspend fun removeApp(appUrl: String): Boolean

    suspend fun getAppByAppName(appName: String): BlockList?

    suspend fun getAppByPackageName(packageName: String): BlockList?

    suspend fun ifPackageNameExist(packageName: String): Boolean

    suspend fun ifAppNameExist(appName: String): Boolean

    suspend fun deleteAll(): Int

    suspend fun getBlockList(): List<BlockList>

    fun sendBlockListDataToListener(type: String, enabled: Boolean, blockMode: BlockMode)
}
