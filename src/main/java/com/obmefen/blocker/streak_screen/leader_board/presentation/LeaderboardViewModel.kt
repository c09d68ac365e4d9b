/*
 * Hands the UI one paged leaderboard flow, built once from the use case when the model is created.
 */
package com.obmefen.blocker.streak_screen.leader_board.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardItemDto
import com.obmefen.blocker.streak_screen.leader_board.domain.usecase.GetLeaderboardUseCase
import kotlinx.coroutines.flow.Flow

/** The worldwide streak leaderboard, paged; pages survive configuration changes. */
class LeaderboardViewModel(getLeaderboardUseCase: GetLeaderboardUseCase) : ViewModel() {
    /**
     * cachedIn keeps loaded pages in viewModelScope and shares them with each new collector until
     * the model is cleared.
     */
    val leaderboard: Flow<PagingData<LeaderboardItemDto>> =
        getLeaderboardUseCase.invoke().cachedIn(viewModelScope)
}
