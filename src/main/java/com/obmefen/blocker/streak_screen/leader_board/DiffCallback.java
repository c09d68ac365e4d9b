/*
 * Matches leaderboard rows by uid and redraws a matched row only when the whole item differs by
 * equals. Two null uids count as the same row.
 */
package com.obmefen.blocker.streak_screen.leader_board;

import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardItemDto;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class DiffCallback extends DiffUtil.ItemCallback<LeaderboardItemDto> {
    public static final int $stable = 8;

    @Override
    public boolean areContentsTheSame(LeaderboardItemDto oldItem, LeaderboardItemDto newItem) {
        // A null item throws NullPointerException here, before equals is reached.
        oldItem.getClass();
        newItem.getClass();
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(LeaderboardItemDto oldItem, LeaderboardItemDto newItem) {
        oldItem.getClass();
        newItem.getClass();
        return Objects.equals(oldItem.getUid(), newItem.getUid());
    }
}
