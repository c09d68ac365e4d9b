/*
 * Runs the streak feature as an activity that logs analytics on first creation, colours the status
 * bar and hosts a Compose navigation graph with three routes. The streak_main route is the start
 * destination, and its callbacks move to the leaderboard or badges routes through one shared nav
 * controller. Those two routes pop back to it, while back on streak_main finishes the activity.
 * The theme and navigation event owner wrap the whole NavHost, so every destination sees them.
 */
package com.obmefen.blocker.streak_screen.ui

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.blocking.sites.R
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.streak_screen.badge.ui.BadgeNavHost
import com.obmefen.blocker.streak_screen.leader_board.presentation.LeaderboardScreen
import com.obmefen.blocker.streak_screen.leader_board.presentation.LeaderboardViewModel
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.utils.ProvideNavigationEventOwner
import org.koin.androidx.compose.koinViewModel

class BlockerStreakActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Analytics fire only when there is no saved state, so recreating the activity (for
        // example on rotation) does not log a second view.
        if (savedInstanceState == null) {
            BlockPAnalytics.featureUsed("streaks")
            BlockPAnalytics.screenViewed("streak", "app_icon")
        }
        val barColor = getColor(R.color.blocker_button_color)
        // The dark style makes the status bar icons light, so they stay readable on the button
        // colour.
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(barColor))
        setContent {
            // The screens' buttons read BlockerTheme.colors, which only a BlockerTheme provides.
            BlockerTheme {
            ProvideNavigationEventOwner {
                // The controller survives recomposition, and all three destinations' callbacks
                // navigate through this one instance.
                val navController = rememberNavController()

                NavHost(
                    navController = navController,
                    startDestination = "streak_main"
                ) {
                    composable("streak_main") {
                        StreakScreen(
                            onBackClick = { finish() },
                            onScoreBoardClick = { navController.navigate("leaderboard") },
                            onTrophiesClick = { navController.navigate("badges") },
                            onHistoryClick = { }
                        )
                    }

                    composable("leaderboard") {
                        // Resolved through Koin
                        val viewModel = koinViewModel<LeaderboardViewModel>()
                        LeaderboardScreen(
                            viewModel = viewModel,
                            onBackClick = { navController.popBackStack() }
                        )
                    }

                    composable("badges") {
                        // Back from badges pops this outer stack to streak_main.
                        BadgeNavHost(
                            onBackClick = { navController.popBackStack() }
                        )
                    }
                }
            }
            }
        }
    }
}
