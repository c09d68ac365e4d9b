/*
 * Turns a SettingsListDao into keyword operations that callers can use without catching write
 * errors. Every call runs on the IO dispatcher. Adding and removing turn any Exception into false,
 * while listing and the existence check let errors propagate.
 */
package com.obmefen.blocker.dashboard.block_settings_section.domain.repo.repo

import com.obmefen.blocker.dashboard.block_settings_section.database.SettingsList
import com.obmefen.blocker.dashboard.block_settings_section.database.SettingsListDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsListRepoImpl(
    val settingsListDao: SettingsListDao
): SettingsListRepo {
    override suspend fun addKeyword(keyWord: String, id: String): Boolean {
        // True means the insert finished without throwing.
        return try {
            withContext(Dispatchers.IO){
                settingsListDao.addKeyword(
                    SettingsList(keyWord, id)
                )
            }
            true
        } catch (e: Exception){
            false
        }

    }

    override suspend fun getSettingsList(): List<SettingsList> {
        return withContext( Dispatchers.IO){
        settingsListDao.getAllKeyWords()
    }

    }

    override suspend fun ifKeyWordExist(keyWord: String): Boolean {
        return withContext( Dispatchers.IO){
        // A non-null result from the DAO means the keyword exists, and null maps to false.
        settingsListDao.isKeyWordExists(keyWord) != null
    }
    }

    override suspend fun removeApp(keyWord: String): Boolean {
        return try {
            withContext(Dispatchers.IO){
                // Whatever the DAO returns is discarded, so only an exception makes this method
                // return false.
                settingsListDao.deleteByKeyWord(keyWord)
            }
            true
        } catch (e: Exception){
            false
        }
    }


}
