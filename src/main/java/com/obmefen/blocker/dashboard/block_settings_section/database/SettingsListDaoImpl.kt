package com.obmefen.blocker.dashboard.block_settings_section.database

import com.obmefen.blocker.data.database.BlockerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsListDaoImpl(
    private val blockerDatabase: BlockerDatabase
): SettingsListDao {

    override suspend fun addKeyword(settingsList: SettingsList) {
        // This waits on the IO dispatcher until the row is written, and insert errors
        // reach the caller.
        withContext(Dispatchers.IO) {
            blockerDatabase.settingsListDao().addKeyword(settingsList)
        }
    }

    /**
     * Like addKeyword, these wait on the IO dispatcher and pass the result or exception back.
     */
    override suspend fun deleteByKeyWord(key: String) = withContext(Dispatchers.IO) {
        blockerDatabase.settingsListDao().deleteByKeyWord(key)
    }


    override suspend fun getAllKeyWords() =  withContext(Dispatchers.IO){
        blockerDatabase.settingsListDao().getAllKeyWords()
    }

    override suspend fun isKeyWordExists(keyWord: String) = withContext(Dispatchers.IO) {
        blockerDatabase.settingsListDao().isKeyWordExists(keyWord)
    }


}
