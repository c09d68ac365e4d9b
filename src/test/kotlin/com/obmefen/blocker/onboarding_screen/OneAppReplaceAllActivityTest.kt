package com.obmefen.blocker.onboarding_screen

import com.obmefen.blocker.ComposeSemantics.click
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.OneAppReplaceAllActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OneAppReplaceAllActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun continueMarksTheComparisonSeenAndOpensTheFreeTrialPaywall() {
        val activity = Robolectric.setupActivity(OneAppReplaceAllActivity::class.java)

        click(activity, "Continue")

        assertTrue(AppPreferenceUseCase.isOneAppComparisonShown)
        assertEquals(
            "com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.PremiumFreeTrailActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        assertTrue(activity.isFinishing)
    }
}
