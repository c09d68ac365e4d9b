/*
 * Keeps the stored list of apps whose in-app browsers are blocked, converting between
 * BlockInAppBrowserModel and BlockInAppBrowser rows through BlockInAppBrowserDao. Add and remove
 * write single rows, while each read method queries the DAO, attaches names and icons through
 * AppPackageUtils and emits one list from a cold Flow. The query therefore runs again every time
 * the Flow is collected. getAppsList also merges in launchable apps that are not stored, marking
 * them unblocked.
 */
package com.obmefen.blocker.dashboard.block_in_browser.domain.repository

import android.content.Context
import androidx.core.content.ContextCompat
import com.blocking.sites.R
import com.obmefen.blocker.dashboard.block_in_browser.data.BlockInAppBrowser
import com.obmefen.blocker.dashboard.block_in_browser.data.BlockInAppBrowserDao
import com.obmefen.blocker.dashboard.block_in_browser.domain.model.BlockInAppBrowserModel
import com.obmefen.blocker.utils.AppPackageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class BlockInAppBrowserRepoImpl(val blockInAppBrowserDao: BlockInAppBrowserDao) :
    BlockInAppBrowserRepo {
    override suspend fun addAppToList(inAppBrowserModel: BlockInAppBrowserModel) {
        // With no package name, the method returns before touching the DAO.
        inAppBrowserModel.packageName
            ?: return
        // A null appName leaves app null, so the row is skipped without any error.
        val app = inAppBrowserModel.appName?.let {
            BlockInAppBrowser.createBlockInAppBrowser(
                packageName = inAppBrowserModel.packageName,
                appName = it,
            )
        }

        app?.let {

            blockInAppBrowserDao.addAppToList(app)
        }
    }

    override suspend fun clearDatabase() {
        blockInAppBrowserDao.clearDatabase()
    }

    override suspend fun getAllAppsFromDatabase(context: Context): Flow<List<BlockInAppBrowserModel>> =
        flow {
            // Every stored row is reported as blocked. This flow has no flowOn, so the query and
            // icon lookups run on the collector's dispatcher.
            val tempList = mutableListOf<BlockInAppBrowserModel>()

            val appList = blockInAppBrowserDao.getAppsList()
            appList.forEach {
                tempList.add(
                    BlockInAppBrowserModel(
                        packageName = it!!.packageName,
                        appName = it.appName,
                        // Falls back to a generic icon when the app's own icon can't be loaded
                        appIcon = AppPackageUtils.getAppIconByPackageName(it.packageName)
                            ?: ContextCompat.getDrawable(context, R.drawable.ic_other_apps)!!,
                        isBlocked = true
                    )
                )
            }

            // Emits a single list and then completes.
            emit(tempList)
        }


    override suspend fun getAppsList(context: Context): Flow<List<BlockInAppBrowserModel>> =
        flow {
            val tempList = mutableListOf<BlockInAppBrowserModel>()

            val appList = blockInAppBrowserDao.getAppsList()
            appList.forEach {
                tempList.add(
                    BlockInAppBrowserModel(
                        packageName = it?.packageName,
                        appName = it?.appName,
                        appIcon = withContext(Dispatchers.IO) {
                            AppPackageUtils.getAppIconByPackageName(it!!.packageName)
                        },
                        isBlocked = true
                    )
                )
            }

            // Append launchable apps that are not already in the list
            AppPackageUtils.launchableApps.forEach { item ->
                if (!tempList.map { tempList -> tempList.packageName }.contains(item.packageName)) {
                    // The stored package names are rebuilt from tempList for each launchable app,
                    // and added apps join tempList. A package repeated in launchableApps is
                    // therefore added only once. Example: if storage holds A and the launchable
                    // apps are A, B, B, the result is A (blocked), then B (unblocked).
                    val appName = withContext(Dispatchers.IO) {
                        AppPackageUtils.getAppName(item.packageName)
                    }
                    val icon = withContext(Dispatchers.IO) {
                        AppPackageUtils.getAppIconByPackageName(item.packageName)
                    }
                    tempList.add(
                        BlockInAppBrowserModel(
                            packageName = item.packageName,
                            appName = appName,
                            appIcon = icon,
                            isBlocked = false
                        )
                    )
                }
            }
            // Stored apps come first, in DAO order, followed by the unstored launchable apps in
            // their original order.
            emit(tempList)
        }.flowOn(Dispatchers.IO)

    override suspend fun removeAppFromList(inAppBrowserModel: BlockInAppBrowserModel) {
        // A null package name makes removal a no-op.
        inAppBrowserModel.packageName?.let { blockInAppBrowserDao.removeAppFromList(it) }
    }


}
