package com.obmefen.blocker.streak_screen.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls [listState] to [currentWeekIndex] if the week list is not empty.
 */
internal suspend fun scrollToCurrentWeek(
    uiState: StreakUiState,
    listState: LazyListState,
    currentWeekIndex: Int,
) {
    // Only emptiness is checked; the caller must keep currentWeekIndex inside weeks.
    if (uiState.weeks.isNotEmpty()) {
        listState.animateScrollToItem(currentWeekIndex)
    }
}
