/*
 * Keeps the blocking switch as one boolean in shared preferences under
 * isAppsAndWebsiteBlockEnable. Reading suspends on the IO dispatcher and gives false until a value
 * is saved; start and stop write from a new IO coroutine and return before the write ends.
 */
package com.obmefen.blocker.dashboard.block_apps_and_websites.domain.repo

import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class BlockAppsAndWebsitesRepoImpl : BlockAppsAndWebsiteRepo {
    /**
     * Resolved lazily from Koin on first use, so it must be registered by then.
     */
    val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)

    override suspend fun blockAppsAndWebsiteStatus(): Boolean {
        return withContext(Dispatchers.IO) {
            sharedPreferenceUseCases.getBoolean("isAppsAndWebsiteBlockEnable", false)
        }
    }

    override fun startBlockAppsAndWebsite(){
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("isAppsAndWebsiteBlockEnable",true)
        }
    }

    override fun stopBlockAppsAndWebsite() {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("isAppsAndWebsiteBlockEnable",false)
        }
    }
}
