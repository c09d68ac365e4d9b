package com.obmefen.blocker.streak_screen.ui

import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.streak_screen.data.model.SaveCurrentDaysModel

/**
     * Saves the current streak day count to the API.
     * @param currentStreakDay The number of days in the current streak
     */
    internal suspend fun StreakViewModel.saveCurrentStreakDays(currentStreakDay: Int) {
        // With no signed-in user nothing is saved. The day count is sent as a string.
        FirebaseUtils.getUserUid()?.let { uid ->
            streakApiUseCase.saveCurrentStreakDays(
                SaveCurrentDaysModel(
                    uid,
                    currentStreakDay.toString()
                )
            )
        }
    }
