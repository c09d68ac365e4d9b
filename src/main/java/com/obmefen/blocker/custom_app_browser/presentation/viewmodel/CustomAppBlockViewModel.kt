/*
 * Holds one state value that onAppBlocked replaces wholesale. The new value carries the app name
 * and the result of GetCustomAppSiteUseCase.forBlock for that package and name. Screens read it
 * through the read-only uiState flow.
 */
package com.obmefen.blocker.custom_app_browser.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.obmefen.blocker.custom_app_browser.domain.use_cases.GetCustomAppSiteUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** State of the custom-app block screen: the blocked app and the site that replaces it. */
class CustomAppBlockViewModel(
    private val getCustomAppSite: GetCustomAppSiteUseCase,
) : ViewModel() {
    private val _uiState = MutableStateFlow(CustomAppBlockUiState())
    val uiState: StateFlow<CustomAppBlockUiState> = _uiState.asStateFlow()

    fun onAppBlocked(packageName: String, appName: String) {
        _uiState.value = CustomAppBlockUiState(appName, getCustomAppSite.forBlock(packageName, appName))
    }
}
