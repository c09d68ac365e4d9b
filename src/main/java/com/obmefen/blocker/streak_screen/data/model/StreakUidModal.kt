/*
 * Holds only an optional uid that defaults to null, so StreakUidModal() needs no arguments.
 */
package com.obmefen.blocker.streak_screen.data.model

data class StreakUidModal(
    val uid : String? = null
)
