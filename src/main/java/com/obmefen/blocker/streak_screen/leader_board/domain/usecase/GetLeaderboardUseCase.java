/*
 * Gives the presentation layer the leaderboard as a paged flow by delegating straight to the
 * repository it was built with.
 */
package com.obmefen.blocker.streak_screen.leader_board.domain.usecase;

import com.obmefen.blocker.streak_screen.leader_board.domain.repository.LeaderboardRepository;

import androidx.paging.PagingData;
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardItemDto;
import kotlinx.coroutines.flow.Flow;

public final class GetLeaderboardUseCase {
    public static final int $stable = 8;
    private final LeaderboardRepository repository;

    public GetLeaderboardUseCase(LeaderboardRepository repository) {
        // A null repository fails here with NullPointerException.
        repository.getClass();
        this.repository = repository;
    }

    public final Flow<PagingData<LeaderboardItemDto>> invoke() {
        // Each call returns whatever flow the repository gives, unchanged.
        return this.repository.getLeaderboard();
    }
}
