/*
 * Closed set of UI states: idle, loading, success, or an error that carries a message string.
 */
package com.obmefen.blocker.onboarding_screen.premium_free_trail_screens

sealed class DownloadLinksUiState {
    object Idle : DownloadLinksUiState()
    object Loading : DownloadLinksUiState()
    object Success : DownloadLinksUiState()
    data class Error(val message: String) : DownloadLinksUiState()
}
