/*
 * Saves an app as an always-blocked rule and reports whether the save succeeded. The work runs on
 * the IO dispatcher. It builds a BlockList row, reads the app's previous blocking type, writes the
 * row through the DAO, notifies the main repo's listener with ADD, and reports the change from the
 * old type to "ALWAYS". An Exception from any of these steps makes the method return false rather
 * than throw.
 */
package com.obmefen.blocker.blocklist.blocking_options.always

import com.obmefen.blocker.analytics.AppRuleAnalytics
import com.obmefen.blocker.blocklist.BlockMode
import com.obmefen.blocker.blocklist.data.database.BlockList
import com.obmefen.blocker.blocklist.data.database.BlockListDao
import com.obmefen.blocker.blocklist.domain.repo.BlockListRepo
import com.obmefen.blocker.utils.AppPackageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlwaysBlockRepoImpl(
    private val blockListDao: BlockListDao,
    private val mainRepo: BlockListRepo,
) : AlwaysBlockRepo {

    override suspend fun saveAlwaysBlockRule(
        packageName: String,
        id: String
    ): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                val appName = AppPackageUtils.getAppName(packageName)
                
                // New app rule: type App, blocking type ALWAYS
                val list = BlockList(
                    appName = appName,
                    appPackageName = packageName,
                    isApp = true,
                    type = "App",
                    id,
                    blockingType = "ALWAYS"
                )
                
                // Previous blocking type, if the app already exists
                val previousBlockingType = try {
                    // Read before addApp so it holds the type from before this save; it is null if
                    // no row is found.
                    blockListDao.isAppExistByPackageName(packageName)?.blockingType
                } catch (e: Throwable) { 
                    // A failed lookup only loses the analytics "previous" value and does not stop
                    // the save.
                    null 
                }
                
                // Persist to database
                blockListDao.addApp(list)
                
                // Notify the block list listener
                mainRepo.sendBlockListDataToListener(packageName, true, BlockMode.ADD)
                
                // Report analytics for rule save
                AppRuleAnalytics.reportRuleSaved(
                    previousBlockingType,
                    "ALWAYS"
                )
            }
            // Reached only after every step inside withContext has completed.
            true
        } catch (e: Exception) {
            false
        }
    }
}
