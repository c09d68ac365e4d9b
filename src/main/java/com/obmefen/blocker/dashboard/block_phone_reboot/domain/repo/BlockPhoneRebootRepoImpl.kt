/*
 * Persists an on/off flag under the key "restart_switch_boolean" through SharedPreferenceUseCases,
 * which Koin resolves lazily. Reads suspend on the IO dispatcher and yield false when nothing is
 * stored, while start and stop return at once and leave the save to a background coroutine.
 */
package com.obmefen.blocker.dashboard.block_phone_reboot.domain.repo

import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class BlockPhoneRebootRepoImpl : BlockPhoneRebootRepo {

    val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)

    /**
     * Parallelism of one makes queued saves run one at a time, so start and stop writes never
     * overlap.
     */
    private val writeScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

    override suspend fun blockPhoneRebootStatus(): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext sharedPreferenceUseCases.getBoolean(
                "restart_switch_boolean",
                false
            )
        }
    }

    override fun startBlockPhoneReboot() {
        writeScope.launch {
            sharedPreferenceUseCases.saveBooleanSync("restart_switch_boolean", true)
        }
    }

    override fun stopBlockPhoneReboot() {
        writeScope.launch {
            sharedPreferenceUseCases.saveBooleanSync("restart_switch_boolean", false)
        }
    }

}
