/*
 * Pairs a uid with its current streak, held as a String.
 */
package com.obmefen.blocker.streak_screen.data.model

data class UpdateCurrentStreak(
    val uid: String,
    val currentStreak: String
)
