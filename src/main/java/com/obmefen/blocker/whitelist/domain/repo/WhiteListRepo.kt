/*
 * Declares suspend functions for whitelist storage: adding apps, websites and keywords, checking
 * by app or package name, counting, deleting and updating entries. Only
 * sendWhiteListDataToListener is not suspending, so it can be called outside a coroutine.
 */
package com.obmefen.blocker.whitelist.domain.repo

import com.obmefen.blocker.blocklist.BlockMode
import com.obmefen.blocker.whitelist.data.database.WhiteList

interface WhiteListRepo {
    suspend fun addApp(appName: String, packageName: String): Boolean
    suspend fun addWebsite(website: String,id:String): Boolean
    suspend fun addKeyword(keyword: String,id:String): Boolean
    suspend fun getAllApps(): List<WhiteList>
    suspend fun getTotalCount(): Int
    suspend fun deleteByPackageName(packageName: String): Boolean
    suspend fun deleteByAppName(appName: String): Boolean
    suspend fun deleteAll(): Int
    suspend fun isAppExistByAppName(appName: String): Boolean
    suspend fun isAppExistByPackageName(packageName: String): Boolean
    suspend fun updateApp(
        oldAppName: String,
        newAppName: String,
        newPackageName: String? = null
    ): Boolean
    fun sendWhiteListDataToListener(id:String,isUsageScreen:Boolean,blockMode: BlockMode)
}
