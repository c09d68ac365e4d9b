package com.obmefen.blocker.streak_screen.leader_board.domain.repository;

import androidx.paging.PagingData;
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardItemDto;
import kotlinx.coroutines.flow.Flow;

public interface LeaderboardRepository {
    /**
     * Source of leaderboard data as a stream of pages.
     */
    Flow<PagingData<LeaderboardItemDto>> getLeaderboard();
}
