/*
 * Stores an app's time-window rules as one block-list row and announces the change. On the IO
 * dispatcher it builds the row, reads the package's stored blocking type, writes the row, notifies
 * the main repo with ADD and reports both types to analytics. The stored type is read before the
 * write so analytics receives the value being replaced.
 */
package com.obmefen.blocker.blocklist.blocking_options.window

import com.obmefen.blocker.analytics.AppRuleAnalytics
import com.obmefen.blocker.blocklist.BlockMode
import com.obmefen.blocker.blocklist.data.database.BlockList
import com.obmefen.blocker.blocklist.data.database.BlockListDao
import com.obmefen.blocker.blocklist.domain.repo.BlockListRepo
import com.obmefen.blocker.utils.AppPackageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WindowBlockingRepoImpl(
    private val blockListDao: BlockListDao,
    private val mainRepo: BlockListRepo
) : WindowBlockingRepo {

    override suspend fun saveWindowRules(
        packageName: String,
        id: String,
        windowsJson: String,
        blockingType: String
    ): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                // The app name is resolved from the package name rather than passed in by the
                // caller.
                val appName = AppPackageUtils.getAppName(packageName)

                val blockList = BlockList(
                    appName = appName,
                    appPackageName = packageName,
                    isApp = true,
                    type = "App",
                    id = id,
                    blockingType = blockingType,
                    windowsJson = windowsJson
                )

                // Previous blocking type of this app, if any, reported to analytics
                val existingBlockingType = try {
                    blockListDao.isAppExistByPackageName(packageName)?.blockingType
                } catch (t: Throwable) {
                    // A failed lookup counts as no previous rule instead of aborting the save.
                    null
                }

                blockListDao.addApp(blockList)
                // Listeners are told only after the row has been written.
                mainRepo.sendBlockListDataToListener(packageName, true, BlockMode.ADD)

                AppRuleAnalytics.reportRuleSaved(
                    existingBlockingType,
                    blockingType,
                    windowsJson
                )
            }
            true
        } catch (e: Exception) {
            // Any Exception from the IO block, including from the write or the analytics report,
            // makes the save return false.
            false
        }
    }
}
