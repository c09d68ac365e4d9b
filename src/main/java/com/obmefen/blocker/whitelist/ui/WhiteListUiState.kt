/*
 * The whitelist screen is in one of three states: Loading, Error with a message, or Success with
 * the loaded apps.
 */
package com.obmefen.blocker.whitelist.ui

import com.obmefen.blocker.model.AppsInfo

sealed class WhiteListUiState {
    /**
     * Without the flag set, Success shows no swipe tutorial.
     */
    data class Success(val list: List<AppsInfo>, val showSwipeTutorial: Boolean = false) : WhiteListUiState()
    data class Error(val message: String) : WhiteListUiState()
    object Loading : WhiteListUiState()
}
