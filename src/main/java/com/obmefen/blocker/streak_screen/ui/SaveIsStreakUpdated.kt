package com.obmefen.blocker.streak_screen.ui

import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.streak_screen.data.model.SaveStreakModel

/**
     * Saves whether the streak has been updated.
     * @param isStreakUpdated String value indicating if streak was updated
     */
    internal suspend fun StreakViewModel.saveIsStreakUpdated(isStreakUpdated: String) {
        // Skipped silently when no user is signed in; the flag is passed through unchanged.
        FirebaseUtils.getUserUid()?.let { uid ->
            streakApiUseCase.saveIsStreakUpdated(SaveStreakModel(uid, isStreakUpdated))
        }
    }
