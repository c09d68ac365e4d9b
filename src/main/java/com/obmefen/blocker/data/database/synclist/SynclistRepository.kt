/*
 * Wraps the synclist DAO for callers that use listeners instead of coroutines. Each call launches
 * a new coroutine, makes one DAO call and hands the outcome to the given listener. The DAO is
 * looked up from Koin every time syncListDao is read, so BlockerDatabase must be registered in
 * Koin before the first call. One shared instance is created with the companion and returned by
 * getInstance.
 */
package com.obmefen.blocker.data.database.synclist

import android.content.Context
import com.obmefen.blocker.data.database.BlockerDatabase
import com.obmefen.blocker.interfaces.OnAppAddedToDatabaseListner
import com.obmefen.blocker.interfaces.OnItemDeletedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Callback-style access to the synclist table for Java screens. Each call runs on Dispatchers.IO
 * and reports to its listener on that thread.
 */
class SynclistRepository private constructor() {

    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnSyncListFetchedListener {
        fun onSyncListFetched(syncList: List<SyncList>)
    }

    private val syncListDao: SyncListDao
        get() = KoinJavaComponent.get<BlockerDatabase>(BlockerDatabase::class.java).syncListDao()

    fun addApp(context: Context, syncList: SyncList, listener: OnAppAddedToDatabaseListner) {
        CoroutineScope(Dispatchers.IO).launch {
            // runCatching turns any exception from the insert into false, so the listener hears
            // about the failure instead of the coroutine failing.
            listener.onAppAdded(runCatching { syncListDao.addApp(syncList) }.isSuccess)
        }
    }

    fun deleteAppByPackageName(context: Context, packageName: String, listener: OnItemDeletedListener) {
        CoroutineScope(Dispatchers.IO).launch {
            val deleted = runCatching { syncListDao.deleteAppByPackageName(packageName) }
            // The first flag means the call did not throw and the second means at least one row
            // went. For example, an unknown package gives true, false, and a thrown error gives
            // false, false.
            listener.onItemDeleted(deleted.isSuccess, (deleted.getOrNull() ?: 0) > 0)
        }
    }

    fun getAllApps(context: Context, listener: OnSyncListFetchedListener) {
        CoroutineScope(Dispatchers.IO).launch {
            listener.onSyncListFetched(syncListDao.getAllApps())
        }
    }

    companion object {
        private val instance = SynclistRepository()

        @JvmStatic
        fun getInstance(): SynclistRepository = instance
    }
}
