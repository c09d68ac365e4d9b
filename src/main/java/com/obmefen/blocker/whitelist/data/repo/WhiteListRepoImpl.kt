/*
 * Stores whitelist entries through WhiteListDao and forwards whitelist data to WhiteListProducer.
 * Every add builds a WhiteList row tagged "App", "Web" or "Keyword" and passes it to the DAO's
 * addApp, whatever its kind. Deletes and updates report whether the DAO changed at least one row.
 * Existence checks report whether the DAO's lookup returned a row.
 */
package com.obmefen.blocker.whitelist.data.repo

import com.obmefen.blocker.blocklist.BlockMode
import com.obmefen.blocker.utils.AppPackageUtils
import com.obmefen.blocker.whitelist.WhiteListProducer
import com.obmefen.blocker.whitelist.data.database.WhiteList
import com.obmefen.blocker.whitelist.data.database.WhiteListDao
import com.obmefen.blocker.whitelist.domain.repo.WhiteListRepo

/**
 * The whitelist in Room. Websites and keywords are keyed by their text, apps by their label with
 * the package name beside it.
 */
class WhiteListRepoImpl(private val whiteListDao: WhiteListDao) : WhiteListRepo {

    // Callers pass (packageName, id).
    override suspend fun addApp(appName: String, packageName: String): Boolean {
        // The first argument is stored twice: once as the label AppPackageUtils.getAppName gives
        // for it, and once unchanged in the second field. The second argument goes in the last
        // field, with true as the third.
        whiteListDao.addApp(WhiteList(AppPackageUtils.getAppName(appName), appName, true, "App", packageName))
        // Returns true as soon as the DAO call returns; an exception from the DAO reaches the
        // caller instead.
        return true
    }

    override suspend fun addWebsite(website: String, id: String): Boolean {
        // Websites and keywords leave the second field empty and pass false where apps pass true.
        whiteListDao.addApp(WhiteList(website, "", false, "Web", id))
        return true
    }

    override suspend fun addKeyword(keyword: String, id: String): Boolean {
        whiteListDao.addApp(WhiteList(keyword, "", false, "Keyword", id))
        return true
    }

    override suspend fun getAllApps(): List<WhiteList> = whiteListDao.getAllApps()

    override suspend fun getTotalCount(): Int = whiteListDao.getTotalCount()

    override suspend fun deleteByPackageName(packageName: String): Boolean =
        whiteListDao.deleteByPackageName(packageName) > 0

    override suspend fun deleteByAppName(appName: String): Boolean =
        whiteListDao.deleteByAppName(appName) > 0

    override suspend fun deleteAll(): Int = whiteListDao.deleteAll()

    override suspend fun isAppExistByAppName(appName: String): Boolean =
        whiteListDao.isAppExistByAppName(appName) != null

    override suspend fun isAppExistByPackageName(packageName: String): Boolean =
        whiteListDao.isAppExistByPackageName(packageName) != null

    // Callers pass the item's new type as the third argument, or null to keep it.
    override suspend fun updateApp(oldAppName: String, newAppName: String, newPackageName: String?): Boolean =
        if (newPackageName == null) {
            whiteListDao.updateRow(oldAppName, newAppName) > 0
        } else {
            whiteListDao.updateRowWithType(oldAppName, newAppName, newPackageName) > 0
        }

    override fun sendWhiteListDataToListener(id: String, isUsageScreen: Boolean, blockMode: BlockMode) {
        WhiteListProducer.sendData(id, isUsageScreen, blockMode)
    }
}
