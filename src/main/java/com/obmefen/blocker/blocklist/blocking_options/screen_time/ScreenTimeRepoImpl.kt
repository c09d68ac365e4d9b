/*
 * Stores per-app screen time data through the block list DAO and runs each database call on the IO
 * dispatcher. Usage counters are added to or cleared with a date. saveScreenTimeRule writes a
 * SCREEN_TIME block list entry for an app, tells listeners through the main repo and reports the
 * change to analytics with the app's previous blocking type.
 */
package com.obmefen.blocker.blocklist.blocking_options.screen_time

import com.obmefen.blocker.analytics.AppRuleAnalytics
import com.obmefen.blocker.blocklist.BlockMode
import com.obmefen.blocker.blocklist.data.database.BlockList
import com.obmefen.blocker.blocklist.data.database.BlockListDao
import com.obmefen.blocker.blocklist.domain.repo.BlockListRepo
import com.obmefen.blocker.utils.AppPackageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScreenTimeRepoImpl(
    private val blockListDao: BlockListDao,
    private val mainRepo: BlockListRepo
) : ScreenTimeRepo {

    override suspend fun incrementUsage(packageName: String, incrementMs: Long) {
        withContext(Dispatchers.IO) {
            blockListDao.incrementUsage(packageName, incrementMs)
        }
    }

    override suspend fun resetAllUsage(todayDate: String) {
        withContext(Dispatchers.IO) {
            blockListDao.resetAllUsage(todayDate)
        }
    }

    /**
     * Returns false instead of throwing when the insert, the listener call or the analytics report
     * throws an Exception.
     */
    override suspend fun saveScreenTimeRule(
        packageName: String,
        id: String,
        limitMins: Int
    ): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                val appName = AppPackageUtils.getAppName(packageName)
                val screenTimeApp = BlockList(
                    appName = appName,
                    appPackageName = packageName,
                    isApp = true,
                    type = "App",
                    id = id,
                    blockingType = "SCREEN_TIME",
                    dailyLimitMins = limitMins
                )

                // Read previous mode BEFORE overwriting
                val oldBlockingType = try {
                    // If this lookup fails, the code treats it as no previous rule and the save
                    // goes on.
                    val existing = blockListDao.isAppExistByPackageName(packageName)
                    existing?.blockingType
                } catch (e: Throwable) {
                    null
                }

                blockListDao.addApp(screenTimeApp)
                // Listeners are told only after addApp returns without throwing.
                mainRepo.sendBlockListDataToListener(packageName, true, BlockMode.ADD)
                AppRuleAnalytics.reportRuleSaved(
                    previousLimitType = oldBlockingType,
                    limitType = "SCREEN_TIME",
                    dailyLimit = limitMins
                )
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
