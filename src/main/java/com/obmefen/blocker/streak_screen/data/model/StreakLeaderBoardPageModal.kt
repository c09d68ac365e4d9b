/*
 * Bundles a page number and a page size as two plain integers.
 */
package com.obmefen.blocker.streak_screen.data.model

data class StreakLeaderBoardPageModal(
    val page : Int,
    val limit : Int
)
