/*
 * Saves and reads an on/off flag under the "isBlockerEnabled" key through
 * SharedPreferenceUseCases. The status read suspends on the IO dispatcher and returns false when
 * no value has been stored. Start writes true and stop writes false, each in a new IO coroutine,
 * and both return before the write finishes.
 */
package com.obmefen.blocker.dashboard.block_with_accessibility.domain.repo

import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class BlockWithAccessibilityRepoImpl : BlockWithAccessibilityRepo {

    /**
     * Koin's inject delegate is lazy, so the use cases are resolved on first access, not at
     * construction.
     */
    private val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)

    override suspend fun blockWithAccessibilityStatus()=withContext(Dispatchers.IO){
        sharedPreferenceUseCases.getBoolean("isBlockerEnabled",false)
    }

    override fun startBlockWithAccessibility() {
        // Each call builds its own scope, so the write is not tied to the caller's lifetime and is
        // not awaited.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            sharedPreferenceUseCases.saveBoolean("isBlockerEnabled",true)
        }
    }

    override fun stopBlockWithAccessibility() {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            sharedPreferenceUseCases.saveBoolean("isBlockerEnabled",false)
        }
    }


}
