/*
 * Wraps the Room DAO from BlockerDatabase and runs each query on the IO dispatcher. The insert and
 * both reads use withContext, so callers suspend until the work finishes. The remove and clear
 * calls launch in a new scope and return at once, so a read made right after them may still see
 * the old rows.
 */
package com.obmefen.blocker.dashboard.block_in_browser.data

import com.obmefen.blocker.data.database.BlockerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockInAppBrowserDaoImpl(private val blockerDatabase: BlockerDatabase) :
    BlockInAppBrowserDao {

    override suspend fun addAppToList(blockInAppBrowser: BlockInAppBrowser) {
        // Suspends until the write finishes on IO, so the row is stored when this function returns.
        withContext(Dispatchers.IO) {
            blockerDatabase.blockInAppBrowserDao().addAppToList(blockInAppBrowser)
        }
    }

    /**
     * This returns before the delete runs.
     */
    override suspend fun removeAppFromList(packageName: String) {
        CoroutineScope(Dispatchers.IO).launch {
            blockerDatabase.blockInAppBrowserDao().removeAppFromList(packageName)
        }
    }

    override suspend fun getAppsList(): List<BlockInAppBrowser> {
        // The list is built on IO, and withContext hands it back to the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            blockerDatabase.blockInAppBrowserDao().getAppsList()
        }
    }

    override suspend fun getTotalCount(): Int {
        return withContext(Dispatchers.IO) {
            blockerDatabase.blockInAppBrowserDao().getTotalCount()
        }
    }

    override suspend fun clearDatabase() {
        // As with removeAppFromList, the caller does not wait while the table is emptied.
        CoroutineScope(Dispatchers.IO).launch {
            blockerDatabase.blockInAppBrowserDao().clearDatabase()
        }
    }
}
