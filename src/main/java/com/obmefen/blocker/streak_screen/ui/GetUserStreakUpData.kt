/*
 * Fetches the signed-in user's streak data through streakApiUseCase, closing the progress dialog
 * before the request starts.
 */
package com.obmefen.blocker.streak_screen.ui

import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.community_posts.dialog.ProgressDialogUtil
import com.obmefen.blocker.streak_screen.data.model.StreakData
import com.obmefen.blocker.streak_screen.data.model.StreakStaredModel

internal suspend fun StreakViewModel.getUserStreakUpData(progressDialogUtil: ProgressDialogUtil): StreakData {
        val uid = FirebaseUtils.getUserUid()
        progressDialogUtil.dismiss()
        // uid!! throws when getUserUid returns null, unlike the save helpers, which skip the call.
        return streakApiUseCase.getUserStreakUpData(
            StreakStaredModel(
                uid!!,
                ""
            )
        )
    }
