/*
 * Shows the badge page as its own screen. The activity turns off decor fitting, then wraps
 * everything in a navigation event owner and BlockerTheme. Inside, BadgeNavHost sends its single
 * "badge_page" route to BadgeScreen. The back callback is handed straight to BadgeScreen, where it
 * finishes the activity. A saveable flag that is set before the analytics call makes the "badges"
 * feature event fire only once.
 */
package com.obmefen.blocker.streak_screen.badge.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.utils.ProvideNavigationEventOwner

@Composable
fun BadgeNavHost(onBackClick: () -> Unit) {
    val navController = rememberNavController()

    // Survives recreation so the feature is reported only once
    var reported by rememberSaveable { mutableStateOf(false) }
    // LaunchedEffect(Unit) runs again each time composition restarts, such as after recreation, so
    // the saveable flag is what stops repeat events.
    LaunchedEffect(Unit) {
        if (!reported) {
            reported = true
            BlockPAnalytics.featureUsed("badges")
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Only "badge_page" is registered, so startDestination must match that string exactly or
        // NavHost fails when it builds its graph.
        NavHost(
            navController = navController, startDestination = "badge_page"
        ) {
            composable("badge_page") {
                BadgeScreen(onBack = onBackClick)
            }
        }
    }
}

/**
 * The badges screen on its own: a navigation event owner, then BlockerTheme, then BadgeNavHost;
 * back finishes the activity.
 */
class StreakBadgesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false lets content draw behind the system bars, so any inset padding has to come
        // from the composed content.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            ProvideNavigationEventOwner {
                BlockerTheme {
                    BadgeNavHost(onBackClick = { finish() })
                }
            }
        }
    }
}
