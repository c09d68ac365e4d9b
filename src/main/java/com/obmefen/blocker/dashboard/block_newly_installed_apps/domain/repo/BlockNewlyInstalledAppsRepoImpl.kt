/*
 * Persists whether newly installed apps should be blocked, plus a list of app strings, through
 * SharedPreferenceUseCases, which Koin supplies lazily on first use. Reads suspend on the IO
 * dispatcher and return the stored value or a default. Writes start a detached IO coroutine and
 * return at once, so a read made right after a write can run before the write lands.
 */
package com.obmefen.blocker.dashboard.block_newly_installed_apps.domain.repo

import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import org.koin.java.KoinJavaComponent.inject

class BlockNewlyInstalledAppsRepoImpl : BlockNewlyInstalledAppsRepo {

    val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(
        SharedPreferenceUseCases::class.java
    )

    /**
     * Returns false when the flag has never been saved.
     */
    override suspend fun blockNewlyInstalledAppsStatus(): Boolean {
        return withContext(Dispatchers.IO) {
            sharedPreferenceUseCases.getBoolean(
                "block_newly_installed_apps",
                false
            )
        }
    }

    /**
     * This key differs in case from the flag key and must match the setter's key exactly; an
     * unsaved list comes back empty.
     */
    override suspend fun getAppsListFromSharedPreference(): List<String> {
        return withContext(Dispatchers.IO) {
            sharedPreferenceUseCases.getSetString(
                "Block_newly_installed_apps_list",
                setOf()
            ).toList()
        }
    }

    /**
     * Saved as a set, so duplicates collapse and order is not kept: ["a", "b", "a"] is stored as
     * two entries.
     */
    override fun setAppsListToSharedPreference(list: List<String>) {
        run {
            CoroutineScope(Dispatchers.IO).launch {
                sharedPreferenceUseCases.saveSetString(
                    "Block_newly_installed_apps_list",
                    list.toSet()
                )
            }
        }
    }

    override fun startBlockNewlyInstalledApps() {
        run {
            CoroutineScope(Dispatchers.IO).launch {
                sharedPreferenceUseCases.saveBoolean(
                    "block_newly_installed_apps",
                    true
                )
            }
        }
    }

    override fun stopBlockNewlyInstalledApps() {
        run {
            CoroutineScope(Dispatchers.IO).launch {
                sharedPreferenceUseCases.saveBoolean(
                    "block_newly_installed_apps",
                    false
                )
            }
        }
    }
}
