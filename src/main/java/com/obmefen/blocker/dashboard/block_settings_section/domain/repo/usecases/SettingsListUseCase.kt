/*
 * Thin pass-through over SettingsListRepo: every call forwards straight to the repo, and only the
 * list read changes the result, by reversing the repo's order.
 */
package com.obmefen.blocker.dashboard.block_settings_section.domain.repo.usecases

import com.obmefen.blocker.dashboard.block_settings_section.database.SettingsList
import com.obmefen.blocker.dashboard.block_settings_section.domain.repo.repo.SettingsListRepo

class SettingsListUseCase (
  private val settingsListRepo: SettingsListRepo
){
    /**
     * Reversed, so the entry the repo returns last comes first.
     */
    suspend fun getDataFromSettingsListDb(): List<SettingsList> = settingsListRepo.getSettingsList().reversed()
    suspend fun addKeyword(name_type:String,keyword:String) = settingsListRepo.addKeyword(name_type,keyword)
    suspend fun ifAppNameExistInBlocklistDb(name:String):Boolean = settingsListRepo.ifKeyWordExist(name)
    suspend fun removeKeyWordFromList(keyword:String) = settingsListRepo.removeApp(keyword)
}
