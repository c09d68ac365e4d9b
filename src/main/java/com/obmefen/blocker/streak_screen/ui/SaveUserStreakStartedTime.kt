package com.obmefen.blocker.streak_screen.ui

import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.streak_screen.data.model.StreakModel

/**
     * Saves the user's streak start time to the API.
     * @param userStreakStartedTime The time when the streak started
     */
    internal suspend fun StreakViewModel.saveUserStreakStartedTime(userStreakStartedTime: String) {
        // With no signed-in user nothing is saved. The start time string is sent unchanged.
        FirebaseUtils.getUserUid()?.let { uid ->
            streakApiUseCase.saveUserStreakStartedTime(
                StreakModel(
                    uid,
                    userStreakStartedTime
                )
            )
        }
    }
