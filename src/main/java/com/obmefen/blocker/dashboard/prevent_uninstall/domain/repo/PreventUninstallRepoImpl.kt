/*
 * Reads and writes one boolean flag under the "isPreventUninstall" key through the injected
 * SharedPreferenceUseCases, running each access on the IO dispatcher.
 */
package com.obmefen.blocker.dashboard.prevent_uninstall.domain.repo

import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class PreventUninstallRepoImpl: PreventUninstallRepo {
    val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)
    override suspend fun getPreventUninstallStatus(): Boolean {
       return withContext(Dispatchers.IO){
            // Returns false when the key has never been saved.
            sharedPreferenceUseCases.getBoolean("isPreventUninstall",false)
        }
    }

    override fun setPreventUninstallStatus(value: Boolean) {
        // The write runs in a new coroutine that nothing holds or awaits, so this method returns
        // before the save completes.
        CoroutineScope(Dispatchers.IO).launch{
            sharedPreferenceUseCases.saveBoolean("isPreventUninstall",value)
        }
    }
}
