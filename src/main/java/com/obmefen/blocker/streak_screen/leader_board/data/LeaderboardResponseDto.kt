/*
 * One page of leaderboard rows plus the paging details for it.
 */
package com.obmefen.blocker.streak_screen.leader_board.data

data class LeaderboardResponseDto(
    val leaderboard: List<LeaderboardItemDto>,
    val pagination: PaginationDto
)
