/*
 * Hosts a Compose onboarding screen whose two buttons have the same effect. onCreate reports the
 * screen view, then renders OneAppReplaceAllScreen inside BlockerTheme. Either button sets the
 * isOneAppComparisonShown preference and calls navigateToNext, which opens the next activity and
 * finishes this one.
 */
package com.obmefen.blocker.onboarding_screen.premium_free_trail_screens

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.obmefen.blocker.analytics.OnboardingScreens
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.onboarding_screen.PremiumFreeTrailViewModal
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.utils.Helper

/**
 * Screen 22 — "One App to Replace Them All".
 */
class OneAppReplaceAllActivity : AppCompatActivity() {
    private val viewModel: PremiumFreeTrailViewModal by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on first creation, so recreating the activity, for
        // example after rotation, does not report the screen again.
        if (savedInstanceState == null) {
            OnboardingScreens.report("screen_22_one_app_to_replace_them_all")
        }
        setContent {
            BlockerTheme {
                OneAppReplaceAllScreen(
                    onBlockP = { onPrimaryButtonClicked() },
                    onSkip = { onSecondaryButtonClicked() },
                )
            }
        }
    }

    private fun onPrimaryButtonClicked() {
        AppPreferenceUseCase.isOneAppComparisonShown = true
        navigateToNext()
    }

    private fun onSecondaryButtonClicked() {
        AppPreferenceUseCase.isOneAppComparisonShown = true
        navigateToNext()
    }

    private fun navigateToNext() {
        // The third argument is true only if both view model permission checks pass; && skips the
        // battery check once the first check fails.
        Helper.takeToNextNewActivity(
            this,
            false,
            viewModel.hasPermissionOfOverLayAndAccessibility() && viewModel.hasBatteryPermission(this)
        )
        finish()
    }
}
