/*
 * Shows the setting-up dashboard screen while the view model runs its setup. It moves on to the
 * next activity once the view model's setupComplete state turns true. onCreate reports the screen,
 * sets up edge-to-edge layout, installs the themed Compose content and then starts the setup.
 */
package com.obmefen.blocker.sign_in

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.view.WindowCompat
import com.obmefen.blocker.analytics.OnboardingScreens
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.utils.Helper

class SettingUpDashboardActivity : ComponentActivity() {

    private val viewModel: SettingUpDashboardViewModel by viewModels()

    @Composable
    private fun renderDashboardContent() {
val setupComplete = viewModel.setupComplete.collectAsState()

        // Leave this screen as soon as the setup reports completion
        LaunchedEffect(setupComplete.value) {
            if (setupComplete.value) {
                navigateToNext()
            }
        }

        com.obmefen.blocker.sign_in.SettingUpDashboardScreen()
    }

    @Composable
    private fun renderThemedContent() {
        BlockerTheme { renderDashboardContent() }
    }

    private fun navigateToNext() {
        Helper.takeToNextNewActivity(
            this,
            needToCallFinish = false,
            finishAll = true
        )
        // Closes this activity so that Back does not return to the setup screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null only on a fresh start, so the analytics event is not sent again when the
        // activity is recreated, for example after rotation.
        if (savedInstanceState == null) {
            OnboardingScreens.report("screen_21_setting_up_dashboard")
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent { renderThemedContent() }
        viewModel.startSetup()
    }

}
