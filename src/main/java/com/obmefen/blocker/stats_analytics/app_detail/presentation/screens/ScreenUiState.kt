/*
 * A screen is loading, empty, failed with a message, or successful with data; because T is
 * covariant, the states typed as Nothing fit any screen's state type.
 */
package com.obmefen.blocker.stats_analytics.app_detail.presentation.screens

sealed interface ScreenUiState<out T> {
    data object Loading : ScreenUiState<Nothing>
    data class Success<out T>(val data: T) : ScreenUiState<T>
    data object Empty : ScreenUiState<Nothing>
    data class Error(val message: String) : ScreenUiState<Nothing>
}
