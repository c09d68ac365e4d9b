/*
 * Wraps the leaderboard payload in data alongside an integer status code.
 */
package com.obmefen.blocker.streak_screen.leader_board.data

data class LeaderboardResponse(
    val status: Int,
    val data: LeaderboardResponseDto
)
