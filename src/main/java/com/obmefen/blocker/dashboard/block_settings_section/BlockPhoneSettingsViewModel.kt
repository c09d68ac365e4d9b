/*
 * Loads the saved keyword settings into observable LiveData and removes single keywords, informing
 * the blocker service and analytics. getAllKeyWordFromDB publishes the fetched list through
 * keyWordsList. removeFromSettingList runs on the IO dispatcher and returns the use case's Boolean
 * result.
 */
package com.obmefen.blocker.dashboard.block_settings_section

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.dashboard.block_settings_section.database.SettingsList
import com.obmefen.blocker.dashboard.block_settings_section.domain.repo.usecases.SettingsListUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class BlockPhoneSettingsViewModel : ViewModel() {

    /**
     * Resolved lazily from Koin on first access, not when the ViewModel is built.
     */
    private val settingsListUseCase: SettingsListUseCase by inject(SettingsListUseCase::class.java)

    private val appContext: Context by inject(Context::class.java)

    val keyWordsList = MutableLiveData<List<SettingsList>>()

    fun getAllKeyWordFromDB() {
        viewModelScope.launch {
            val list = settingsListUseCase.getDataFromSettingsListDb()
            list.forEach {
                it.keyWord
                it.id
                list.size
            }

            // viewModelScope launches on the main dispatcher, so assigning value directly, rather
            // than calling postValue, is allowed here.
            keyWordsList.value = list
        }
    }

    suspend fun removeFromSettingList(settingsList: SettingsList) = withContext(Dispatchers.IO) {

        // The service is told before the removal is attempted, whether or not the removal then
        // succeeds.
        OnBlockerService.onSettingsRemovedData(settingsList.keyWord)
        val result = settingsListUseCase.removeKeyWordFromList(settingsList.keyWord)

        // The analytics event is sent only when the use case reports a successful removal.
        if (result) {
            BlockPAnalytics.listItemRemoved(null, "block_settings_item_keyword", "always_block")
        }

        result
    }

}
