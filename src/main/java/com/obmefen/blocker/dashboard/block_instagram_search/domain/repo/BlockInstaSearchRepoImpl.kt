/*
 * Keeps an on/off flag for blocking Instagram search in shared preferences under the key
 * "block_insta_search". Reading it suspends on the IO dispatcher and gives false when nothing is
 * stored. Start and stop write true or false from detached coroutines, so they return before the
 * write lands.
 */
package com.obmefen.blocker.dashboard.block_instagram_search.domain.repo

import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class BlockInstaSearchRepoImpl : BlockInstaSearchRepo {

    /**
     * Koin resolves this lazily, on first use.
     */
    val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)

    override suspend fun blockInstaSearchStatus(): Boolean {
        return withContext(Dispatchers.IO) { sharedPreferenceUseCases.getBoolean("block_insta_search", false) }
    }

    override fun startBlockInstaSearch() {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_insta_search", true)
        }
    }

    override fun stopBlockInstaSearch() {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_insta_search", false)
        }
    }

}
