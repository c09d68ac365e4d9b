/*
 * Holds the root and four text views of one leaderboard row, all passed in by a caller that has
 * already found them; nothing is looked up here.
 */
package com.blocking.sites.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for layout item_leaderboard, written by hand (no binding generator runs here). */
public final class ItemLeaderboardBinding {
    public final ConstraintLayout root;
    public final TextView ivFlag;
    public final TextView tvName;
    public final TextView tvRank;
    public final TextView tvScore;

    /**
     * There are no null checks: each argument is stored as given, and the four TextView parameters
     * can be swapped without a compile error.
     */
    public ItemLeaderboardBinding(ConstraintLayout root, TextView ivFlag, TextView tvName, TextView tvRank, TextView tvScore) {
        this.root = root;
        this.ivFlag = ivFlag;
        this.tvName = tvName;
        this.tvRank = tvRank;
        this.tvScore = tvScore;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
