/*
 * One leaderboard row: integer count and rank, with updatedAt kept as text.
 */
package com.obmefen.blocker.streak_screen.leader_board.data

data class LeaderboardItemDto(
    val uid: String,
    val count: Int,
    val country: String,
    val displayName: String,
    val updatedAt: String,
    val rank: Int
)
