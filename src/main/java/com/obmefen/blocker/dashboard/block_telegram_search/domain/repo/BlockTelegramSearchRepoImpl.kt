/*
 * Stores whether Telegram search blocking is on as a shared-preference boolean under
 * "block_search_on_telegram", reading false when it was never saved. Reads are awaited on the IO
 * dispatcher. Start and stop writes run in fire-and-forget coroutines that share one mutex.
 */
package com.obmefen.blocker.dashboard.block_telegram_search.domain.repo

import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class BlockTelegramSearchRepoImpl : BlockTelegramSearchRepo {

    val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)

    /**
     * Start and stop share this lock, so their synchronous saves from this instance run one at a
     * time.
     */
    private val writeMutex = Mutex()

    override suspend fun blockTelegramSearchStatus(): Boolean {
        return withContext(Dispatchers.IO) {
            sharedPreferenceUseCases.getBoolean("block_search_on_telegram", false)
        }
    }

    override fun startBlockTelegramSearch() {
        // UNDISPATCHED runs on the caller's thread up to the lock attempt, so calls made in
        // sequence queue on the mutex in that order. The method returns without waiting for the
        // save.
        CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
            writeMutex.withLock {
                withContext(Dispatchers.IO) {
                    sharedPreferenceUseCases.saveBooleanSync("block_search_on_telegram", true)
                }
            }
        }
    }

    override fun stopBlockTelegramSearch() {
        CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
            writeMutex.withLock {
                withContext(Dispatchers.IO) {
                    sharedPreferenceUseCases.saveBooleanSync("block_search_on_telegram", false)
                }
            }
        }
    }
}
