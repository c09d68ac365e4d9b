/*
 * Block list screen states: loaded apps with optional swipe-tutorial flag, an error message, or
 * loading.
 */
package com.obmefen.blocker.blocklist.presenter

import com.obmefen.blocker.model.AppsInfo

sealed class BlockListUiState {
    data class Success(val list: List<AppsInfo>, val showSwipeTutorial: Boolean = false) : BlockListUiState()
    data class Error(val message: String) : BlockListUiState()
    object Loading : BlockListUiState()
}
