/*
 * Walks Helper.takeToNextNewActivity through its routing by setting AppPreferenceUseCase flags
 * step by step. After each step it reads the class of the activity started from a fresh plain
 * Activity.
 */
package com.obmefen.blocker.utils

import android.app.Activity
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.presenter.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelperTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Each call sets up a new Activity, so only the intent started by this call is read; the !!
     * fails the test if that intent has no component.
     */
    private fun next(inArg: Boolean, permissionsGranted: Boolean): String {
        val activity = Robolectric.setupActivity(Activity::class.java)
        Helper.takeToNextNewActivity(activity, inArg, permissionsGranted)
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    // One test: AppPreferenceUseCase keeps read values in memory for the life of the JVM.
    @Test
    fun newUserSignsInGuestGoesOnReturningUserReachesMain() {
        // With no flags set, inArg decides the route: false leads to SignInActivity and true to
        // OneAppReplaceAllActivity.
        assertEquals("com.obmefen.blocker.sign_in.SignInActivity", next(inArg = false, permissionsGranted = false))
        assertEquals(
            "com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.OneAppReplaceAllActivity",
            next(inArg = true, permissionsGranted = false)
        )

        // Once setup, the comparison screen and the free-premium screen are marked done,
        // permissionsGranted chooses between the accessibility permission screen and the tutorial.
        AppPreferenceUseCase.setIsSetupConfirmed(true)
        AppPreferenceUseCase.isOneAppComparisonShown = true
        AppPreferenceUseCase.setBlockPFreePremiumScreenShown(true)
        assertEquals(
            "com.obmefen.blocker.permission_screen.ui.activity.PermissionsForEnableAccessibilityActivity",
            next(inArg = false, permissionsGranted = false)
        )
        assertEquals("com.obmefen.blocker.tutorial.TutorialActivity", next(inArg = false, permissionsGranted = true))
        // With the tutorial also marked as shown, routing ends at MainActivity.
        AppPreferenceUseCase.isTutorialShown = true
        assertEquals(MainActivity::class.java.name, next(inArg = false, permissionsGranted = true))
    }
}
