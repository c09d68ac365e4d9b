/*
 * Keeps the Twitter search blocking flag as a boolean preference under "block_twitter_search",
 * reading it on the IO dispatcher with false passed as the default.
 */
package com.obmefen.blocker.dashboard.block_twitter_search.domain.repo

import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class BlockTwitterSearchRepoImpl : BlockTwitterSearchRepo {
    /**
     * Koin resolves this lazily on first use, so Koin must be started before any method here runs.
     */
    val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)


    override suspend fun blockTwitterSearchStatus() = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.getBoolean("block_twitter_search", false)
    }

    override fun startBlockTwitterSearch() {
        // The call returns before the write finishes, so a status read right after may still see
        // the old value.
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_twitter_search", true)
        }
    }

    override fun stopBlockTwitterSearch() {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_twitter_search", false)
        }
    }

}
