/*
 * Reads the custom URL saved in shared preferences and falls back to the Google home page when no
 * value is stored.
 */
package com.obmefen.blocker.dashboard.set_custom_url.domain.repo

import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class SetCustomUrlRepoImpl : SetCustomUrlRepo{
    private val sharedPreferenceUseCases: SharedPreferenceUseCases by  inject(SharedPreferenceUseCases::class.java)

    override suspend fun getCustomUrl(): String {
        return withContext(Dispatchers.IO){
            // The preference read runs on the IO dispatcher, so a caller on the main thread is not
            // blocked by storage access.
            val customUrl = sharedPreferenceUseCases.getString("set_custom_url","https://www.google.com/")
            customUrl
        }
    }

    override fun setCustomUrl(url: String) {
    }
}
