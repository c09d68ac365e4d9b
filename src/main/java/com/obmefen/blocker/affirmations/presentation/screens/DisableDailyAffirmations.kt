/*
 * Switches the daily affirmations block off through the view model, then logs the change to
 * analytics. Because it suspends, it must be called from a coroutine.
 */
package com.obmefen.blocker.affirmations.presentation.screens

import androidx.compose.runtime.State
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsUiState
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsViewModel
import com.obmefen.blocker.analytics.BlockPAnalytics

internal suspend fun disableDailyAffirmations(
    viewModel: AffirmationsViewModel,
    uiState: State<AffirmationsUiState>
) {
    viewModel.setDailyBlockEnabled(false)
    // Logging runs only after the flag write returns, using the affirmation count at that moment.
    BlockPAnalytics.dailyAffirmationsToggled(
        enabled = false,
        affirmationCount = uiState.value.userAffirmations.size
    )
}
