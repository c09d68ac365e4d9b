/*
 * Wraps the block-list DAO obtained from BlockerDatabase so that each call becomes a suspend call
 * run on Dispatchers.IO. Every method fetches blockerDatabase.blockListDao() afresh, forwards its
 * arguments unchanged and returns whatever that call returns, nulls and counts included. The only
 * state held is the database reference, so the methods impose no call order on each other.
 */
package com.obmefen.blocker.blocklist.data.database

import com.obmefen.blocker.data.database.BlockerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The database is supplied by the caller, and this class neither opens nor closes it.
 */
class BlockListDaoImpl(private val blockerDatabase: BlockerDatabase) :
    BlockListDao {

    // The caller waits for the insert to finish.
    override suspend fun addApp(blockList: BlockList) {
        // The insert runs on the IO thread within the caller's coroutine, so its exceptions reach
        // the caller and a read made right after this returns sees the row.
        withContext(Dispatchers.IO) {
            blockerDatabase.blockListDao().addApp(blockList)
        }
    }

    /**
     * Like addApp, every method from here on suspends the caller until the database call has
     * finished on the IO thread.
     */
    override suspend fun getAllApps(): List<BlockList> =
        withContext(Dispatchers.IO) {
                blockerDatabase.blockListDao().getAllApps()

        }

    /**
     * The nullable result is passed through as is, so a null from the inner lookup reaches the
     * caller unchanged.
     */
    override suspend fun isAppExistByPackageName(packageName: String): BlockList? =
        withContext(Dispatchers.IO) {
                blockerDatabase.blockListDao().isAppExistByPackageName(packageName)

        }

    override suspend fun isAppExistByAppName(appName: String): BlockList? =
        withContext(Dispatchers.IO) {
                blockerDatabase.blockListDao().isAppExistByAppName(appName)

        }
    override suspend fun getTotalCount(): Int =
        withContext(Dispatchers.IO){
                blockerDatabase.blockListDao().getTotalCount()

        }

    /**
     * No return type is declared here. It is inferred from the inner deleteItemFully call, so
     * changing that call's return type changes this override's signature, which must still match
     * BlockListDao.
     */
    override suspend fun deleteItemFully(id: String, packageName: String, appname: String) =
        withContext(Dispatchers.IO){
                blockerDatabase.blockListDao().deleteItemFully(id, packageName, appname)
            }

    override suspend fun deleteById(id: String) =
        withContext(Dispatchers.IO){
                blockerDatabase.blockListDao().deleteById(id)
            }

    override suspend fun deleteByAppName(appname: String) =
        withContext(Dispatchers.IO){
                blockerDatabase.blockListDao().deleteByAppName(appname)
            }

    override suspend fun deleteByPackageName(packageName: String) =
        withContext(Dispatchers.IO){
                blockerDatabase.blockListDao().deleteByPackageName(packageName)
            }

    override suspend fun updateRow(originalValue: String, updateValue: String) =
        withContext(Dispatchers.IO){
                blockerDatabase.blockListDao().updateRow(originalValue, updateValue)
            }

    override suspend fun updateRowWithType(originalValue: String, updateValue: String, type: String) =
        withContext(Dispatchers.IO){
                blockerDatabase.blockListDao().updateRowWithType(originalValue, updateValue, type)
            }
    override suspend fun deleteAll()=
        withContext(Dispatchers.IO){
                blockerDatabase.blockListDao().deleteAll()
            }

    /**
     * windowsJson is forwarded as a plain string, and neither it nor dailyLimitMins is parsed or
     * checked here.
     */
    override suspend fun updateRules(
        packageName: String, blockingType: String, windowsJson: String, dailyLimitMins: Int
    ) = withContext(Dispatchers.IO) {
        blockerDatabase.blockListDao().updateRules(packageName, blockingType, windowsJson, dailyLimitMins)
    }

    /**
     * The labelled return hands back the inner call's Int, just as the expression-bodied form of
     * the other methods does.
     */
    override suspend fun incrementUsage(packageName: String, incrementMs: Long): Int = withContext(Dispatchers.IO) {
        return@withContext blockerDatabase.blockListDao().incrementUsage(packageName, incrementMs)
    }


    /**
     * todayDate is forwarded untouched, so its format is whatever the inner resetAllUsage expects.
     */
    override suspend fun resetAllUsage(todayDate: String): Int=
        withContext(Dispatchers.IO){
                blockerDatabase.blockListDao().resetAllUsage(todayDate)
            }

}
