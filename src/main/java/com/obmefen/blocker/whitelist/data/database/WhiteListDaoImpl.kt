/*
 * Runs each whitelist database operation on Dispatchers.IO by forwarding it to the DAO from
 * blockerDatabase, fetched fresh on every call, and suspends the caller until it finishes. The
 * delete and update methods catch any Exception and return 0. So a thrown error and a call that
 * matched no rows give the same result. The reads and addApp let exceptions reach the caller.
 */
package com.obmefen.blocker.whitelist.data.database

import com.obmefen.blocker.data.database.BlockerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WhiteListDaoImpl(private val blockerDatabase: BlockerDatabase) : WhiteListDao {

    // The insert runs on Dispatchers.IO and is awaited by the caller.
    override suspend fun addApp(list: WhiteList) {
        // addApp returns only after the insert finishes, so a read right after it sees the
        // new row, and an insert failure reaches the caller.
        withContext(Dispatchers.IO) {
            blockerDatabase.whiteListDao().addApp(list)
        }
    }

    /**
     * The result is the delegate's count, so removing three rows gives 3, while an exception gives
     * 0.
     */
    override suspend fun deleteAll(): Int = withContext(Dispatchers.IO) {
        return@withContext try {
            blockerDatabase.whiteListDao().deleteAll()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * The appname string is forwarded unchanged. Any matching it does, such as on case, is left to
     * the delegate.
     */
    override suspend fun deleteByAppName(appname: String): Int = withContext(Dispatchers.IO) {
        return@withContext try {
            blockerDatabase.whiteListDao().deleteByAppName(appname)
        } catch (e: Exception) {
            0
        }
    }

    override suspend fun deleteById(id: String): Int = withContext(Dispatchers.IO) {
        return@withContext try {
            blockerDatabase.whiteListDao().deleteById(id)
        } catch (e: Exception) {
            0
        }
    }

    override suspend fun deleteByPackageName(packageName: String): Int = withContext(Dispatchers.IO) {
        return@withContext try {
            blockerDatabase.whiteListDao().deleteByPackageName(packageName)
        } catch (e: Exception) {
            0
        }
    }

    /**
     * There is no try here, so a failing query throws to the caller rather than returning an empty
     * list.
     */
    override suspend fun getAllApps(): List<WhiteList> = withContext(Dispatchers.IO) {
        return@withContext blockerDatabase.whiteListDao().getAllApps()
    }

    override suspend fun getItemById(id: String): WhiteList? = withContext(Dispatchers.IO) {
        return@withContext blockerDatabase.whiteListDao().getItemById(id)
    }

    override suspend fun getTotalCount(): Int = withContext(Dispatchers.IO) {
        return@withContext blockerDatabase.whiteListDao().getTotalCount()
    }

    /**
     * The result is a nullable row, not a Boolean, so callers test existence by comparing it with
     * null.
     */
    override suspend fun isAppExistByAppName(appName: String): WhiteList? = withContext(Dispatchers.IO) {
        return@withContext blockerDatabase.whiteListDao().isAppExistByAppName(appName)
    }

    override suspend fun isAppExistByPackageName(packageName: String): WhiteList? = withContext(Dispatchers.IO) {
        return@withContext blockerDatabase.whiteListDao().isAppExistByPackageName(packageName)
    }

    /**
     * Both values are passed through as given, and the Int is whatever the delegate reports, or 0
     * on an exception.
     */
    override suspend fun updateRow(originalValue: String, finalValue: String): Int = withContext(Dispatchers.IO) {
        return@withContext try {
            blockerDatabase.whiteListDao().updateRow(originalValue, finalValue)
        } catch (e: Exception) {
            0
        }
    }

    /**
     * This is the same as updateRow, with type forwarded as the third argument.
     */
    override suspend fun updateRowWithType(originalValue: String, finalValue: String, type: String): Int = withContext(Dispatchers.IO) {
        return@withContext try {
            blockerDatabase.whiteListDao().updateRowWithType(originalValue, finalValue, type)
        } catch (e: Exception) {
            0
        }
    }
}
