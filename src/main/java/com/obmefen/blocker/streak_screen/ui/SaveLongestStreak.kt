package com.obmefen.blocker.streak_screen.ui

import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.streak_screen.data.model.SaveLongestStreakModel

/**
     * Saves the user's longest streak achievement to the API.
     * @param longestStreak The number of days in the longest streak
     */
    internal suspend fun StreakViewModel.saveLongestStreak(longestStreak: Int) {
        // With no signed-in user nothing is saved. The streak length is sent as a string.
        FirebaseUtils.getUserUid()?.let { uid ->
            streakApiUseCase.saveLongestStreak(
                SaveLongestStreakModel(
                    uid,
                    longestStreak.toString()
                )
            )
        }
    }
