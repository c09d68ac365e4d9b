package com.obmefen.blocker.dashboard

import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.advanced_settings.BlockerMode
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import kotlinx.coroutines.flow.update

/**
 * Saves the mode first, then syncs the main switch, and updates UI state last.
 */
suspend fun DashboardViewModel.selectBlockerMode(newMode: BlockerMode) {
    AppPreferenceUseCase.setBlockerMode(newMode)
    // Only OFF turns the main switch off; every other mode turns it on.
    val isBlockingEnabled = newMode != BlockerMode.OFF
    AppPreferenceUseCase.setBlockAppsAndWebsitesEnabled(true)
    OnBlockerService.setAppsAndWebsiteBlockEnabled(true)
    setMainSwitch(isBlockingEnabled)
    _uiState.update { it.copy(blockerMode = newMode) }
}
