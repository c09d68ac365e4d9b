/*
 * Keeps a single on/off flag for blocking Instagram and Facebook reels in shared preferences,
 * under one key shared by all three methods. The status read suspends on the IO dispatcher and
 * returns false when the flag was never saved. Start and stop write on a new IO-scope coroutine
 * and return at once, so a status read made straight after may still see the old value.
 */
package com.obmefen.blocker.dashboard.block_insta_and_facebook_reels.domain.repo

import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class BlockInstaFacebookReelsRepoImpl() : BlockInstaFacebookReelsRepo {

    /**
     * Resolved lazily from Koin on first use, so SharedPreferenceUseCases must be registered in
     * Koin before any method here runs.
     */
    val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(
        SharedPreferenceUseCases::class.java
    )

    override suspend fun blockInstaFacebookReelsStatus(): Boolean {
        return withContext(Dispatchers.IO) {
            sharedPreferenceUseCases.getBoolean(
                "block_insta_and_facebook_reels",
                false
            )
        }
    }

    override fun startBlockInstaFacebookReels() {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean(
                "block_insta_and_facebook_reels",
                true
            )
        }

    }

    override fun stopBlockInstaFacebookReels() {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean(
                "block_insta_and_facebook_reels",
                false
            )
        }
    }

}
