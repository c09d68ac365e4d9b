/*
 * Shows the streak leaderboard: the activity draws edge to edge, wraps the Compose leaderboard in
 * the app theme, and passes it the Koin view model and a close callback.
 */
package com.obmefen.blocker.streak_screen.leader_board

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.obmefen.blocker.streak_screen.leader_board.presentation.LeaderboardScreen
import com.obmefen.blocker.streak_screen.leader_board.presentation.LeaderboardViewModel
import com.obmefen.blocker.utils.BlockerTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class StreakLeaderboardActivity : AppCompatActivity() {

    // The view model comes from the activity's ViewModelStore.
    private val viewModel: LeaderboardViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws under the status and navigation bars, so any padding for them comes from
        // the Compose tree.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            BlockerTheme {
                // The lambda calls finish(), closing this activity.
                LeaderboardScreen(viewModel, { finish() })
            }
        }
    }
}
