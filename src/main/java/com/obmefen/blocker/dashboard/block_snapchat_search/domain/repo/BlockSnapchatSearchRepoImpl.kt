/*
 * Keeps the on/off state of Snapchat search blocking as one boolean shared preference under a
 * single key. Reads run on the IO dispatcher and give false when nothing is stored. Start and stop
 * launch their writes on a shared scope and return at once.
 */
package com.obmefen.blocker.dashboard.block_snapchat_search.domain.repo

import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

@OptIn(ExperimentalCoroutinesApi::class)
private val blockSnapchatSearchWriteScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

class BlockSnapchatSearchRepoImpl : BlockSnapchatSearchRepo{
    private val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)

    override suspend fun blockSnapchatSearchStatus(): Boolean = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.getBoolean("block_snapchat_search",false)
    }

    // Returns before the write finishes, so a status read right after may still see the old value.
    override fun startBlockSnapchatSearch() {
        blockSnapchatSearchWriteScope.launch {
            sharedPreferenceUseCases.saveBooleanSync("block_snapchat_search",true)
        }
    }

    override fun stopBlockSnapchatSearch() {
        blockSnapchatSearchWriteScope.launch {
            sharedPreferenceUseCases.saveBooleanSync("block_snapchat_search",false)
        }
    }
}
