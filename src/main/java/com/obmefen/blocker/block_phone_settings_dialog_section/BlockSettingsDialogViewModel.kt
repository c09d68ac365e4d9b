/*
 * Backs the block-settings dialog by holding the text the user typed and adding it to the settings
 * blocklist as a keyword unless it is already there. checkAndAddDataToDB runs on IO and checks for
 * a duplicate first. For a new item it notifies OnBlockerService, stores the keyword under a fresh
 * random id and logs an analytics event. It returns an ItemResultCheck carrying a localized
 * message for the UI. SettingsListUseCase and Context come from Koin, so both must be registered
 * before this view model is created.
 */
package com.obmefen.blocker.block_phone_settings_dialog_section

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blocking.sites.R
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.dashboard.block_settings_section.domain.repo.usecases.SettingsListUseCase
import com.obmefen.blocker.presenter.dialog.keyword_web_dialog.ItemResultCheck
import com.obmefen.blocker.utils.IDGeneratorUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent.inject

class BlockSettingsDialogViewModel : ViewModel() {
    private val settingsListUseCase: SettingsListUseCase by inject(SettingsListUseCase::class.java)
    private val appContext: Context by inject(Context::class.java)
    private val _userEnteredKey = MutableLiveData<String>()
    val userEnteredKey: LiveData<String> get() = _userEnteredKey
    fun setText(text: String) {
        // Setting value directly must happen on the main thread, so call this from the UI rather
        // than from a background coroutine.
        _userEnteredKey.value = text
    }

    private suspend fun addDataToSettingList(
        item: String,
        id: String
    ): Boolean = withContext((Dispatchers.IO)){
        settingsListUseCase.addKeyword(item,id)
    }

    private suspend fun checkIfDataIsPresentInSettingList(item: String): Boolean = withContext((Dispatchers.IO)){
        settingsListUseCase.ifAppNameExistInBlocklistDb(item)
    }

    suspend fun checkAndAddDataToDB(text: String): ItemResultCheck = withContext((Dispatchers.IO)){
        // Blocks the IO thread until the check and insert have finished
        runBlocking {
            // The id is generated before the duplicate check, so it goes unused when the text is
            // already in the list.
            val id = IDGeneratorUtil.getRandomAlphanumericString()
            val isPresent = checkIfDataIsPresentInSettingList(text)
            // A duplicate is not inserted and gets the "already present" message instead.
            if (isPresent) {
                ItemResultCheck(
                    false,
                    false,
                    false,
                    text,
                    appContext.getString(R.string.already_present_in_blocklist_text),
                    false
                )
            } else {
                // The service is notified before the keyword is written to the database under the
                // new id. The result with the "added" message is built once the insert call has
                // returned.
                OnBlockerService.onSettingsAddData(text)
                addDataToSettingList(text, id)
                BlockPAnalytics.listItemAdded(null,"block_settings_item_keyword","always_block")
                ItemResultCheck(
                    true,
                    false,
                    false,
                    text,
                    appContext.getString(R.string.added_to_blocklist_text),
                    true
                )
            }
        }
    }
}
