/*
 * Holds the affirmations screen state. By default it is loading, with no affirmations and the
 * other flags false.
 */
package com.obmefen.blocker.affirmations.presentation.viewmodel

data class AffirmationsUiState(
    val userAffirmations: List<String> = emptyList(),
    val isDailyBlockEnabled: Boolean = false,
    val isRiveShown: Boolean = false,
    val isDoneToday: Boolean = false,
    val isLoading: Boolean = true
)
