/*
 * Keeps the block list over BlockListDao. Websites and keywords go in through addItem as non-app
 * rows, and apps go in through the DAO's addApp with their rule fields. In addWebsiteOrKeyword,
 * text containing a dot or slash is filed as Web and anything else as Keyword, so "a.b" is Web and
 * "poker" is Keyword. Remove and edit calls return true only when the DAO reports at least one
 * affected row. Listeners hear of changes only when a caller invokes sendBlockListDataToListener.
 */
package com.obmefen.blocker.blocklist.data.repo

import com.obmefen.blocker.blocklist.BlockListProducer
import com.obmefen.blocker.blocklist.BlockMode
import com.obmefen.blocker.blocklist.data.database.BlockList
import com.obmefen.blocker.blocklist.data.database.BlockListDao
import com.obmefen.blocker.blocklist.domain.repo.BlockListRepo
import com.obmefen.blocker.utils.AppPackageUtils

/**
 * The block list in Room. Websites and keywords are keyed by their text (app_name), apps by their
 * package name; every row carries the id it is synced under.
 */
class BlockListRepoImpl(private val blockListDao: BlockListDao) : BlockListRepo {

    /**
     * defaultBlockingMode is stored as the row's id.
     */
    override suspend fun addWebsite(siteUrl: String, defaultBlockingMode: String): Boolean =
        addItem(siteUrl, TYPE_WEB, defaultBlockingMode)

    override suspend fun removeWebsite(siteUrl: String): Boolean =
        blockListDao.deleteByAppName(siteUrl) > 0

    /**
     * The DAO's affected-row count becomes the result, so zero matching rows gives false.
     */
    override suspend fun editWebsite(oldSiteUrl: String, newSiteUrl: String): Boolean =
        blockListDao.updateRowWithType(oldSiteUrl, newSiteUrl, TYPE_WEB) > 0

    override suspend fun addKeyword(keyword: String, defaultBlockingMode: String): Boolean =
        addItem(keyword, TYPE_KEYWORD, defaultBlockingMode)

    override suspend fun editKeyword(oldKeyword: String, newKeyword: String): Boolean =
        blockListDao.updateRowWithType(oldKeyword, newKeyword, TYPE_KEYWORD) > 0

    override suspend fun removeKeyword(keyword: String): Boolean =
        blockListDao.deleteByAppName(keyword) > 0

    // Callers pass the item's id as the second argument.
    override suspend fun addWebsiteOrKeyword(keyword: String, defaultBlockingMode: String): Boolean =
        addItem(keyword, if (keyword.contains('.') || keyword.contains('/')) TYPE_WEB else TYPE_KEYWORD, defaultBlockingMode)

    // Callers pass (packageName, id, blockingType, windowsJson, dailyLimitMins).
    override suspend fun addApp(
        appUrl: String,
        defaultBlockingMode: String,
        appCategory: String?,
        appUid: String?,
        iconPath: Int?
    ): Boolean {
        // Here appUrl is the package name and defaultBlockingMode the id. appCategory becomes
        // blockingType, defaulting to ALWAYS when null, and appUid becomes windowsJson. iconPath
        // becomes the daily limit, defaulting to 0 when null. The display name comes from
        // AppPackageUtils.
        blockListDao.addApp(
            BlockList(
                appName = AppPackageUtils.getAppName(appUrl),
                appPackageName = appUrl,
                isApp = true,
                type = TYPE_APP,
                id = defaultBlockingMode,
                blockingType = appCategory ?: "ALWAYS",
                windowsJson = appUid,
                dailyLimitMins = iconPath ?: 0
            )
        )
        // True once the insert returns; any exception from the DAO propagates to the caller.
        return true
    }

    // Callers pass (id, packageName, name): any row matching one of them goes.
    override suspend fun removeItemFully(itemUrl: String, blockMode: String, itemType: String): Boolean =
        blockListDao.deleteItemFully(itemUrl, blockMode, itemType) > 0

    /**
     * Apps are removed by package name, while websites and keywords are removed by their text.
     */
    override suspend fun removeApp(appUrl: String): Boolean =
        blockListDao.deleteByPackageName(appUrl) > 0

    /**
     * Null when no row has that name.
     */
    override suspend fun getAppByAppName(appName: String): BlockList? =
        blockListDao.isAppExistByAppName(appName)

    override suspend fun getAppByPackageName(packageName: String): BlockList? =
        blockListDao.isAppExistByPackageName(packageName)

    /**
     * Existence checks reuse the same lookups and only test for null.
     */
    override suspend fun ifPackageNameExist(packageName: String): Boolean =
        blockListDao.isAppExistByPackageName(packageName) != null

    override suspend fun ifAppNameExist(appName: String): Boolean =
        blockListDao.isAppExistByAppName(appName) != null

    /**
     * Returns the DAO's count of deleted rows; no clear notice is sent to listeners from here.
     */
    override suspend fun deleteAll(): Int = blockListDao.deleteAll()

    override suspend fun getBlockList(): List<BlockList> = blockListDao.getAllApps()

    /**
     * The type argument becomes the id every registered listener receives.
     */
    override fun sendBlockListDataToListener(type: String, enabled: Boolean, blockMode: BlockMode) {
        BlockListProducer.sendData(type, enabled, blockMode)
    }

    private suspend fun addItem(text: String, type: String, id: String): Boolean {
        // A non-app row built from five constructor arguments; the rule fields are left at the
        // constructor's defaults.
        blockListDao.addApp(BlockList(text, "", false, type, id))
        return true
    }

    /**
     * These strings are written to each row's type and used by updateRowWithType to limit edits to
     * one kind.
     */
    companion object {
        const val TYPE_WEB = "Web"
        const val TYPE_KEYWORD = "Keyword"
        const val TYPE_APP = "App"
    }
}
