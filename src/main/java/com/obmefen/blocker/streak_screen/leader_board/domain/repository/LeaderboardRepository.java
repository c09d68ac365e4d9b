package com.obmefen.blocker.streak_screen.leader_board.domain.repository;

import unnamed.DataStream;

public interface LeaderboardRepository {
    /**
     * Source of leaderboard data as a stream; the signature does not fix the element type.
     */
    DataStream getLeaderboard();
}
