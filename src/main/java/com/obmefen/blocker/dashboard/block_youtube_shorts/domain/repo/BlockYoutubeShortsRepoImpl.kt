/*
 * Keeps one on/off flag under the preference key "block_youtube_shorts" using injected
 * shared-preference use cases. Reads suspend on the IO dispatcher and give false when nothing was
 * saved. Writes launch their own IO coroutine and return at once, so a read right after may see
 * the old value.
 */
package com.obmefen.blocker.dashboard.block_youtube_shorts.domain.repo

import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class BlockYoutubeShortsRepoImpl : BlockYoutubeShortsRepo {
    /**
     * Resolved lazily through Koin on first use, so Koin must be started before any method here
     * runs.
     */
    val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)

    override suspend fun blockYoutubeShortsStatus(): Boolean = withContext(Dispatchers.IO) {
        return@withContext sharedPreferenceUseCases.getBoolean("block_youtube_shorts", false)
    }

    override fun startBlockYoutubeShorts() {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_youtube_shorts", true)
        }
    }

    override fun stopBlockYoutubeShorts() {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_youtube_shorts", false)
        }
    }
}
