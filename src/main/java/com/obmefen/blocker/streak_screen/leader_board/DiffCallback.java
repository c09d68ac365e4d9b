package com.obmefen.blocker.streak_screen.leader_board;

import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardItemDto;

import unnamed.BaseDiffCallback;
import unnamed.CoreUtils;

/**
 * Row identity is the uid, while contents compare the whole DTO with equals. A row whose uid stays
 * the same but whose rank or count changes is rebound in place, not replaced.
 */
public final class DiffCallback extends BaseDiffCallback {
    public static final int $stable = 8;

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areContentsTheSame((LeaderboardItemDto) oldItem, (LeaderboardItemDto) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areItemsTheSame((LeaderboardItemDto) oldItem, (LeaderboardItemDto) newItem);
    }

    public boolean areContentsTheSame(LeaderboardItemDto oldItem, LeaderboardItemDto newItem) {
        // Dereferencing both items makes a null entry throw before any comparison.
        oldItem.getClass();
        newItem.getClass();
        return oldItem.equals(newItem);
    }

    public boolean areItemsTheSame(LeaderboardItemDto oldItem, LeaderboardItemDto newItem) {
        oldItem.getClass();
        newItem.getClass();
        return CoreUtils.areEqual(oldItem.getUid(), newItem.getUid());
    }
}
